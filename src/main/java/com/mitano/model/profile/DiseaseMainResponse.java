/*
 * Reply carrying a status and a list of DiseaseModel entries under response; the list stays null
 * when the JSON has no response key.
 */
package com.mitano.model.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DiseaseMainResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("response")
    @Expose
    private List<DiseaseModel> response = null;

    public String getStatus() {
        return status;
    }

    public List<DiseaseModel> getResponse() {
        return response;
    }
}
