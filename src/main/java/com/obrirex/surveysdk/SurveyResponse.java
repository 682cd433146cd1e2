package com.obrirex.surveysdk;

/**
 * What a finished survey reports: its status ("complete", "quota_full", ...) and, for a completed
 * one, the transaction id.
 */
public class SurveyResponse {

    private String status;
    private String transactionID;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }
}
