/*
 * Gson body carrying one Integer under the JSON key "English"; a default Gson instance leaves the
 * key out of the JSON when the value is null.
 */
package com.mitano.videotutorial.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TutorialRequest {

    @SerializedName("English")
    @Expose
    private Integer english;

    public Integer getEnglish() {
        return english;
    }

    public void setEnglish(Integer english) {
        this.english = english;
    }

}
