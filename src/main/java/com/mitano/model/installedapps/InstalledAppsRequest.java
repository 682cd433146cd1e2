/*
 * Gson model with three string fields, written under "apps_name", "contacts" and "userid".
 */
package com.mitano.model.installedapps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InstalledAppsRequest {
    /**
     * App names are held as one string, as contacts below is, so any list of names must be joined
     * into a single string before it is set.
     */
    @SerializedName("apps_name")
    @Expose
    private String appsName;
    @SerializedName("contacts")
    @Expose
    private String contacts;
    @SerializedName("userid")
    @Expose
    private String userid;


    public String getAppsName() {
        return appsName;
    }


    public void setAppsName(String appsName) {
        this.appsName = appsName;
    }


    public String getContacts() {
        return contacts;
    }


    public void setContacts(String contacts) {
        this.contacts = contacts;
    }


    public String getUserid() {
        return userid;
    }


    public void setUserid(String userid) {
        this.userid = userid;
    }
}
