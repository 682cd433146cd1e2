/*
 * Holds one leaderboard row for a challenge: user id, challenge id, name, gender, profile image,
 * point values and rank. Gson reads it from JSON, and Android passes it between components as a
 * Parcelable. Its Integer fields let a missing JSON key stay null instead of becoming 0.
 * writeToParcel and the Parcel constructor handle the fields in the same fixed order, with a
 * presence byte before each Integer, and CREATOR is what the platform calls to rebuild instances.
 */
package com.mitano.model.activechallenges;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActiveChallengeLeaderboardData implements Parcelable {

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
     * Point values and rank are stored as received; this class neither sums the points into
     * totalChallengePoints nor checks the rank against them.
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

    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding, removing or
     * reordering a field on only one side shifts every later read. For each Integer, a byte of 0
     * means null and no int follows; any other byte means an int follows.
     */
    protected ActiveChallengeLeaderboardData(Parcel in) {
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
        // readString carries its own null marker, so the String fields need no presence byte.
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
        if (in.readByte() == 0) {
            rank = null;
        } else {
            rank = in.readInt();
        }
    }

    /**
     * Required by the Parcelable contract: the platform calls createFromParcel to rebuild one
     * object and newArray to allocate typed arrays of it.
     */
    public static final Creator<ActiveChallengeLeaderboardData> CREATOR = new Creator<ActiveChallengeLeaderboardData>() {
        @Override
        public ActiveChallengeLeaderboardData createFromParcel(Parcel in) {
            return new ActiveChallengeLeaderboardData(in);
        }

        @Override
        public ActiveChallengeLeaderboardData[] newArray(int size) {
            return new ActiveChallengeLeaderboardData[size];
        }
    };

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
     * Example: with userid null and challengeId 7, this writes byte 0, then byte 1 and int 7. The
     * constructor reads 0 and sets userid to null without reading an int, then reads 1 and 7. The
     * flags argument i is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (userid == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(userid);
        }
        if (challengeId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(challengeId);
        }
        parcel.writeString(name);
        parcel.writeString(gender);
        parcel.writeString(profileImg);
        if (stepPoints == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(stepPoints);
        }
        if (bonusPoints == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(bonusPoints);
        }
        if (outdoorPoints == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(outdoorPoints);
        }
        if (totalChallengePoints == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(totalChallengePoints);
        }
        if (rank == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(rank);
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
