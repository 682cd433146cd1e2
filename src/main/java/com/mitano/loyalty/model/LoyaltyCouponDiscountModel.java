/*
 * Holds a discount amount with a scan name and a status for a loyalty coupon; it has no JSON
 * annotations and nothing beyond getters and setters.
 */
package com.mitano.loyalty.model;

public class LoyaltyCouponDiscountModel {
    /**
     * The only constructor always overwrites these defaults with its arguments, and those
     * arguments may be null.
     */
    private int discount = 0;
    private String scanname = "";
    private String status = "";

    public LoyaltyCouponDiscountModel(int discount, String scanname, String status) {
        this.discount = discount;
        this.scanname = scanname;
        this.status = status;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public String getScanname() {
        return scanname;
    }

    public void setScanname(String scanname) {
        this.scanname = scanname;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
