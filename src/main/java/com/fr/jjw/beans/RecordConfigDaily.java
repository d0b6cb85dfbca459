/*
 * Plain data holder grouping a daily-wages summary with one nested wages entry, five medal slots,
 * one level entry, and lists of level and medal definitions. Each class only stores values through
 * getter and setter pairs with no checks, so unset fields stay null, 0 or 0.0. A null branch such
 * as medalInfo must be checked before reading its children. All nested types are static and can be
 * created without an outer instance; of them, only MedalConfigBean implements Serializable, and
 * the outer class does not.
 */
package com.fr.jjw.beans;

import java.io.Serializable;
import java.util.List;

public class RecordConfigDaily {

    /**
     * Shares its simple name with RecordConfig.DailyWagesBean but adds the wages entry; the two
     * are unrelated classes and cannot be assigned to each other.
     */
    private DailyWagesBean dailyWages;
    private MedalInfoBean medalInfo;
    private ExpInfoBean expInfo;
    /**
     * Holds the reduced four-field ExpConfigBean, while expInfo uses the fuller ExpInfoBean, so an
     * entry from this list cannot stand in for expInfo without copying fields.
     */
    private List<ExpConfigBean> expConfig;
    private List<MedalConfigBean> medalConfig;

    public DailyWagesBean getDailyWages() {
        return dailyWages;
    }

    public void setDailyWages(DailyWagesBean dailyWages) {
        this.dailyWages = dailyWages;
    }

    public MedalInfoBean getMedalInfo() {
        return medalInfo;
    }

    public void setMedalInfo(MedalInfoBean medalInfo) {
        this.medalInfo = medalInfo;
    }

    /**
     * Returns null until setExpInfo runs, so callers reading a level name must check it first.
     */
    public ExpInfoBean getExpInfo() {
        return expInfo;
    }

    public void setExpInfo(ExpInfoBean expInfo) {
        this.expInfo = expInfo;
    }

    /**
     * Getters return the stored lists themselves, so sorting or filtering the result changes this
     * object.
     */
    public List<ExpConfigBean> getExpConfig() {
        return expConfig;
    }

    public void setExpConfig(List<ExpConfigBean> expConfig) {
        this.expConfig = expConfig;
    }

    public List<MedalConfigBean> getMedalConfig() {
        return medalConfig;
    }

    public void setMedalConfig(List<MedalConfigBean> medalConfig) {
        this.medalConfig = medalConfig;
    }

    /**
     * Reading wages.daywages needs two null checks: this bean may be null, and getWages() is null
     * whenever the wages entry was never set.
     */
    public static class DailyWagesBean {

        /**
         * wages is the only reference-typed field here; days and sum default to 0 when never set,
         * which a caller cannot tell apart from a real zero.
         */
        private WagesBean wages;
        private int days;
        private int sum;

        public WagesBean getWages() {
            return wages;
        }

        public void setWages(WagesBean wages) {
            this.wages = wages;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public int getSum() {
            return sum;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }

        /**
         * Mixes typed ints with fields typed Object; an Object field accepts any value, so callers
         * must test it with instanceof or cast it before use, and a wrong cast fails at run time
         * with ClassCastException.
         */
        public static class WagesBean {

            /**
             * id, userid, wagesdate, realactivitylevel, receivetime, operatetime and isvalid are
             * typed Object, so their concrete type depends on whatever filled them.
             */
            private Object id;
            private Object userid;
            private Object wagesdate;
            /**
             * The wage amounts are ints; summing several, e.g. 10 + 5 + 3 = 18, stays exact, but a
             * total beyond 2,147,483,647 wraps negative unless it is summed as long.
             */
            private int daywages;
            private int cardwages;
            private int pagewages;
            private int betwages;
            private int rewardwages;
            private int extendwages;
            private int expwages;
            /**
             * activitylevel is a double while realactivitylevel is an Object, so comparing the two
             * needs the latter converted first.
             */
            private double activitylevel;
            private Object realactivitylevel;
            /**
             * isreceive is an int, while the similar isvalid below is an Object, so the two need
             * different handling when tested.
             */
            private int isreceive;
            private Object receivetime;
            private Object operatetime;
            private Object isvalid;

            public Object getId() {
                return id;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public Object getUserid() {
                return userid;
            }

            public void setUserid(Object userid) {
                this.userid = userid;
            }

            public Object getWagesdate() {
                return wagesdate;
            }

            public void setWagesdate(Object wagesdate) {
                this.wagesdate = wagesdate;
            }

            public int getDaywages() {
                return daywages;
            }

            public void setDaywages(int daywages) {
                this.daywages = daywages;
            }

            public int getCardwages() {
                return cardwages;
            }

            public void setCardwages(int cardwages) {
                this.cardwages = cardwages;
            }

            public int getPagewages() {
                return pagewages;
            }

            public void setPagewages(int pagewages) {
                this.pagewages = pagewages;
            }

            public int getBetwages() {
                return betwages;
            }

            public void setBetwages(int betwages) {
                this.betwages = betwages;
            }

            public int getRewardwages() {
                return rewardwages;
            }

            public void setRewardwages(int rewardwages) {
                this.rewardwages = rewardwages;
            }

            public int getExtendwages() {
                return extendwages;
            }

            public void setExtendwages(int extendwages) {
                this.extendwages = extendwages;
            }

            public int getExpwages() {
                return expwages;
            }

            public void setExpwages(int expwages) {
                this.expwages = expwages;
            }

            public double getActivitylevel() {
                return activitylevel;
            }

            public void setActivitylevel(double activitylevel) {
                this.activitylevel = activitylevel;
            }

            /**
             * Returns the raw Object; if it holds a Number, ((Number) value).doubleValue()
             * converts it, but a cast on any other type throws.
             */
            public Object getRealactivitylevel() {
                return realactivitylevel;
            }

            public void setRealactivitylevel(Object realactivitylevel) {
                this.realactivitylevel = realactivitylevel;
            }

            public int getIsreceive() {
                return isreceive;
            }

            public void setIsreceive(int isreceive) {
                this.isreceive = isreceive;
            }

            public Object getReceivetime() {
                return receivetime;
            }

            public void setReceivetime(Object receivetime) {
                this.receivetime = receivetime;
            }

            public Object getOperatetime() {
                return operatetime;
            }

            public void setOperatetime(Object operatetime) {
                this.operatetime = operatetime;
            }

            public Object getIsvalid() {
                return isvalid;
            }

            public void setIsvalid(Object isvalid) {
                this.isvalid = isvalid;
            }
        }
    }

    /**
     * Holds one slot per medal kind; each slot is its own class although all five have the same
     * two fields, so they share no common type and cannot go in one typed list without copying.
     */
    public static class MedalInfoBean {

        /**
         * Fields start with a capital letter, unlike the rest of this file; the accessors still
         * use the usual getBetmedal and setBetmedal form.
         */
        private BetmedalBean Betmedal;
        private CardmedalBean Cardmedal;
        private RewardmedalBean Rewardmedal;
        private ExtendmedalBean Extendmedal;
        private PagemedalBean Pagemedal;

        public BetmedalBean getBetmedal() {
            return Betmedal;
        }

        /**
         * The setters assign without this. because the lowercase parameter does not hide the
         * capitalized field; renaming the parameter to match the field would turn the line into a
         * self-assignment and leave the field unchanged.
         */
        public void setBetmedal(BetmedalBean betmedal) {
            Betmedal = betmedal;
        }

        public CardmedalBean getCardmedal() {
            return Cardmedal;
        }

        public void setCardmedal(CardmedalBean cardmedal) {
            Cardmedal = cardmedal;
        }

        public RewardmedalBean getRewardmedal() {
            return Rewardmedal;
        }

        public void setRewardmedal(RewardmedalBean rewardmedal) {
            Rewardmedal = rewardmedal;
        }

        public ExtendmedalBean getExtendmedal() {
            return Extendmedal;
        }

        public void setExtendmedal(ExtendmedalBean extendmedal) {
            Extendmedal = extendmedal;
        }

        public PagemedalBean getPagemedal() {
            return Pagemedal;
        }

        public void setPagemedal(PagemedalBean pagemedal) {
            Pagemedal = pagemedal;
        }

        /**
         * medalType is an int code and madelImgUrl a string, kept under that exact spelling in the
         * field and accessors; the same pair repeats in the four classes below.
         */
        public static class BetmedalBean {

            private int medalType;
            private String madelImgUrl;

            public int getMedalType() {
                return medalType;
            }

            public void setMedalType(int medalType) {
                this.medalType = medalType;
            }

            public String getMadelImgUrl() {
                return madelImgUrl;
            }

            public void setMadelImgUrl(String madelImgUrl) {
                this.madelImgUrl = madelImgUrl;
            }
        }

        /**
         * Same shape as BetmedalBean; a change to one medal slot class must be repeated in the
         * other four to keep them alike.
         */
        public static class CardmedalBean {

            private int medalType;
            private String madelImgUrl;

            public int getMedalType() {
                return medalType;
            }

            public void setMedalType(int medalType) {
                this.medalType = medalType;
            }

            public String getMadelImgUrl() {
                return madelImgUrl;
            }

            public void setMadelImgUrl(String madelImgUrl) {
                this.madelImgUrl = madelImgUrl;
            }
        }

        public static class RewardmedalBean {

            private int medalType;
            private String madelImgUrl;

            public int getMedalType() {
                return medalType;
            }

            public void setMedalType(int medalType) {
                this.medalType = medalType;
            }

            public String getMadelImgUrl() {
                return madelImgUrl;
            }

            public void setMadelImgUrl(String madelImgUrl) {
                this.madelImgUrl = madelImgUrl;
            }
        }

        public static class ExtendmedalBean {

            private int medalType;
            private String madelImgUrl;

            public int getMedalType() {
                return medalType;
            }

            public void setMedalType(int medalType) {
                this.medalType = medalType;
            }

            public String getMadelImgUrl() {
                return madelImgUrl;
            }

            public void setMadelImgUrl(String madelImgUrl) {
                this.madelImgUrl = madelImgUrl;
            }
        }

        public static class PagemedalBean {

            private int medalType;
            private String madelImgUrl;

            public int getMedalType() {
                return medalType;
            }

            public void setMedalType(int medalType) {
                this.medalType = medalType;
            }

            public String getMadelImgUrl() {
                return madelImgUrl;
            }

            public void setMadelImgUrl(String madelImgUrl) {
                this.madelImgUrl = madelImgUrl;
            }
        }
    }

    /**
     * Describes one level entry in full; it matches RecordConfig.ExpConfigBean field for field and
     * adds apexpimg.
     */
    public static class ExpInfoBean {

        private int id;
        private String expname;
        private String expimg;
        private String expsubname;
        /**
         * expminvalue and expmaxvalue are independent ints stored as given, so any relation
         * between them rests on whoever fills the bean.
         */
        private int expminvalue;
        private int expmaxvalue;
        /**
         * The three rewards are doubles while coins is an int; mixing them promotes arithmetic to
         * double, e.g. coins 5 plus pagereward 0.5 gives 5.5.
         */
        private double pagereward;
        private double cardreward;
        private double taskreward;
        private int coins;
        private int explevel;
        /**
         * isvalid is an int here, unlike WagesBean where the same name is an Object.
         */
        private int isvalid;
        private String apexpimg;
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getExpname() {
            return expname;
        }

        public void setExpname(String expname) {
            this.expname = expname;
        }

        public String getExpimg() {
            return expimg;
        }

        public void setExpimg(String expimg) {
            this.expimg = expimg;
        }

        public String getExpsubname() {
            return expsubname;
        }

        public void setExpsubname(String expsubname) {
            this.expsubname = expsubname;
        }

        public int getExpminvalue() {
            return expminvalue;
        }

        public void setExpminvalue(int expminvalue) {
            this.expminvalue = expminvalue;
        }

        public int getExpmaxvalue() {
            return expmaxvalue;
        }

        public void setExpmaxvalue(int expmaxvalue) {
            this.expmaxvalue = expmaxvalue;
        }

        public double getPagereward() {
            return pagereward;
        }

        public void setPagereward(double pagereward) {
            this.pagereward = pagereward;
        }

        public double getCardreward() {
            return cardreward;
        }

        public void setCardreward(double cardreward) {
            this.cardreward = cardreward;
        }

        public double getTaskreward() {
            return taskreward;
        }

        public void setTaskreward(double taskreward) {
            this.taskreward = taskreward;
        }

        public int getCoins() {
            return coins;
        }

        public void setCoins(int coins) {
            this.coins = coins;
        }

        public int getExplevel() {
            return explevel;
        }

        public void setExplevel(int explevel) {
            this.explevel = explevel;
        }

        public int getIsvalid() {
            return isvalid;
        }

        public void setIsvalid(int isvalid) {
            this.isvalid = isvalid;
        }

        public String getApexpimg() {
            return apexpimg;
        }

        public void setApexpimg(String apexpimg) {
            this.apexpimg = apexpimg;
        }
    }

    /**
     * A reduced level entry with only name, image, coins and level number; in this file the
     * remaining level fields exist only on ExpInfoBean.
     */
    public static class ExpConfigBean {

        private String expname;
        private String expimg;
        private int coins;
        private int explevel;

        public String getExpname() {
            return expname;
        }

        public void setExpname(String expname) {
            this.expname = expname;
        }

        public String getExpimg() {
            return expimg;
        }

        public void setExpimg(String expimg) {
            this.expimg = expimg;
        }

        public int getCoins() {
            return coins;
        }

        public void setCoins(int coins) {
            this.coins = coins;
        }

        public int getExplevel() {
            return explevel;
        }

        public void setExplevel(int explevel) {
            this.explevel = explevel;
        }
    }

    /**
     * Implements Serializable using the serialVersionUID the JVM computes from the class shape, so
     * adding, removing or retyping a field changes that id and older serialized copies no longer
     * load.
     */
    public static class MedalConfigBean implements Serializable {

        private int id;
        private String medalname;
        private String medalimg;
        private String medalinfo;
        /**
         * medalltype keeps its doubled letter in the field and accessors; tasktype and medallevel
         * are separate int codes stored as given.
         */
        private int medalltype;
        private int tasktype;
        private int medallevel;
        private int coins;
        private int isvalid;
        /**
         * apmedalimg is the one field this class has beyond RecordConfig.MedalConfigBean.
         */
        private String apmedalimg;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMedalname() {
            return medalname;
        }

        public void setMedalname(String medalname) {
            this.medalname = medalname;
        }

        public String getMedalimg() {
            return medalimg;
        }

        public void setMedalimg(String medalimg) {
            this.medalimg = medalimg;
        }

        public String getMedalinfo() {
            return medalinfo;
        }

        public void setMedalinfo(String medalinfo) {
            this.medalinfo = medalinfo;
        }

        public int getMedalltype() {
            return medalltype;
        }

        public void setMedalltype(int medalltype) {
            this.medalltype = medalltype;
        }

        public int getTasktype() {
            return tasktype;
        }

        public void setTasktype(int tasktype) {
            this.tasktype = tasktype;
        }

        public int getMedallevel() {
            return medallevel;
        }

        public void setMedallevel(int medallevel) {
            this.medallevel = medallevel;
        }

        public int getCoins() {
            return coins;
        }

        public void setCoins(int coins) {
            this.coins = coins;
        }

        public int getIsvalid() {
            return isvalid;
        }

        public void setIsvalid(int isvalid) {
            this.isvalid = isvalid;
        }

        public String getApmedalimg() {
            return apmedalimg;
        }

        public void setApmedalimg(String apmedalimg) {
            this.apmedalimg = apmedalimg;
        }
    }
}
