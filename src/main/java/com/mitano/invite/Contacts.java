package com.mitano.invite;

/**
 * One phone contact on the invite screen. It is stored through SharedData as JSON, so its fields
 * are plain values Gson can read back.
 */
public class Contacts {
    private String name;
    private String phone;
    /**
     * True when the number belongs to a Mitano user; such contacts are listed first.
     */
    private boolean isMitano;

    public Contacts(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isMitano() {
        return isMitano;
    }

    public void setMitano(boolean mitano) {
        isMitano = mitano;
    }
}
