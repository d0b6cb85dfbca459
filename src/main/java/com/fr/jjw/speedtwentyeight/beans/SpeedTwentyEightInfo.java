/*
 * Carries one round's record as plain fields: state codes, the bet amount and number, an open
 * time, a result, a count, a three-number string, a gain or loss figure, an id and a remaining
 * time. No getter derives anything, and values are only what the setters store. It implements
 * Serializable with no declared serialVersionUID, so Java serialization computes one from the
 * class shape. Changing the fields therefore changes that id, and forms serialized before the
 * change no longer read back.
 */
package com.fr.jjw.speedtwentyeight.beans;

import java.io.Serializable;

public class SpeedTwentyEightInfo implements Serializable {

    /**
     * betstate, betresult and openstate are bare ints with no constants defined here, so their
     * meaning is set by whatever code fills them. A record that was never set reads 0 for each.
     */
    private int betstate;
    private long betamount;
    private int betnumber;
    private long betopentime;
    private int betresult;
    private long betrightpersoncount;
    /**
     * Kept as the raw string given. Nothing here splits or checks it, and it is null until set.
     */
    private String betthreenumber;
    private long gainorloss;
    private int id;
    private int openstate;
    private long restTime;

    public int getBetstate() {
        return betstate;
    }

    public void setBetstate(int betstate) {
        this.betstate = betstate;
    }

    public long getBetamount() {
        return betamount;
    }

    public void setBetamount(long betamount) {
        this.betamount = betamount;
    }

    public int getBetnumber() {
        return betnumber;
    }

    public void setBetnumber(int betnumber) {
        this.betnumber = betnumber;
    }

    public long getBetopentime() {
        return betopentime;
    }

    public void setBetopentime(long betopentime) {
        this.betopentime = betopentime;
    }

    public int getBetresult() {
        return betresult;
    }

    public void setBetresult(int betresult) {
        this.betresult = betresult;
    }

    public long getBetrightpersoncount() {
        return betrightpersoncount;
    }

    public void setBetrightpersoncount(long betrightpersoncount) {
        this.betrightpersoncount = betrightpersoncount;
    }

    public String getBetthreenumber() {
        return betthreenumber;
    }

    public void setBetthreenumber(String betthreenumber) {
        this.betthreenumber = betthreenumber;
    }

    public long getGainorloss() {
        return gainorloss;
    }

    public void setGainorloss(long gainorloss) {
        this.gainorloss = gainorloss;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOpenstate() {
        return openstate;
    }

    public void setOpenstate(int openstate) {
        this.openstate = openstate;
    }

    public long getRestTime() {
        return restTime;
    }

    public void setRestTime(long restTime) {
        this.restTime = restTime;
    }
}
