/*
 * Gson model for one tutorial entry. Each @SerializedName ties a JSON key to a field, and @Expose
 * marks the field for Gson instances set to honour exposure, while the getters and setters only
 * read and write the fields.
 */
package com.mitano.videotutorial.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TutorialData {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("tutorialName")
    @Expose
    private String tutorialName;
    @SerializedName("tutorialURL")
    @Expose
    private String tutorialURL;
    /**
     * The JSON key is the capitalised "English" while the field is lower-case, so the annotation
     * string, not the field name, is what must match the payload; a missing key leaves the boxed
     * Integer null.
     */
    @SerializedName("English")
    @Expose
    private Integer english;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTutorialName() {
        return tutorialName;
    }

    public void setTutorialName(String tutorialName) {
        this.tutorialName = tutorialName;
    }

    public String getTutorialURL() {
        return tutorialURL;
    }

    public void setTutorialURL(String tutorialURL) {
        this.tutorialURL = tutorialURL;
    }

    public Integer getEnglish() {
        return english;
    }

    public void setEnglish(Integer english) {
        this.english = english;
    }

}
