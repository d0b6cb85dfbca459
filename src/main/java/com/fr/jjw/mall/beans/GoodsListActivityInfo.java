/*
 * Row-sized subset of a good: the same id, fullname, logoimg and prize as GoodsDetailActivityInfo,
 * without the description and without Serializable.
 */
package com.fr.jjw.mall.beans;

/**
 * A row of the mall goods list: name, logo and price in beans.
 */
public class GoodsListActivityInfo {
    private long id;
    private String fullname;
    private String logoimg;
    /**
     * Price as a double, the same type the detail bean uses.
     */
    private double prize;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getLogoimg() {
        return logoimg;
    }

    public void setLogoimg(String logoimg) {
        this.logoimg = logoimg;
    }

    public double getPrize() {
        return prize;
    }

    public void setPrize(double prize) {
        this.prize = prize;
    }
}
