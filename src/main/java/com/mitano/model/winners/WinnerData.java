/*
 * Winner record that Gson builds from the entries of WinnersMainResponse.winnerList and that can
 * also travel between Android components as a Parcelable. The parcel constructor and writeToParcel
 * must handle the same eight fields in the same order. The two boxed numeric fields each get a
 * presence byte so that null survives the round trip. CREATOR is what Android uses to rebuild
 * instances from a Parcel.
 */
package com.mitano.model.winners;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WinnerData implements Parcelable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("profileImg")
    @Expose
    private String profileImg;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("userid")
    @Expose
    private Integer userid;
    @SerializedName("winprice")
    @Expose
    private String winprice;

    @SerializedName("winpricedatewise")
    @Expose
    private String winpricedatewise;

    /**
     * Double, so a fractional amount such as 12.5 parses; in a parcel it travels as a presence
     * byte followed by a double.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("winners_msg")
    @Expose
    private String winnersMsg;

    /**
     * Reads in exactly the order writeToParcel writes; adding or reordering a field in only one of
     * the two misaligns every later read.
     */
    protected WinnerData(Parcel in) {
        name = in.readString();
        profileImg = in.readString();
        gender = in.readString();
        // Presence byte: 0 means userid was null when written, anything else means an int follows.
        // For example, userid 42 is written as byte 1 and then int 42.
        if (in.readByte() == 0) {
            userid = null;
        } else {
            userid = in.readInt();
        }
        winprice = in.readString();
        winpricedatewise = in.readString();
        if (in.readByte() == 0) {
            amount = null;
        } else {
            amount = in.readDouble();
        }
        winnersMsg = in.readString();
    }

    /**
     * Android calls createFromParcel when unmarshalling and newArray when it needs a typed array
     * of this class.
     */
    public static final Creator<WinnerData> CREATOR = new Creator<WinnerData>() {
        @Override
        public WinnerData createFromParcel(Parcel in) {
            return new WinnerData(in);
        }

        @Override
        public WinnerData[] newArray(int size) {
            return new WinnerData[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfileImg() {
        return profileImg;
    }

    public void setProfileImg(String profileImg) {
        this.profileImg = profileImg;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Integer getUserid() {
        return userid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public String getWinprice() {
        return winprice;
    }

    public void setWinprice(String winprice) {
        this.winprice = winprice;
    }

    public String getWinpricedatewise() {
        return winpricedatewise;
    }

    public void setWinpricedatewise(String winpricedatewise) {
        this.winpricedatewise = winpricedatewise;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getWinnersMsg() {
        return winnersMsg;
    }

    public void setWinnersMsg(String winnersMsg) {
        this.winnersMsg = winnersMsg;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(profileImg);
        parcel.writeString(gender);
        // Writes byte 0 alone for null so the reader skips readInt; writing the int without this
        // check would unbox null and throw.
        if (userid == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(userid);
        }
        parcel.writeString(winprice);
        parcel.writeString(winpricedatewise);
        if (amount == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeDouble(amount);
        }
        parcel.writeString(winnersMsg);

    }
}
