/*
 * Gson reply to adding a guest walk: status, msg and an AddGuestWalkSubRes under the response key,
 * which is null when the key is absent.
 */
package com.mitano.model.guestuserwalk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddGuestWalkMainRes {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("response")
    @Expose
    private AddGuestWalkSubRes response;
    @SerializedName("msg")
    @Expose
    private String msg;

    public String getStatus() {
        return status;
    }

    public AddGuestWalkSubRes getResponse() {
        return response;
    }

    public String getMsg() {
        return msg;
    }
}
