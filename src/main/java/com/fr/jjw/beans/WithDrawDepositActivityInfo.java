/*
 * Holds an amount, a time, a pay type and two nullable state codes as plain fields with getters
 * and setters; unlike the other beans shown it does not implement Serializable.
 */
package com.fr.jjw.beans;

public class WithDrawDepositActivityInfo{


    private long applymoney;
    private long applytime;

    public int getPaytype() {
        return paytype;
    }

    public void setPaytype(int paytype) {
        this.paytype = paytype;
    }

    private int paytype;


    public Integer getAlipaystate() {
        return alipaystate;
    }

    public void setAlipaystate(Integer alipaystate) {
        this.alipaystate = alipaystate;
    }

    public Integer getWxpaystate() {
        return wxpaystate;
    }

    public void setWxpaystate(Integer wxpaystate) {
        this.wxpaystate = wxpaystate;
    }

    /**
     * Integer rather than int, so unboxing a null state, e.g. int s = getAlipaystate(), throws
     * NullPointerException; paytype reads 0 when unset.
     */
    private Integer alipaystate;
    private Integer wxpaystate;



    public long getApplymoney() {
        return applymoney;
    }

    public void setApplymoney(long applymoney) {
        this.applymoney = applymoney;
    }

    public long getApplytime() {
        return applytime;
    }

    public void setApplytime(long applytime) {
        this.applytime = applytime;
    }
}
