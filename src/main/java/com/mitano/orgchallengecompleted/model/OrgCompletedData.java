/*
 * Holds one participant's result for a completed challenge: prize text, user and challenge ids,
 * profile details and point totals. Gson fills it from JSON, and Android passes it between
 * components as a Parcelable. The Parcel constructor and writeToParcel must handle the fields in
 * the same order with the same null markers. CREATOR is the hook Android uses to rebuild instances
 * from a Parcel.
 */
package com.mitano.orgchallengecompleted.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrgCompletedData implements Parcelable {

    @SerializedName("winning_price")
    @Expose
    private String winningPrice;
    @SerializedName("userid")
    @Expose
    private Integer userid;
    @SerializedName("challenge_id")
    @Expose
    private Integer challengeId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("profileImg")
    @Expose
    private String profileImg;
    /**
     * The point fields are boxed Integers, so a JSON key that is missing or null leaves the field
     * null rather than 0, and callers must allow for null before unboxing.
     */
    @SerializedName("step_points")
    @Expose
    private Integer stepPoints;
    @SerializedName("bonus_points")
    @Expose
    private Integer bonusPoints;
    @SerializedName("outdoor_points")
    @Expose
    private Integer outdoorPoints;
    @SerializedName("total_challenge_points")
    @Expose
    private Integer totalChallengePoints;
    @SerializedName("rank")
    @Expose
    private Integer rank;

    public String getWinningPrice() {
        return winningPrice;
    }

    public void setWinningPrice(String winningPrice) {
        this.winningPrice = winningPrice;
    }

    public Integer getUserid() {
        return userid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public Integer getChallengeId() {
        return challengeId;
    }

    public void setChallengeId(Integer challengeId) {
        this.challengeId = challengeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getProfileImg() {
        return profileImg;
    }

    public void setProfileImg(String profileImg) {
        this.profileImg = profileImg;
    }

    public Integer getStepPoints() {
        return stepPoints;
    }

    public void setStepPoints(Integer stepPoints) {
        this.stepPoints = stepPoints;
    }

    public Integer getBonusPoints() {
        return bonusPoints;
    }

    public void setBonusPoints(Integer bonusPoints) {
        this.bonusPoints = bonusPoints;
    }

    public Integer getOutdoorPoints() {
        return outdoorPoints;
    }

    public void setOutdoorPoints(Integer outdoorPoints) {
        this.outdoorPoints = outdoorPoints;
    }

    public Integer getTotalChallengePoints() {
        return totalChallengePoints;
    }

    public void setTotalChallengePoints(Integer totalChallengePoints) {
        this.totalChallengePoints = totalChallengePoints;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    /**
     * Reads the Parcel in exactly the order writeToParcel wrote it; adding or moving a field on
     * only one side would shift every later read onto the wrong bytes.
     */
    protected OrgCompletedData(Parcel in) {
        // readString and writeString carry null themselves, so the String fields need no flag
        // byte.
        winningPrice = in.readString();
        // Each Integer is preceded by a flag byte: 0 means null and nothing follows, anything else
        // means an int follows.
        if (in.readByte() == 0) {
            userid = null;
        } else {
            userid = in.readInt();
        }
        if (in.readByte() == 0) {
            challengeId = null;
        } else {
            challengeId = in.readInt();
        }
        name = in.readString();
        gender = in.readString();
        profileImg = in.readString();
        if (in.readByte() == 0) {
            stepPoints = null;
        } else {
            stepPoints = in.readInt();
        }
        if (in.readByte() == 0) {
            bonusPoints = null;
        } else {
            bonusPoints = in.readInt();
        }
        if (in.readByte() == 0) {
            outdoorPoints = null;
        } else {
            outdoorPoints = in.readInt();
        }
        if (in.readByte() == 0) {
            totalChallengePoints = null;
        } else {
            totalChallengePoints = in.readInt();
        }
        // Example: a rank of 3 is written as byte 1 then int 3 and read back as 3, while a null
        // rank is the single byte 0 and no int is consumed.
        if (in.readByte() == 0) {
            rank = null;
        } else {
            rank = in.readInt();
        }
    }

    /**
     * Writes winningPrice, userid, challengeId, name, gender, profileImg, stepPoints, bonusPoints,
     * outdoorPoints, totalChallengePoints, rank in that order, which the Parcel constructor
     * depends on; flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(winningPrice);
        // A null Integer cannot be unboxed for writeInt, so a 0 byte marks null, and a 1 byte is
        // written before the real value.
        if (userid == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(userid);
        }
        if (challengeId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(challengeId);
        }
        dest.writeString(name);
        dest.writeString(gender);
        dest.writeString(profileImg);
        if (stepPoints == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(stepPoints);
        }
        if (bonusPoints == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(bonusPoints);
        }
        if (outdoorPoints == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(outdoorPoints);
        }
        if (totalChallengePoints == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(totalChallengePoints);
        }
        if (rank == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(rank);
        }
    }

    /**
     * No file descriptors are written into the Parcel, so the content bitmask is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up by the exact name CREATOR when unparcelling, so it must stay
     * public, static and named this way.
     */
    public static final Creator<OrgCompletedData> CREATOR = new Creator<OrgCompletedData>() {
        @Override
        public OrgCompletedData createFromParcel(Parcel in) {
            return new OrgCompletedData(in);
        }

        @Override
        public OrgCompletedData[] newArray(int size) {
            return new OrgCompletedData[size];
        }
    };
}
