package com.mitano.model.donate;

/**
 * One amount chip of the donate screens and whether it is the selected one.
 */
public class DonateMoneyModel {
    private boolean selected;
    private String amount;

    public DonateMoneyModel(boolean selected, String amount) {
        this.selected = selected;
        this.amount = amount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getAmount() {
        return amount;
    }
}
