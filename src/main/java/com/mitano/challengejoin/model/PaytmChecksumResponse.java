/*
 * Gson response wrapper whose only content is the checksum data object, read from the JSON key
 * "data".
 */
package com.mitano.challengejoin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaytmChecksumResponse {

        /**
         * Stays null if the response has no "data" key.
         */
        @SerializedName("data")
        @Expose
        private PaytmChecksumData data;

        public PaytmChecksumData getData() {
            return data;
        }

        public void setData(PaytmChecksumData data) {
            this.data = data;
        }

    }
