/*
 * Tutorial list reply. It holds status as text and the parsed TutorialData entries. data stays
 * null when the reply has no "data" key.
 */
package com.mitano.videotutorial.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TutorialResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private List<TutorialData> data = null;

    public String getStatus() {
        return status;
    }

    public List<TutorialData> getData() {
        return data;
    }
}
