/*
 * Describes one lottery round as plain fields with getters and setters. The fields are the round
 * id, betting and opening states, total bet amount, drawn number and three-number string, win
 * result, winner count, gain or loss, open time and remaining time. The class implements
 * Serializable, so a whole round can be written and read as one object.
 */
package com.fr.jjw.luckysixteen.beans;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or retyping a field makes previously serialized instances fail to deserialize.
 */
public class LuckySixteenInfo implements Serializable{
    private int betstate;//下注状态
    /**
     * Long counts and amounts avoid int overflow, unlike the int fields for states, the number and
     * the id.
     */
    private long betamount;//总下注数量
    private int betnumber;//开奖数字
    /**
     * Held as a long; the unit is not fixed anywhere in this class.
     */
    private long betopentime;//开奖时间
    private int betresult;//是否中奖
    private long betrightpersoncount;//中奖人数
    /**
     * A String rather than numbers; this class does not split or check its contents.
     */
    private String betthreenumber;//开奖前三个数字字符串
    private long gainorloss;//盈利
    private int id;//期号
    private int openstate;//开奖状态
    /**
     * Like every other field, restTime is just stored; nothing here counts it down or ties it to
     * betopentime.
     */
    private long restTime;//剩余时间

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
