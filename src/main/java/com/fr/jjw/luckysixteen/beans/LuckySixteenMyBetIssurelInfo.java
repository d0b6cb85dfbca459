/*
 * Holds one bet placed in a round: the amount, the chosen number, an id for that number, the
 * result code and the gain or loss. The class is Serializable, so a bet record can be serialized
 * as a single object.
 */
package com.fr.jjw.luckysixteen.beans;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, any change to these fields alters the computed one and
 * breaks reading of earlier serialized data.
 */
public class LuckySixteenMyBetIssurelInfo implements Serializable {
    private long betbeans;//金额
    private int betnumber;//下注数字
    /**
     * Stored separately from betnumber; nothing here keeps the two consistent.
     */
    private int betnumberid;
    /**
     * An int code whose values are not defined in this class.
     */
    private int betresult;
    private long gainorloss;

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
