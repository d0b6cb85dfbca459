/*
 * Groups a set of top-level values with two lists of nested records: one of detailed per-level
 * entries and one of short appname and vipid pairs. Every member is a field with a matching getter
 * and setter, so data comes in only through setters and goes out only through getters, with no
 * validation, defaults or derived values. The two nested types share no state with the outer
 * object and are linked to it only by being stored in its lists.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

public class VipConfig {

    /**
     * ifReceive is an int, so it reads as 0 when unset. beanWage, coinWage and happyWage are
     * Strings, so any arithmetic on them needs parsing by the caller, and a non-numeric string
     * makes Integer.parseInt throw NumberFormatException.
     */
    private int ifReceive;
    private String beanWage;
    private String coinWage;
    private String happyWage;
    private String qqInfo;
    private String receiveReward;
    /**
     * Both lists start as null and the setters keep the caller's reference without copying. A
     * caller that iterates them should check for null first, and edits to the list also change
     * this object.
     */
    private List<VipInfoBean> vipInfo;
    private List<MyVipBean> myVip;

    public int getIfReceive() {
        return ifReceive;
    }

    public void setIfReceive(int ifReceive) {
        this.ifReceive = ifReceive;
    }

    public String getBeanWage() {
        return beanWage;
    }

    public void setBeanWage(String beanWage) {
        this.beanWage = beanWage;
    }

    public String getCoinWage() {
        return coinWage;
    }

    public void setCoinWage(String coinWage) {
        this.coinWage = coinWage;
    }

    public String getHappyWage() {
        return happyWage;
    }

    public void setHappyWage(String happyWage) {
        this.happyWage = happyWage;
    }

    public String getQqInfo() {
        return qqInfo;
    }

    public void setQqInfo(String qqInfo) {
        this.qqInfo = qqInfo;
    }

    public List<VipInfoBean> getVipInfo() {
        return vipInfo;
    }

    public void setVipInfo(List<VipInfoBean> vipInfo) {
        this.vipInfo = vipInfo;
    }

    public List<MyVipBean> getMyVip() {
        return myVip;
    }

    public void setMyVip(List<MyVipBean> myVip) {
        this.myVip = myVip;
    }

    /**
     * receiveReward is a String like the wage fields, not a number, and sits beside ifReceive. The
     * class does not tie the two together.
     */
    public String getReceiveReward() {
        return receiveReward;
    }

    public void setReceiveReward(String receiveReward) {
        this.receiveReward = receiveReward;
    }

    /**
     * Carries the same fields as VipInfo plus beginTime and betdayreward, and keeps rebateadd as a
     * double where VipInfo uses an int. Moving that value across needs an explicit cast that
     * truncates toward zero, so 1.9 becomes 1 and -1.9 becomes -1.
     */
    public static class VipInfoBean {
        private int id;
        private String name;
        private String appname;
        private int serverday;
        private String viplogo;
        private int viplevel;
        /**
         * Every int field reads 0 until set, so a zero reward, limit or count looks the same as
         * one that was never filled in.
         */
        private int realprizecoin;
        private int prizecoin;
        private int prizeexp;
        private int buyfirstreward;
        private int buynextreward;
        private int rewardpiggy;
        /**
         * wagescoin and wagebean are int here, while the same names in
         * VipActive.UserVipInfoListBean are typed Object, so values cannot be assigned between the
         * two without a type check and a cast.
         */
        private int wagescoin;
        private int wagebean;
        private int giveexp;
        private int givehelpbeans;
        private int givehelpbeanscount;
        /**
         * These four fields are double, so values such as 0.1 are held as binary approximations,
         * and summing or comparing them exactly can differ slightly from decimal arithmetic.
         */
        private double exchgivebeans;
        private double exchgooddisc;
        private double rebateadd;
        private double joinbetreward;
        private int isexpchange;
        private int betsetlimit;
        private int keyid;
        private int keynum;
        private int wagesgaintype;
        private int lotterycount;
        /**
         * Times are plain Strings with no parsing, so their format is whatever the caller stores.
         */
        private String beginTime;
        private String endTime;


        /**
         * Declared after the other fields, with its accessors directly below it, but otherwise it
         * behaves like the other double fields and defaults to 0.0.
         */
        private double betdayreward;
        public double getBetdayreward() {
            return betdayreward;
        }

        public void setBetdayreward(double betdayreward) {
            this.betdayreward = betdayreward;
        }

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

        public double getRebateadd() {
            return rebateadd;
        }

        public void setRebateadd(double rebateadd) {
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

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }

    /**
     * Pairs an appname String with an int vipid. vipid reads 0 when unset, and nothing here checks
     * that it matches an id in the vipInfo list.
     */
    public static class MyVipBean {

        private String appname;
        private int vipid;

        public String getAppname() {
            return appname;
        }

        public void setAppname(String appname) {
            this.appname = appname;
        }

        public int getVipid() {
            return vipid;
        }

        public void setVipid(int vipid) {
            this.vipid = vipid;
        }
    }
}
