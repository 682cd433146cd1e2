package com.mitano.howto;

/**
 * An entry of the "how it works" screen, handed over by CallbackHowTo.openHowTo: a title and the
 * text shown when it is opened.
 */
public class HowToModel {
    private final String title;
    private final String description;

    public HowToModel(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
