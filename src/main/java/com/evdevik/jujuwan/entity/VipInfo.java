/*
 * Keeps one flat record of level settings, with a getter and setter for each field and no other
 * behavior. It implements Serializable, so an instance can be written with ObjectOutputStream and
 * read back. Since no field is transient, every field here is part of that stream. Adding,
 * removing or retyping a field changes the serialized form, and data written before such a change
 * may fail to deserialize.
 */
package com.evdevik.jujuwan.entity;

import java.io.Serializable;

public class VipInfo implements Serializable {

    /**
     * The String fields name, appname, viplogo and endTime are null until set. Strings are
     * themselves serializable, so they travel with the object.
     */
    private int id;
    private String name;
    private String appname;
    private int serverday;
    private String viplogo;
    private int viplevel;
    private int realprizecoin;
    private int prizecoin;
    private int prizeexp;
    private int buyfirstreward;
    private int buynextreward;
    private int rewardpiggy;
    private int wagescoin;
    private int wagebean;
    private int giveexp;
    /**
     * givehelpbeans and givehelpbeanscount are separate ints, and nothing here relates one to the
     * other or limits either.
     */
    private int givehelpbeans;
    private int givehelpbeanscount;
    private double exchgivebeans;
    private double exchgooddisc;
    /**
     * rebateadd is an int here but a double in VipConfig.VipInfoBean. Copying from that bean needs
     * an explicit (int) cast, which drops the fraction, so 2.5 arrives as 2. Every other shared
     * field has the same type in both classes and copies one to one.
     */
    private int rebateadd;
    private double joinbetreward;
    /**
     * isexpchange is an int rather than a boolean, so any value can be stored, not only 0 and 1.
     */
    private int isexpchange;
    private int betsetlimit;
    private int keyid;
    private int keynum;
    private int wagesgaintype;
    private int lotterycount;
    /**
     * Only endTime is held here. There is no beginTime or betdayreward, so those values from
     * VipConfig.VipInfoBean are lost when a record is copied into this class.
     */
    private String endTime;

    /**
     * Each accessor only reads or overwrites one field, with no validation, so negative counts or
     * levels are stored as given.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public int getServerday() {
        return serverday;
    }

    public void setServerday(int serverday) {
        this.serverday = serverday;
    }

    public String getViplogo() {
        return viplogo;
    }

    public void setViplogo(String viplogo) {
        this.viplogo = viplogo;
    }

    public int getViplevel() {
        return viplevel;
    }

    public void setViplevel(int viplevel) {
        this.viplevel = viplevel;
    }

    public int getRealprizecoin() {
        return realprizecoin;
    }

    public void setRealprizecoin(int realprizecoin) {
        this.realprizecoin = realprizecoin;
    }

    public int getPrizecoin() {
        return prizecoin;
    }

    public void setPrizecoin(int prizecoin) {
        this.prizecoin = prizecoin;
    }

    public int getPrizeexp() {
        return prizeexp;
    }

    public void setPrizeexp(int prizeexp) {
        this.prizeexp = prizeexp;
    }

    public int getBuyfirstreward() {
        return buyfirstreward;
    }

    public void setBuyfirstreward(int buyfirstreward) {
        this.buyfirstreward = buyfirstreward;
    }

    public int getBuynextreward() {
        return buynextreward;
    }

    public void setBuynextreward(int buynextreward) {
        this.buynextreward = buynextreward;
    }

    public int getRewardpiggy() {
        return rewardpiggy;
    }

    public void setRewardpiggy(int rewardpiggy) {
        this.rewardpiggy = rewardpiggy;
    }

    public int getWagescoin() {
        return wagescoin;
    }

    public void setWagescoin(int wagescoin) {
        this.wagescoin = wagescoin;
    }

    public int getWagebean() {
        return wagebean;
    }

    public void setWagebean(int wagebean) {
        this.wagebean = wagebean;
    }

    public int getGiveexp() {
        return giveexp;
    }

    public void setGiveexp(int giveexp) {
        this.giveexp = giveexp;
    }

    public int getGivehelpbeans() {
        return givehelpbeans;
    }

    public void setGivehelpbeans(int givehelpbeans) {
        this.givehelpbeans = givehelpbeans;
    }

    public int getGivehelpbeanscount() {
        return givehelpbeanscount;
    }

    public void setGivehelpbeanscount(int givehelpbeanscount) {
        this.givehelpbeanscount = givehelpbeanscount;
    }

    public double getExchgivebeans() {
        return exchgivebeans;
    }

    public void setExchgivebeans(double exchgivebeans) {
        this.exchgivebeans = exchgivebeans;
    }

    public double getExchgooddisc() {
        return exchgooddisc;
    }

    public void setExchgooddisc(double exchgooddisc) {
        this.exchgooddisc = exchgooddisc;
    }

    public int getRebateadd() {
        return rebateadd;
    }

    public void setRebateadd(int rebateadd) {
        this.rebateadd = rebateadd;
    }

    public double getJoinbetreward() {
        return joinbetreward;
    }

    public void setJoinbetreward(double joinbetreward) {
        this.joinbetreward = joinbetreward;
    }

    public int getIsexpchange() {
        return isexpchange;
    }

    public void setIsexpchange(int isexpchange) {
        this.isexpchange = isexpchange;
    }

    public int getBetsetlimit() {
        return betsetlimit;
    }

    public void setBetsetlimit(int betsetlimit) {
        this.betsetlimit = betsetlimit;
    }

    public int getKeyid() {
        return keyid;
    }

    public void setKeyid(int keyid) {
        this.keyid = keyid;
    }

    public int getKeynum() {
        return keynum;
    }

    public void setKeynum(int keynum) {
        this.keynum = keynum;
    }

    public int getWagesgaintype() {
        return wagesgaintype;
    }

    public void setWagesgaintype(int wagesgaintype) {
        this.wagesgaintype = wagesgaintype;
    }

    public int getLotterycount() {
        return lotterycount;
    }

    public void setLotterycount(int lotterycount) {
        this.lotterycount = lotterycount;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
