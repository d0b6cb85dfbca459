/*
 * Models one task's detail as a tree of serializable value objects: a USERINFO and a TASK at the
 * root, with TASK holding lists of MAINLIST and RACELIST. Each MAINLIST carries its own STEPLIST
 * entries and USERAUTOINFOS rows, while each RACELIST nests RACESTAGES that in turn hold
 * COOPERGAMERACERANKS. The types share no state; setters store exactly what they receive and
 * getters hand back the same references, so a list read from a bean is the bean's own list. Only
 * the two getTablehead methods and setSteplevel2 do anything beyond reading or writing one field.
 */
package com.fr.jjw.beans;

import com.fr.jjw.util.LogUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization walks every non-transient field, so each nested type reachable from here must
 * stay Serializable, and any List put into these fields must be a serializable implementation such
 * as ArrayList, or writing the object throws NotSerializableException. No serialVersionUID is
 * declared, so the runtime derives one from the class shape, and adding or removing a field makes
 * earlier serialized copies unreadable.
 */
public class TaskDetailInfo implements Serializable{


    /**
     * Null until setUserinfo is called; nothing here creates a default, so readers must check
     * before dereferencing.
     */
    private USERINFO userinfo;

    public USERINFO getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(USERINFO userinfo) {
        this.userinfo = userinfo;
    }

    /**
     * Root of the task tree; like userinfo it stays null until set, and getTask returns this same
     * instance, so changes made through it show up in this bean.
     */
    private TASK task;

    public TASK getTask() {
        return task;
    }

    public void setTask(TASK task) {
        this.task = task;
    }

    /**
     * One main-list section: identity and display fields plus the steps and userautoinfos lists it
     * owns; ThirdFragmentInfo stores the same class, so a change here reaches both holders.
     */
    public static class MAINLIST implements Serializable {
        /**
         * Kept as long, unlike id below, which is int; the two are independent fields and nothing
         * ties one to the other.
         */
        private long steplistid;
        private String tablehead;
        /**
         * Stored and returned by reference with no copy, so a caller who adds rows to the returned
         * list changes this section's data; null until set.
         */
        private List<USERAUTOINFOS> userautoinfos;
        private String htmlcontent;

        public String getShortname() {
            return shortname;
        }

        public void setShortname(String shortname) {
            this.shortname = shortname;
        }

        /**
         * Declared after its accessors; field order has no effect in Java, so the getter above
         * already reads this field.
         */
        private String shortname;


        public long getSteplistid() {
            return steplistid;
        }

        public void setSteplistid(long steplistid) {
            this.steplistid = steplistid;
        }

        public void setTablehead(String tablehead) {
            this.tablehead = tablehead;
        }

        public List<USERAUTOINFOS> getUserautoinfos() {
            return userautoinfos;
        }

        public void setUserautoinfos(List<USERAUTOINFOS> userautoinfos) {
            this.userautoinfos = userautoinfos;
        }

        public String getHtmlcontent() {
            return htmlcontent;
        }

        public void setHtmlcontent(String htmlcontent) {
            this.htmlcontent = htmlcontent;
        }

        /**
         * Primitive int fields default to 0 when no setter runs, so 0 cannot be told apart from a
         * value that was never supplied.
         */
        private int stepviewtype;
        private int id;
        private String name;
        private String submitformate;

        public List<STEPLIST> getSteps() {
            return steps;
        }

        public void setSteps(List<STEPLIST> steps) {
            this.steps = steps;
        }

        /**
         * Steps of this section as STEPLIST entries; held by reference like userautoinfos and null
         * until setSteps.
         */
        private List<STEPLIST> steps;

        public int getStepviewtype() {
            return stepviewtype;
        }

        public void setStepviewtype(int stepviewtype) {
            this.stepviewtype = stepviewtype;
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

        public String getSubmitformate() {
            return submitformate;
        }

        public void setSubmitformate(String submitformate) {
            this.submitformate = submitformate;
        }

        // The header is fixed; the stored tablehead is not used here.
        public String getTablehead() {
            return "积分";
        }
    }

    /**
     * One race entry: name, description, view type and HTML text, plus its list of RACESTAGES; its
     * header getter behaves like the one in MAINLIST.
     */
    public static class RACELIST implements Serializable{

        private String tablehead;
        private String appracehtml;
        private int id;
        private String name;
        /**
         * Nests two list levels: each RACESTAGES holds its own list of COOPERGAMERACERANKS, and
         * any level may be null if its setter was never called.
         */
        private List<RACESTAGES> raceStages;
        /**
         * appviewtype is an int code stored as given; this class applies no meaning or range check
         * to it.
         */
        private int appviewtype;
        private String racedesc;

        public void setTablehead(String tablehead) {
            this.tablehead = tablehead;
        }

        public String getAppracehtml() {
            return appracehtml;
        }

        public void setAppracehtml(String appracehtml) {
            this.appracehtml = appracehtml;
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

        public List<RACESTAGES> getRaceStages() {
            return raceStages;
        }

        public void setRaceStages(List<RACESTAGES> raceStages) {
            this.raceStages = raceStages;
        }

        public int getAppviewtype() {
            return appviewtype;
        }

        public void setAppviewtype(int appviewtype) {
            this.appviewtype = appviewtype;
        }

        public String getRacedesc() {
            return racedesc;
        }

        public void setRacedesc(String racedesc) {
            this.racedesc = racedesc;
        }

        // The header is fixed; the stored tablehead is not used here.
        public String getTablehead() {
            return "积分";
        }

        /**
         * Only a wrapper around one list of ranks; it carries no stage number or name of its own.
         */
        public static class RACESTAGES implements Serializable{
            private List<COOPERGAMERACERANKS> cooperGameRaceRanks;

            public List<COOPERGAMERACERANKS> getCooperGameRaceRanks() {
                return cooperGameRaceRanks;
            }

            public void setCooperGameRaceRanks(List<COOPERGAMERACERANKS> cooperGameRaceRanks) {
                this.cooperGameRaceRanks = cooperGameRaceRanks;
            }

            /**
             * Uses boxed Integer and Long rather than primitives, so an unset value reads as null,
             * not 0; auto-unboxing any of them, for example int r = getRank(), throws
             * NullPointerException when it is null.
             */
            public static class COOPERGAMERACERANKS implements Serializable{
                private Integer rank;
                /**
                 * reachtime is a Long whose unit is not fixed by this class; it is stored and
                 * returned unchanged.
                 */
                private Long reachtime;
                private String reachuname;
                private Long reward;

                public Integer getRank() {
                    return rank;
                }

                public void setRank(Integer rank) {
                    this.rank = rank;
                }

                public Long getReachtime() {
                    return reachtime;
                }

                public void setReachtime(Long reachtime) {
                    this.reachtime = reachtime;
                }

                public String getReachuname() {
                    return reachuname;
                }

                public void setReachuname(String reachuname) {
                    this.reachuname = reachuname;
                }

                public Long getReward() {
                    return reward;
                }

                public void setReward(Long reward) {
                    this.reward = reward;
                }
            }
        }
    }

    /**
     * One step of a main-list section, with its reward figures, status code and up to three sample
     * image strings held in fixed slots rather than a list.
     */
    public static class STEPLIST implements Serializable{

        /**
         * The accessor is isIspercent, built from the field name ispercent with the usual is
         * prefix added on top.
         */
        private boolean ispercent;
        private int id;
        private int rewardId;
        /**
         * step and id are separate ints; nothing here keeps step unique or ordered within a
         * section's steps list.
         */
        private int step;
        private String name;
        private int statu;
        private String sampleimg1;
        private String sampleimg2;
        private String sampleimg3;
        /**
         * coins is a double while extrabeans and extracoins are long, so fractional amounts fit
         * only in coins.
         */
        private double coins;
        private long extrabeans;
        private long extracoins;

        public boolean isIspercent() {
            return ispercent;
        }

        public void setIspercent(boolean ispercent) {
            this.ispercent = ispercent;
        }

        public int getRewardId() {
            return rewardId;
        }

        public void setRewardId(int rewardId) {
            this.rewardId = rewardId;
        }

        public String getSampleimg1() {
            return sampleimg1;
        }

        public void setSampleimg1(String sampleimg1) {
            this.sampleimg1 = sampleimg1;
        }

        public String getSampleimg2() {
            return sampleimg2;
        }

        public void setSampleimg2(String sampleimg2) {
            this.sampleimg2 = sampleimg2;
        }

        public String getSampleimg3() {
            return sampleimg3;
        }

        public void setSampleimg3(String sampleimg3) {
            this.sampleimg3 = sampleimg3;
        }

        public double getCoins() {
            return coins;
        }

        public void setCoins(double coins) {
            this.coins = coins;
        }

        public long getExtrabeans() {
            return extrabeans;
        }

        public void setExtrabeans(long extrabeans) {
            this.extrabeans = extrabeans;
        }

        public long getExtracoins() {
            return extracoins;
        }

        public void setExtracoins(long extracoins) {
            this.extracoins = extracoins;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStep() {
            return step;
        }

        public void setStep(int step) {
            this.step = step;
        }

        public int getStatu() {
            return statu;
        }

        public void setStatu(int statu) {
            this.statu = statu;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Task-level data: identity, app fields, reward and size numbers, a begin and end time, rule
     * and strategy text, and the mainList and raceList collections that hold the rest of the tree.
     */
    public static class TASK implements Serializable {
        private int id;
        private String appname;
        private String syscomment;
        private String logoimg;
        private String taskrule;
        private String packagename;
        private String regurl;
        private String downloadurl;
        private int pageviewtype;
        private int pushtype;
        /**
         * tryreward is a double here, while ThirdFragmentInfo keeps its tryreward as a long, so
         * copying from here to there needs an explicit cast that drops any fraction, e.g. 2.5
         * becomes 2.
         */
        private double tryreward;
        private double softsize;
        /**
         * begintime and endtime are plain longs with no check that begin comes before end; both
         * default to 0 if never set.
         */
        private long begintime;

        public String getShortdescription() {
            return shortdescription;
        }

        public void setShortdescription(String shortdescription) {
            this.shortdescription = shortdescription;
        }

        private String shortdescription;


        public long getBegintime() {
            return begintime;
        }

        public void setBegintime(long begintime) {
            this.begintime = begintime;
        }

        public long getEndtime() {
            return endtime;
        }

        public void setEndtime(long endtime) {
            this.endtime = endtime;
        }

        private long endtime;

        /**
         * Read through isforbidequip() and written through setIsforbidequip, so the getter and
         * setter names differ by the extra Is.
         */
        private boolean isforbidequip;

        public List<RACELIST> getRaceList() {
            return raceList;
        }

        public void setRaceList(List<RACELIST> raceList) {
            this.raceList = raceList;
        }

        /**
         * Both list fields are stored by reference and start as null.
         */
        private List<RACELIST> raceList;

        public List<MAINLIST> getMainList() {
            return mainList;
        }

        public void setMainList(List<MAINLIST> mainList) {
            this.mainList = mainList;
        }

        private List<MAINLIST> mainList;

        public int getPageviewtype() {
            return pageviewtype;
        }

        public void setPageviewtype(int pageviewtype) {
            this.pageviewtype = pageviewtype;
        }

        public String getSyscomment() {
            return syscomment;
        }

        public void setSyscomment(String syscomment) {
            this.syscomment = syscomment;
        }

        public String getPackagename() {
            return packagename;
        }

        public void setPackagename(String packagename) {
            this.packagename = packagename;
        }

        public String getRegurl() {
            return regurl;
        }

        public void setRegurl(String regurl) {
            this.regurl = regurl;
        }

        public int getPushtype() {
            return pushtype;
        }

        public void setPushtype(int pushtype) {
            this.pushtype = pushtype;
        }

        public double getTryreward() {
            return tryreward;
        }

        public void setTryreward(double tryreward) {
            this.tryreward = tryreward;
        }

        public double getSoftsize() {
            return softsize;
        }

        public void setSoftsize(double softsize) {
            this.softsize = softsize;
        }

        public String getAppname() {
            return appname;
        }

        public void setAppname(String appname) {
            this.appname = appname;
        }

        public String getLogoimg() {
            return logoimg;
        }

        public void setLogoimg(String logoimg) {
            this.logoimg = logoimg;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isforbidequip() {
            return isforbidequip;
        }

        public void setIsforbidequip(boolean isforbidequip) {
            this.isforbidequip = isforbidequip;
        }

        public String getDownloadurl() {
            return downloadurl;
        }

        public void setDownloadurl(String downloadurl) {
            this.downloadurl = downloadurl;
        }

        public String getTaskrule() {
            return taskrule;
        }

        public void setTaskrule(String taskrule) {
            this.taskrule = taskrule;
        }

        public String getTryscope() {
            return tryscope;
        }

        public void setTryscope(String tryscope) {
            this.tryscope = tryscope;
        }

        public String getTrystrategy() {
            return trystrategy;
        }

        public void setTrystrategy(String trystrategy) {
            this.trystrategy = trystrategy;
        }

        private String tryscope;
        private String trystrategy;
    }

    /**
     * steplevel1 here is a long, whereas USERINFO.steplevel1 is a double, so a value taken from
     * USERINFO needs a cast to be stored here and loses any fraction.
     */
    public static class USERAUTOINFOS implements Serializable {

        private long steplevel1;
        private String tasknickname;

        public long getSteplevel1() {
            return steplevel1;
        }

        public void setSteplevel1(long steplevel1) {
            this.steplevel1 = steplevel1;
        }

        public String getTasknickname() {
            return tasknickname;
        }

        public void setTasknickname(String tasknickname) {
            this.tasknickname = tasknickname;
        }
    }

    /**
     * Account fields, a blacklist flag, audit state and message, submitted data with up to three
     * images, and five fixed stepid/steplevel slots instead of a list.
     */
    public static class USERINFO implements Serializable {

        public String getGameuserid() {
            return gameuserid;
        }

        public void setGameuserid(String gameuserid) {
            this.gameuserid = gameuserid;
        }

        public String getGameusername() {
            return gameusername;
        }

        public void setGameusername(String gameusername) {
            this.gameusername = gameusername;
        }

        private String gameuserid;
        private String gameusername;

        /**
         * Getter is isblack() paired with setIsblack, matching the naming used for isforbidequip
         * in TASK.
         */
        public boolean isblack() {
            return isblack;
        }

        public void setIsblack(boolean isblack) {
            this.isblack = isblack;
        }

        private boolean isblack;

        public String getAuditmsg() {
            return auditmsg;
        }

        public void setAuditmsg(String auditmsg) {
            this.auditmsg = auditmsg;
        }

        public int getAuditstate() {
            return auditstate;
        }

        public void setAuditstate(int auditstate) {
            this.auditstate = auditstate;
        }

        private String auditmsg;
        /**
         * auditstate is an int code, 0 when unset; auditmsg is the paired text and may be null.
         */
        private int auditstate;

        public String getSubmitdata() {
            return submitdata;
        }

        public void setSubmitdata(String submitdata) {
            this.submitdata = submitdata;
        }

        public String getSubmitimg1() {
            return submitimg1;
        }

        public void setSubmitimg1(String submitimg1) {
            this.submitimg1 = submitimg1;
        }

        public String getSubmitimg2() {
            return submitimg2;
        }

        public void setSubmitimg2(String submitimg2) {
            this.submitimg2 = submitimg2;
        }

        public String getSubmitimg3() {
            return submitimg3;
        }

        public void setSubmitimg3(String submitimg3) {
            this.submitimg3 = submitimg3;
        }

        private String submitdata;
        private String submitimg1;
        private String submitimg2;
        private String submitimg3;
        /**
         * Five numbered pairs, stepid1 with steplevel1 up to stepid5 with steplevel5; adding a
         * sixth slot means a new field pair and accessors, as no array or list backs them.
         */
        private int stepid1;
        private double steplevel1;
        private int stepid2;
        private double steplevel2;
        private int stepid3;
        private double steplevel3;

        public int getStepid4() {
            return stepid4;
        }

        public void setStepid4(int stepid4) {
            this.stepid4 = stepid4;
        }

        public double getSteplevel4() {
            return steplevel4;
        }

        public void setSteplevel4(double steplevel4) {
            this.steplevel4 = steplevel4;
        }

        public int getStepid5() {
            return stepid5;
        }

        public void setStepid5(int stepid5) {
            this.stepid5 = stepid5;
        }

        public double getSteplevel5() {
            return steplevel5;
        }

        public void setSteplevel5(double steplevel5) {
            this.steplevel5 = steplevel5;
        }

        /**
         * Pairs 4 and 5, declared here after their accessors; they behave the same as pairs 1 to 3
         * above.
         */
        private int stepid4;
        private double steplevel4;
        private int stepid5;
        private double steplevel5;


        public int getStepid1() {
            return stepid1;
        }

        public void setStepid1(int stepid1) {
            this.stepid1 = stepid1;
        }

        public double getSteplevel1() {
            return steplevel1;
        }

        public void setSteplevel1(double steplevel1) {
            this.steplevel1 = steplevel1;
        }

        public int getStepid2() {
            return stepid2;
        }

        public void setStepid2(int stepid2) {
            this.stepid2 = stepid2;
        }

        public double getSteplevel2() {
            return steplevel2;
        }

        public void setSteplevel2(double steplevel2) {
            // The only setter in this file with a side effect: the value is passed to LogUtils.log
            // before it is stored, so if that call throws, steplevel2 keeps its old value.
            LogUtils.log("steplevel2=" + steplevel2);
            this.steplevel2 = steplevel2;
        }

        public int getStepid3() {
            return stepid3;
        }

        public void setStepid3(int stepid3) {
            this.stepid3 = stepid3;
        }

        public double getSteplevel3() {
            return steplevel3;
        }

        public void setSteplevel3(double steplevel3) {
            this.steplevel3 = steplevel3;
        }
    }
}
