/*
 * Holds the data for one bonus row: a title, a subtitle, a type string and an image resource id.
 * The strings start empty rather than null, so the getters return "" until a setter stores
 * something else.
 */
package com.mitano.bonus;

public class BonusModel {

    private String bonustext="", bonussubtext="", bonustype="";
    private int bonusImage;

    public String getBonustext() {
        return bonustext;
    }

    public void setBonustext(String bonustext) {
        this.bonustext = bonustext;
    }

    /**
     * BonusListAdapter compares this value, ignoring case, against "video", "survey" and
     * "survey2".
     */
    public String getBonustype() {
        return bonustype;
    }

    public void setBonustype(String bonustype) {
        this.bonustype = bonustype;
    }

    public int getBonusImage() {
        return bonusImage;
    }

    public void setBonusImage(int bonusImage) {
        this.bonusImage = bonusImage;
    }

    public String getBonussubtext() {
        return bonussubtext;
    }

    public void setBonussubtext(String bonussubtext) {
        this.bonussubtext = bonussubtext;
    }
}
