package com.fr.jjw.mall.beans;

/**
 * A row of the mall goods list: name, logo and price in beans.
 */
public class GoodsListActivityInfo {
    private String fullname;
    private String logoimg;
    private double prize;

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
