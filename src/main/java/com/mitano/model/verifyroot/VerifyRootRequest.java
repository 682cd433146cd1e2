/*
 * Gson-mapped request body holding one signed attestation string, read and written under the JSON
 * key signedAttestation.
 */
package com.mitano.model.verifyroot;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyRootRequest {

    @SerializedName("signedAttestation")
    @Expose
    private String signedAttestation;

    public String getSignedAttestation() {
        return signedAttestation;
    }

    public void setSignedAttestation(String signedAttestation) {
        this.signedAttestation = signedAttestation;
    }

}
