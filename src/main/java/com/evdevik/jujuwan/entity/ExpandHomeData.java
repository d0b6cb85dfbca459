/*
 * Groups seven independent values in one mutable holder with plain getters and setters; none is
 * derived from another, and unset fields read as 0 or null.
 */
package com.evdevik.jujuwan.entity;

public class ExpandHomeData {

    private int monthIsValid;
    private int extendCount;
    /**
     * totalCoins is a long, wide enough for totals past the int limit, while totalBeans is held as
     * a String and needs parsing before any arithmetic.
     */
    private long totalCoins;
    private String totalBeans;
    private int totalCount;
    /**
     * Any int is accepted here; there is no check on allowed values.
     */
    private int applySate;
    private String entendUrl;

    public int getMonthIsValid() {
        return monthIsValid;
    }

    public void setMonthIsValid(int monthIsValid) {
        this.monthIsValid = monthIsValid;
    }

    public int getExtendCount() {
        return extendCount;
    }

    public void setExtendCount(int extendCount) {
        this.extendCount = extendCount;
    }

    public long getTotalCoins() {
        return totalCoins;
    }

    public void setTotalCoins(long totalCoins) {
        this.totalCoins = totalCoins;
    }

    public String getTotalBeans() {
        return totalBeans;
    }

    public void setTotalBeans(String totalBeans) {
        this.totalBeans = totalBeans;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getApplySate() {
        return applySate;
    }

    public void setApplySate(int applySate) {
        this.applySate = applySate;
    }

    public String getEntendUrl() {
        return entendUrl;
    }

    public void setEntendUrl(String entendUrl) {
        this.entendUrl = entendUrl;
    }
}
