/*
 * One member of a challenge as read from JSON: name, gender and profile image, the last under the
 * camelCase key profileImg unlike the snake_case keys elsewhere.
 */
package com.mitano.model.upcomingchallengemembers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpcomingMembersData {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("profileImg")
    @Expose
    private String profileImg;

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getProfileImg() {
        return profileImg;
    }
}
