/*
 * Read-only holder that Gson fills from a JSON object whose keys are the upper-case names in the
 * annotations. It has no setters and no constructor, so reflection is the only way its fields get
 * values, and any key missing from the reply leaves its getter null.
 */
package com.mitano.challengejoin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Checksum parameters for the Paytm order. Each key is the Paytm parameter name that the
 * callers put into the order map under the same name.
 */
public class PaytmChecksumData {
    @SerializedName("MID")
    @Expose
    private String mID;
    @SerializedName("ORDER_ID")
    @Expose
    private String oRDERID;
    @SerializedName("CUST_ID")
    @Expose
    private String cUSTID;
    @SerializedName("CHANNEL_ID")
    @Expose
    private String cHANNELID;
    /**
     * Every value, TXN_AMOUNT included, is kept as a String, so the amount comes back as the text
     * the JSON gave and is never parsed into a number.
     */
    @SerializedName("TXN_AMOUNT")
    @Expose
    private String tXNAMOUNT;
    @SerializedName("WEBSITE")
    @Expose
    private String wEBSITE;
    @SerializedName("CALLBACK_URL")
    @Expose
    private String cALLBACKURL;
    @SerializedName("CHECKSUMHASH")
    @Expose
    private String cHECKSUMHASH;
    @SerializedName("INDUSTRY_TYPE_ID")
    @Expose
    private String iNDUSTRYTYPEID;

    public String getMID() {
        return mID;
    }

    public String getORDERID() {
        return oRDERID;
    }

    public String getCUSTID() {
        return cUSTID;
    }

    public String getCHANNELID() {
        return cHANNELID;
    }

    public String getTXNAMOUNT() {
        return tXNAMOUNT;
    }

    public String getWEBSITE() {
        return wEBSITE;
    }

    public String getCALLBACKURL() {
        return cALLBACKURL;
    }

    public String getCHECKSUMHASH() {
        return cHECKSUMHASH;
    }

    public String getINDUSTRYTYPEID() {
        return iNDUSTRYTYPEID;
    }
}
