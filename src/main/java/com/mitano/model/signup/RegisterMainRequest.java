/*
 * Wraps a RegisterSubRequest so Gson sends the registration fields nested under a single
 * "requestData" key instead of at the top level.
 */
package com.mitano.model.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterMainRequest {


    @SerializedName("requestData")
    @Expose
    private RegisterSubRequest requestData;

    public RegisterSubRequest getRequestData() {
        return requestData;
    }

    public void setRequestData(RegisterSubRequest requestData) {
        this.requestData = requestData;
    }
}
