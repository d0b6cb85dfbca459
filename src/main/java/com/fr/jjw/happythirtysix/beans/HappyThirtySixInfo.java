/*
 * A serializable record of one round. It holds an id, an open time, a result and a three-number
 * string, open and bet states, a bet amount and number, a gain or loss, a count of correct bettors
 * and a rest time. It has only accessors and no logic. No serialVersionUID is declared, so Java
 * serialization derives one from the class shape, and changing fields or public methods changes
 * that value.
 */
package com.fr.jjw.happythirtysix.beans;

import java.io.Serializable;

public class HappyThirtySixInfo implements Serializable {

    private long betamount;
    private int betnumber;
    private long betopentime;
    private int betresult;
    private long betrightpersoncount;
    private int betstate;
    /**
     * betthreenumber is kept as one string rather than separate numbers, so splitting or parsing
     * it is left to whoever reads it.
     */
    private String betthreenumber;
    /**
     * gainorloss is a signed long and nothing here restricts it, so it can hold negative values as
     * well as positive ones.
     */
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
