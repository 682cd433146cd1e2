/*
 * Request body carrying just the user id, which Gson writes as a JSON number under "userid".
 */
package com.mitano.loyalty.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetHygenieListRequest {
    @SerializedName("userid")
    @Expose
    private Integer userid;

    public void setUserid(Integer userid) {
        this.userid = userid;
    }
}
