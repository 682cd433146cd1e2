/*
 * Date and amount pair, both kept as strings, used as the child item type of WinnersExpandedGroup.
 * It can be built directly from two strings, by Gson from the date and amount keys, or from a
 * Parcel through CREATOR.
 */
package com.mitano.model.winners;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WinnerSubData implements Parcelable {

    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("amount")
    @Expose
    private String amount;


    public WinnerSubData(String date, String amount) {
        this.date = date;
        this.amount = amount;
    }

    /**
     * Reads date and then amount, matching the write order in writeToParcel; a null string written
     * to the parcel reads back as null.
     */
    public WinnerSubData(Parcel in) {
        date = in.readString();
        amount = in.readString();
    }

    public static final Creator<WinnerSubData> CREATOR = new Creator<WinnerSubData>() {
        @Override
        public WinnerSubData createFromParcel(Parcel in) {
            return new WinnerSubData(in);
        }

        @Override
        public WinnerSubData[] newArray(int size) {
            return new WinnerSubData[size];
        }
    };

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(date);
        parcel.writeString(amount);
    }
}
