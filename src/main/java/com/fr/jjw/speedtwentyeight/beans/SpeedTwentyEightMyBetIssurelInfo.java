/*
 * Holds one bet line as plain Serializable fields: a number id, amount, number, result, gain or
 * loss and open state, with no derived values.
 */
package com.fr.jjw.speedtwentyeight.beans;

import java.io.Serializable;

public class SpeedTwentyEightMyBetIssurelInfo implements Serializable {

    private int betnumberid;
    private long betbeans;
    private int betnumber;
    /**
     * The only boxed field, so betresult may be null. Reading it into an int, as in int r =
     * info.getBetresult(), throws NullPointerException when it is unset.
     */
    private Integer betresult;
    private long gainorloss;
    /**
     * A bare int code that reads 0 until set.
     */
    private int openstate;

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
