/*
 * Plain holder for the display data of one wallet card, read field by field by WalletListAdapter.
 */
package com.mitano.wallet.model;

public class WalletListModel {

    /**
     * String fields start as empty strings, so a field that is never set binds as blank text
     * rather than null.
     */
    private String walletname="";
    private String walletamount="";
    private String personname="";
    private String wallettype="";
    private String walletdescription="";
    /**
     * Drawable resource id for the card background; it stays 0 unless it is set.
     */
    private int walletbg;
    /**
     * When this is null or empty, the adapter hides the organisation image.
     */
    private String organisation_image = "";

    public String getOrganisation_image() {
        return organisation_image;
    }

    public void setOrganisation_image(String organisation_image) {
        this.organisation_image = organisation_image;
    }

    public int getWalletbg() {
        return walletbg;
    }

    public void setWalletbg(int walletbg) {
        this.walletbg = walletbg;
    }

    public String getWalletname() {
        return walletname;
    }

    public void setWalletname(String walletname) {
        this.walletname = walletname;
    }

    public String getWalletamount() {
        return walletamount;
    }

    public void setWalletamount(String walletamount) {
        this.walletamount = walletamount;
    }

    public String getPersonname() {
        return personname;
    }

    public void setPersonname(String personname) {
        this.personname = personname;
    }

    public String getWallettype() {
        return wallettype;
    }

    public void setWallettype(String wallettype) {
        this.wallettype = wallettype;
    }

    public String getWalletdescription() {
        return walletdescription;
    }

    public void setWalletdescription(String walletdescription) {
        this.walletdescription = walletdescription;
    }
}
