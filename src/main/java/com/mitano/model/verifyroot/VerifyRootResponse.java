/*
 * Gson-mapped response holding one boxed Boolean read from isValidSignature; it stays null when
 * the JSON lacks that key.
 */
package com.mitano.model.verifyroot;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyRootResponse {

    @SerializedName("isValidSignature")
    @Expose
    private Boolean isValidSignature;

    public Boolean getIsValidSignature() {
        return isValidSignature;
    }

    public void setIsValidSignature(Boolean isValidSignature) {
        this.isValidSignature = isValidSignature;
    }

}
