/*
 * Holds one bet in a period: beans staked, the bet number and its id, a result, a gain or loss and
 * an open state. It implements Serializable so a record can travel through Java object
 * serialization. Only betresult is a boxed type, so it is the one field that can be null.
 */
package com.fr.jjw.luckytwentyeight.beans;

import java.io.Serializable;

public class LuckyTwentyEightMyBetIssurelInfo implements Serializable {
    private long betbeans;
    private int betnumber;
    /**
     * Boxed Integer, so the value stays null until set. Assigning it to an int while null throws
     * NullPointerException, so readers must check for null first.
     */
    private Integer betresult;
    private long gainorloss;
    private int openstate;
    private int betnumberid;

    public int getBetnumberid() {
        return betnumberid;
    }

    public void setBetnumberid(int betnumberid) {
        this.betnumberid = betnumberid;
    }

    public long getBetbeans() {
        return betbeans;
    }

    public void setBetbeans(long betbeans) {
        this.betbeans = betbeans;
    }

    public int getBetnumber() {
        return betnumber;
    }

    public void setBetnumber(int betnumber) {
        this.betnumber = betnumber;
    }

    public Integer getBetresult() {
        return betresult;
    }

    public void setBetresult(Integer betresult) {
        this.betresult = betresult;
    }

    public long getGainorloss() {
        return gainorloss;
    }

    public void setGainorloss(long gainorloss) {
        this.gainorloss = gainorloss;
    }

    public int getOpenstate() {
        return openstate;
    }

    public void setOpenstate(int openstate) {
        this.openstate = openstate;
    }
}
