/*
 * Carries one survey's display name and numeric id. It can be written to and rebuilt from a
 * Parcel, so a list of them can travel in an Intent extra to BonusSurveyActivity.
 */
package com.mitano.bonus;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomSurvey implements Parcelable {

    String survayName = "";
    /**
     * Package-private, so BonusSurveyActivity reads it directly.
     */
    int surveyId = 0;

    public CustomSurvey(String survayName, int surveyId){
        this.survayName = survayName;
        this.surveyId = surveyId;
    }

    /**
     * Reads the fields in the order writeToParcel writes them; the two must change together.
     */
    protected CustomSurvey(Parcel in) {
        survayName = in.readString();
        surveyId = in.readInt();
    }

    public static final Creator<CustomSurvey> CREATOR = new Creator<CustomSurvey>() {
        @Override
        public CustomSurvey createFromParcel(Parcel in) {
            return new CustomSurvey(in);
        }

        @Override
        public CustomSurvey[] newArray(int size) {
            return new CustomSurvey[size];
        }
    };

    public String getSurvayName() {
        return survayName;
    }

    public void setSurvayName(String survayName) {
        this.survayName = survayName;
    }

    public int getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(int surveyId) {
        this.surveyId = surveyId;
    }

    @Override
    public int describeContents() {
        // Only a string and an int are written, so there are no content flags to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the name first, then the id. Writing in any other order would rebuild wrong
        // values in the Parcel constructor.
        dest.writeString(survayName);
        dest.writeInt(surveyId);
    }
}
