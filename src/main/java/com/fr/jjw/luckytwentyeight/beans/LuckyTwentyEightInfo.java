/*
 * Holds one betting period's record: state codes, ids, amounts, a result, a three-number string, a
 * gain or loss, and a remaining time. Every field is a plain value behind a getter and setter,
 * with no checks or derived values. Because the numeric fields are primitives, they read as 0
 * until set.
 */
package com.fr.jjw.luckytwentyeight.beans;

import java.io.Serializable;

/**
 * Implements Serializable so a whole record can be written and restored through Java object
 * serialization. Every field is a primitive or a String, so all of them are serializable.
 */
public class LuckyTwentyEightInfo implements Serializable {
	/**
	 * The state codes here and in openstate are plain ints. No values are defined in this class,
	 * so callers must agree on their meaning.
	 */
	private int betstate; 
	private int id;
    private long betamount;
    private int betnumber;
    private long betopentime;
    private int betresult;
    private long betrightpersoncount;
    /**
     * This is the only reference field, so it is the only one that can be null.
     */
    private String betthreenumber;
    /**
     * Kept as a signed long, so it can hold negative amounts as well as positive ones.
     */
    private long gainorloss;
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
