/*
 * Holds one good through plain getters and setters; being Serializable, it can travel in an Intent
 * extra or a Bundle between screens.
 */
package com.fr.jjw.mall.beans;

import java.io.Serializable;

/**
 * A mall good in full: id, name, logo, price in beans and its HTML description.
 */
public class GoodsDetailActivityInfo implements Serializable {
    /**
     * Numeric id as a long, the same type GoodsListActivityInfo uses.
     */
    private long id;
    private String fullname;
    private String logoimg;
    /**
     * A double, so a whole price such as 500 prints as 500.0 when passed straight to
     * String.valueOf.
     */
    private double prize;
    private String gooddescribe;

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

    public String getGooddescribe() {
        return gooddescribe;
    }

    public void setGooddescribe(String gooddescribe) {
        this.gooddescribe = gooddescribe;
    }
}
