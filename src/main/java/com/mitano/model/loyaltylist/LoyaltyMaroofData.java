/*
 * Represents a loyalty entry that Gson can build from JSON and that Android can pass between
 * components as a Parcelable. writeToParcel writes visit, next_offer and description, then the
 * nested LoyaltyListData, and the Parcel constructor reads them back in that same order, so the
 * two must change together.
 */
package com.mitano.model.loyaltylist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyMaroofData implements Parcelable{

    @SerializedName("data")
    @Expose
    private LoyaltyListData data;
    @SerializedName("visit")
    @Expose
    private String visit;
    @SerializedName("next_offer")
    @Expose
    private String next_offer;
    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Reads the strings in the order writeToParcel wrote them. Swapping any two reads would
     * silently put one field's text into another.
     */
    public LoyaltyMaroofData(Parcel in) {
        visit = in.readString();
        next_offer = in.readString();
        description = in.readString();
        // Passes LoyaltyListData's class loader so the nested object can be rebuilt. This needs
        // LoyaltyListData to be Parcelable, as writeParcelable already does.
        data = in.readParcelable(LoyaltyListData.class.getClassLoader());
    }

    public LoyaltyMaroofData(String visit, LoyaltyListData data, String next_offer, String description) {
        this.visit = visit;
        this.data = data;
        this.next_offer = next_offer;
        this.description = description;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel. newArray only
     * allocates an empty array of the given size.
     */
    public static final Creator<LoyaltyMaroofData> CREATOR = new Creator<LoyaltyMaroofData>() {
        @Override
        public LoyaltyMaroofData createFromParcel(Parcel in) {
            return new LoyaltyMaroofData(in);
        }

        @Override
        public LoyaltyMaroofData[] newArray(int size) {
            return new LoyaltyMaroofData[size];
        }
    };

    public LoyaltyListData getData() {
        return data;
    }

    public void setData(LoyaltyListData data) {
        this.data = data;
    }

    public String getVisit() {
        return visit;
    }

    public void setVisit(String visit) {
        this.visit = visit;
    }

    public String getNext_offer() {
        return next_offer;
    }

    public void setNext_offer(String next_offer) {
        this.next_offer = next_offer;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(visit);
        parcel.writeString(next_offer);
        parcel.writeString(description);
        parcel.writeParcelable(data, i);
    }
}
