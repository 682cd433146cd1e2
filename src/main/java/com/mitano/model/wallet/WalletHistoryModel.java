package com.mitano.model.wallet;

/**
 * One row of the wallet history, built from the paired tokens of the winprice and
 * winpricedatewise lists.
 */
public class WalletHistoryModel {
    private String date;
    private String prize;

    public WalletHistoryModel(String date, String prize) {
        this.date = date;
        this.prize = prize;
    }

    public String getDate() {
        return date;
    }

    public String getPrize() {
        return prize;
    }
}
