/*
 * Holds one leaderboard entry that Gson fills from JSON and that Android can pass between
 * components as a Parcelable. Numeric values use Integer rather than int, so a key missing from
 * the JSON stays null instead of becoming 0. Parceling must keep those nulls, so writeToParcel
 * puts a presence byte before each Integer and the Parcel constructor reads the same sequence
 * back. Both methods share one fixed field order, and any field added or moved must be changed in
 * both.
 */
package com.mitano.model.leaderboard;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GlobalLeaderboard implements Parcelable {
    /**
     * Android finds this public static field by reflection to rebuild entries from a Parcel;
     * createFromParcel hands the Parcel to the protected constructor, and newArray returns a typed
     * array of the requested size with every slot null.
     */
    public static final Creator<GlobalLeaderboard> CREATOR = new Creator<GlobalLeaderboard>() {
        @Override
        public GlobalLeaderboard createFromParcel(Parcel source) {
            return new GlobalLeaderboard(source);
        }

        @Override
        public GlobalLeaderboard[] newArray(int size) {
            return new GlobalLeaderboard[size];
        }
    };
    /**
     * Position on the board; null when the JSON has no "rank" value.
     */
    @SerializedName("rank")
    @Expose
    private Integer rank;
    @SerializedName("org_msg")
    @Expose
    private String orgMsg;
    @SerializedName("userid")
    @Expose
    private Integer userid;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("profileImg")
    @Expose
    private String profileImg;
    @SerializedName("gender")
    @Expose
    private String gender;
    /**
     * The point and step totals below are each kept separately, and this class never combines
     * them.
     */
    @SerializedName("steppoints")
    @Expose
    private Integer steppoints;
    @SerializedName("bonuspoints")
    @Expose
    private Integer bonuspoints;
    @SerializedName("outdoorpoint")
    @Expose
    private Integer outdoorpoint;
    @SerializedName("leaguesteps")
    @Expose
    private Integer leaguesteps;
    @SerializedName("leaguetotalpoint")
    @Expose
    private Integer leaguetotalpoint;

    /**
     * Reads fields in exactly the order writeToParcel writes them: rank, orgMsg, userid, name,
     * email, profileImg, gender, then the five point and step counts. Reading out of that order
     * would shift every later value into the wrong field.
     */
    protected GlobalLeaderboard(Parcel in) {
        // A flag byte of 0 means the writer had null and no int follows; any other value means an
        // int comes next.
        if (in.readByte() == 0) {
            rank = null;
        } else {
            rank = in.readInt();
        }
        // readString returns the null that writeString wrote, so string fields need no flag byte.
        orgMsg = in.readString();
        if (in.readByte() == 0) {
            userid = null;
        } else {
            userid = in.readInt();
        }
        name = in.readString();
        email = in.readString();
        profileImg = in.readString();
        gender = in.readString();
        if (in.readByte() == 0) {
            steppoints = null;
        } else {
            steppoints = in.readInt();
        }
        if (in.readByte() == 0) {
            bonuspoints = null;
        } else {
            bonuspoints = in.readInt();
        }
        if (in.readByte() == 0) {
            outdoorpoint = null;
        } else {
            outdoorpoint = in.readInt();
        }
        if (in.readByte() == 0) {
            leaguesteps = null;
        } else {
            leaguesteps = in.readInt();
        }
        if (in.readByte() == 0) {
            leaguetotalpoint = null;
        } else {
            leaguetotalpoint = in.readInt();
        }
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public String getOrgMsg() {
        return orgMsg;
    }

    public void setOrgMsg(String orgMsg) {
        this.orgMsg = orgMsg;
    }

    public Integer getUserid() {
        return userid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public Integer getSteppoints() {
        return steppoints;
    }

    public void setSteppoints(Integer steppoints) {
        this.steppoints = steppoints;
    }

    public Integer getBonuspoints() {
        return bonuspoints;
    }

    public void setBonuspoints(Integer bonuspoints) {
        this.bonuspoints = bonuspoints;
    }

    public Integer getOutdoorpoint() {
        return outdoorpoint;
    }

    public void setOutdoorpoint(Integer outdoorpoint) {
        this.outdoorpoint = outdoorpoint;
    }

    public Integer getLeaguesteps() {
        return leaguesteps;
    }

    public void setLeaguesteps(Integer leaguesteps) {
        this.leaguesteps = leaguesteps;
    }

    public Integer getLeaguetotalpoint() {
        return leaguetotalpoint;
    }

    public void setLeaguetotalpoint(Integer leaguetotalpoint) {
        this.leaguetotalpoint = leaguetotalpoint;
    }

    /**
     * No file descriptors are written, so the contents flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: a null rank writes the single byte 0; a rank of 7 writes byte 1 then int 7, and
        // the reader restores 7 after it sees the 1.
        if (rank == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(rank);
        }
        // Strings are written directly, null included.
        dest.writeString(orgMsg);
        if (userid == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(userid);
        }
        dest.writeString(name);
        dest.writeString(email);
        dest.writeString(profileImg);
        dest.writeString(gender);
        if (steppoints == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(steppoints);
        }
        if (bonuspoints == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(bonuspoints);
        }
        if (outdoorpoint == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(outdoorpoint);
        }
        if (leaguesteps == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(leaguesteps);
        }
        // leaguetotalpoint is the last value on both sides; anything appended here must be
        // appended to the constructor as well.
        if (leaguetotalpoint == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(leaguetotalpoint);
        }
    }
}
