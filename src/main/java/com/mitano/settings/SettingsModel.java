/*
 * Holds one settings entry as a name, an integer icon value and a type string, with a getter and
 * setter for each.
 */
package com.mitano.settings;

public class SettingsModel {
    String settingsName = "";
    String settingsType = "";
    int settingsIcon = 0;

    /**
     * The constructor overwrites the "" and 0 field defaults, so a null name or type passed here
     * stays null.
     */
    public SettingsModel(String settingsName, int settingsIcon,String settingsType) {
        this.settingsName = settingsName;
        this.settingsIcon = settingsIcon;
        this.settingsType = settingsType;
    }

    public String getSettingsType() {
        return settingsType;
    }

    public void setSettingsType(String settingsType) {
        this.settingsType = settingsType;
    }

    public String getSettingsName() {
        return settingsName;
    }

    public void setSettingsName(String settingsName) {
        this.settingsName = settingsName;
    }

    public int getSettingsIcon() {
        return settingsIcon;
    }

    public void setSettingsIcon(int settingsIcon) {
        this.settingsIcon = settingsIcon;
    }
}
