/*
 * Request body that sends an email and an imei value under the keys email and imei; Gson
 * serializes the two fields once the setters fill them.
 */
package com.mitano.model.forgotpassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgotPassMainRequest {
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("imei")
    @Expose
    private String imei;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
