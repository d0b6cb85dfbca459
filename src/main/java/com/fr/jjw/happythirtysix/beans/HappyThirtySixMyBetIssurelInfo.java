/*
 * A serializable holder for one bet line: betbeans, betnumber, betnumberid, betresult and
 * gainorloss. Each is reached only through its getter and setter, with no checks. betnumber and
 * betnumberid are independent fields, so setting one leaves the other unchanged.
 */
package com.fr.jjw.happythirtysix.beans;

import java.io.Serializable;

public class HappyThirtySixMyBetIssurelInfo implements Serializable {

    private long betbeans;
    private int betnumber;
    private int betresult;
    private long gainorloss;
    private int  betnumberid;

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

    public int getBetresult() {
        return betresult;
    }

    public void setBetresult(int betresult) {
        this.betresult = betresult;
    }

    public long getGainorloss() {
        return gainorloss;
    }

    public void setGainorloss(long gainorloss) {
        this.gainorloss = gainorloss;
    }
}
