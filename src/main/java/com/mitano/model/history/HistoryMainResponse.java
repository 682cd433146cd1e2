/*
 * Gson reply with status, msg and an AddWalkSubResponse under the response key; it has the same
 * three-key shape as AddGuestWalkMainRes but a different payload type.
 */
package com.mitano.model.history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HistoryMainResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("response")
    @Expose
    private AddWalkSubResponse response;
    @SerializedName("msg")
    @Expose
    private String msg;

    public String getStatus() {
        return status;
    }

    public AddWalkSubResponse getResponse() {
        return response;
    }

    public String getMsg() {
        return msg;
    }
}
