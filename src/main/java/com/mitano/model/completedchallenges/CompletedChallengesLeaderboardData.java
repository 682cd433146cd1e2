/*
 * Holds one leaderboard row for a challenge, filled by Gson from JSON keys such as rank, userid
 * and step_points, and passed between Android components as a Parcelable. writeToParcel flattens
 * the fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order. The two must change together, or every later field is read from the
 * wrong bytes. Each Integer goes out as a presence byte (0 for null, 1 otherwise), followed by its
 * int only when present, so nulls survive the round trip. Strings are written directly with
 * writeString, which carries null by itself.
 */
package com.mitano.model.completedchallenges;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompletedChallengesLeaderboardData implements Parcelable {

    @SerializedName("rank")
    @Expose
    private Integer rank;
    /**
     * Kept as a String while the score fields are Integer, so it goes through writeString and
     * readString rather than the presence-byte scheme.
     */
    @SerializedName("winning_price")
    @Expose
    private String winningPrice;
    @SerializedName("userid")
    @Expose
    private String userid;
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


    /**
     * Both disqualified and participants sit at the end of the parcel layout, after
     * totalChallengePoints, in writeToParcel and in the constructor alike.
     */
    @SerializedName("disqualified")
    @Expose
    private Integer disqualified;


    @SerializedName("participants")
    @Expose
    private Integer participants;

    public Integer getDisqualified() {
        return disqualified;
    }

    public void setDisqualified(Integer disqualified) {
        this.disqualified = disqualified;
    }

    public Integer getParticipants() {
        return participants;
    }

    public void setParticipants(Integer participants) {
        this.participants = participants;
    }

    /**
     * Rebuilds an instance by reading the fields in exactly the order writeToParcel wrote them.
     * Each Integer starts with a flag byte. A 0 means the field was null and no int follows, so
     * reading an int there would shift every later field.
     */
    protected CompletedChallengesLeaderboardData(Parcel in) {
        if (in.readByte() == 0) {
            rank = null;
        } else {
            rank = in.readInt();
        }
        winningPrice = in.readString();
        userid = in.readString();
        if (in.readByte() == 0) {
            challengeId = null;
        } else {
            challengeId = in.readInt();
        }

        // These three strings follow challengeId, matching the three writeString calls after
        // challengeId in writeToParcel.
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
            disqualified = null;
        } else {
            disqualified = in.readInt();
        }

        if (in.readByte() == 0) {
            participants = null;
        } else {
            participants = in.readInt();
        }
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances. createFromParcel hands the
     * parcel to the protected constructor, and newArray returns a typed array of the requested
     * size with every slot null.
     */
    public static final Creator<CompletedChallengesLeaderboardData> CREATOR = new Creator<CompletedChallengesLeaderboardData>() {
        @Override
        public CompletedChallengesLeaderboardData createFromParcel(Parcel in) {
            return new CompletedChallengesLeaderboardData(in);
        }

        @Override
        public CompletedChallengesLeaderboardData[] newArray(int size) {
            return new CompletedChallengesLeaderboardData[size];
        }
    };

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public String getWinningPrice() {
        return winningPrice;
    }

    public void setWinningPrice(String winningPrice) {
        this.winningPrice = winningPrice;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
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

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag byte lets the reader tell a missing rank from a real 0. writeInt alone cannot
        // carry null, and unboxing a null Integer into it would throw NullPointerException.
        if (rank == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(rank);
        }
        dest.writeString(winningPrice);
        dest.writeString(userid);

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

        // Same order as the Parcel constructor reads them
        if (disqualified == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(disqualified);
        }

        // participants is the last value written, so any new field must be appended after it here
        // and after its read in the constructor.
        if (participants == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(participants);
        }
    }
}
