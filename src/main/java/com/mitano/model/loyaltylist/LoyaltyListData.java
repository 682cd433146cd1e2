/*
 * Holds one restaurant record parsed from JSON and turns it into and back from an Android Parcel.
 * The parcel constructor and writeToParcel must handle the same fields in the same order, with
 * each Integer preceded by a presence byte, so a change to one must be mirrored in the other.
 */
package com.mitano.model.loyaltylist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One partner restaurant. Parcelable because LoyaltyMaroofData carries it to LoyaltyPOIActivity.
 * The offer list is read only on the list screen, so the parcel leaves it out and it arrives
 * null on the other side.
 */
public class LoyaltyListData implements Parcelable {
    /**
     * Android uses CREATOR to rebuild instances from a Parcel; createFromParcel passes the parcel
     * to the protected constructor, and newArray only allocates an empty typed array.
     */
    public static final Creator<LoyaltyListData> CREATOR = new Creator<LoyaltyListData>() {
        @Override
        public LoyaltyListData createFromParcel(Parcel source) {
            return new LoyaltyListData(source);
        }

        @Override
        public LoyaltyListData[] newArray(int size) {
            return new LoyaltyListData[size];
        }
    };
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("restaurant_name")
    @Expose
    private String restaurant_name;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * The JSON key is spelled discription; changing the annotation would stop this field from
     * being filled from the server's data.
     */
    @SerializedName("discription")
    @Expose
    private String discription;
    @SerializedName("image_name")
    @Expose
    private String imageName;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("max_count")
    @Expose
    private Integer max_count;
    @SerializedName("array_list")
    @Expose
    private List<NextOfferArrayList> arrayList = null;

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a byte of 0 means the Integer
     * was null and no int follows, otherwise one int follows.
     */
    protected LoyaltyListData(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        name = in.readString();
        restaurant_name = in.readString();
        address = in.readString();
        discription = in.readString();
        imageName = in.readString();
        phone = in.readString();
        if (in.readByte() == 0) {
            max_count = null;
        } else {
            max_count = in.readInt();
        }
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRestaurant_name() {
        return restaurant_name;
    }

    public String getAddress() {
        return address;
    }

    public String getDiscription() {
        return discription;
    }

    public String getImageName() {
        return imageName;
    }

    public String getPhone() {
        return phone;
    }

    public Integer getMax_count() {
        return max_count;
    }

    public List<NextOfferArrayList> getArrayList() {
        return arrayList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: id 7 with max_count null writes byte 1, int 7, the six strings, then byte 0,
        // and the reader restores 7 and null.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(name);
        dest.writeString(restaurant_name);
        dest.writeString(address);
        dest.writeString(discription);
        dest.writeString(imageName);
        dest.writeString(phone);
        if (max_count == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(max_count);
        }
    }
}
