/*
 * Gson fills the fields from JSON, and the Parcelable code copies them to and from a Parcel in one
 * fixed order: rank, name, gender, profileImg, then the four point totals.
 */
package com.mitano.orghallengesactive.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of an active organisation challenge's leaderboard. Parcelable because the expandable
 * list groups (ExpandableGroup) hold their items as Parcelables. Points may carry a fraction;
 * the screens show only the whole part.
 */
public class ActiveOrgLeaderboardData implements Parcelable {
    /**
     * Android's Parcelable contract looks up this static field by name to rebuild instances;
     * createFromParcel hands the Parcel to the protected constructor.
     */
    public static final Creator<ActiveOrgLeaderboardData> CREATOR = new Creator<ActiveOrgLeaderboardData>() {
        @Override
        public ActiveOrgLeaderboardData createFromParcel(Parcel source) {
            return new ActiveOrgLeaderboardData(source);
        }

        @Override
        public ActiveOrgLeaderboardData[] newArray(int size) {
            return new ActiveOrgLeaderboardData[size];
        }
    };
    @SerializedName("rank")
    @Expose
    private Integer rank;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("profileImg")
    @Expose
    private String profileImg;
    @SerializedName("step_points")
    @Expose
    private Double stepPoints;
    @SerializedName("bonus_points")
    @Expose
    private Double bonusPoints;
    @SerializedName("outdoor_points")
    @Expose
    private Double outdoorPoints;
    @SerializedName("org_totalpoints")
    @Expose
    private Double orgTotalpoints;

    /**
     * Reads in exactly the order writeToParcel writes; moving any read or write shifts every later
     * field onto the wrong bytes.
     */
    protected ActiveOrgLeaderboardData(Parcel in) {
        // Each boxed value is preceded by a flag byte: 0 means null with no payload, and 1 means
        // the value follows.
        if (in.readByte() == 0) {
            rank = null;
        } else {
            rank = in.readInt();
        }
        name = in.readString();
        gender = in.readString();
        profileImg = in.readString();
        stepPoints = readDouble(in);
        bonusPoints = readDouble(in);
        outdoorPoints = readDouble(in);
        orgTotalpoints = readDouble(in);
    }

    /**
     * Counterpart of writeDouble: a flag byte of 0 returns null; otherwise the next double in the
     * Parcel is read and boxed.
     */
    private static Double readDouble(Parcel in) {
        if (in.readByte() == 0) {
            return null;
        }
        return in.readDouble();
    }

    /**
     * Example: null writes only byte 0, while 120.5 writes byte 1 and then 120.5, so readDouble
     * returns the same boxed value.
     */
    private static void writeDouble(Parcel dest, Double value) {
        if (value == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(value);
        }
    }

    public Integer getRank() {
        return rank;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getProfileImg() {
        return profileImg;
    }

    public Double getStepPoints() {
        return stepPoints;
    }

    public Double getBonusPoints() {
        return bonusPoints;
    }

    public Double getOutdoorPoints() {
        return outdoorPoints;
    }

    public Double getOrgTotalpoints() {
        return orgTotalpoints;
    }

    /**
     * No file descriptors are written, so the contents flag is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Rank uses the same flag scheme inline: rank 5 writes byte 1 then int 5, while null
        // writes byte 0 alone.
        if (rank == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(rank);
        }
        dest.writeString(name);
        dest.writeString(gender);
        dest.writeString(profileImg);
        writeDouble(dest, stepPoints);
        writeDouble(dest, bonusPoints);
        writeDouble(dest, outdoorPoints);
        writeDouble(dest, orgTotalpoints);
    }
}
