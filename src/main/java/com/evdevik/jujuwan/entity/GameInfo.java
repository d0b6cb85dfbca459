/*
 * Holds one record of related data as plain mutable objects: a GameInfo owns one UserBean, one
 * GameBean, a list of StepBean entries, and three scalar values of its own. No method computes
 * anything; each getter returns its field as last set and each setter overwrites it, so state
 * changes only through setters and the classes need no call order. Until a setter runs, int fields
 * read 0, booleans false and references null, except GameBean.loginurl, which starts as an empty
 * string. Every field has a getX/setX or isX/setX pair following the JavaBeans naming pattern, so
 * a tool that maps properties by accessor names sees one property per field.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

/**
 * Top-level container that creates none of its parts, so user, game and step stay null until their
 * setters run; anyone reading a freshly built instance must check them for null before following
 * them.
 */
public class GameInfo {

    /**
     * Holds a reference to a UserBean supplied by the caller; replacing it through setUser drops
     * the old one without touching its contents.
     */
    private UserBean user;
    /**
     * Read through isLinePC rather than a getLinePC method, the JavaBeans form for a primitive
     * boolean; a fresh instance reports false.
     */
    private boolean linePC;
    private GameBean game;
    /**
     * Plain int with no range check, so negatives and zero are stored as given, and zero is also
     * what an unset instance returns.
     */
    private int pig;
    /**
     * Like linePC, exposed through an is-prefixed getter and false until setRace(true) is called.
     */
    private boolean race;
    /**
     * Keeps the caller's list reference itself: setStep does not copy it and getStep hands the
     * same object back, so edits made through either side show up in the other, and a null
     * argument leaves the field null rather than empty.
     */
    private List<StepBean> step;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public boolean isLinePC() {
        return linePC;
    }

    public void setLinePC(boolean linePC) {
        this.linePC = linePC;
    }

    public GameBean getGame() {
        return game;
    }

    public void setGame(GameBean game) {
        this.game = game;
    }

    public int getPig() {
        return pig;
    }

    public void setPig(int pig) {
        this.pig = pig;
    }

    public boolean isRace() {
        return race;
    }

    public void setRace(boolean race) {
        this.race = race;
    }

    /**
     * Returns the stored list directly, which may be null; iterating it without a check throws
     * NullPointerException on an instance whose step list was never set.
     */
    public List<StepBean> getStep() {
        return step;
    }

    /**
     * Replaces the whole list; there is no method to append one StepBean, so callers add entries
     * to the list they hold or build a new one.
     */
    public void setStep(List<StepBean> step) {
        this.step = step;
    }

    /**
     * Static nested class, so it can be built without an enclosing GameInfo. Several fields are
     * typed Object rather than a concrete type, so any value, including null, can be stored and
     * readers must test the runtime type before casting.
     */
    public static class UserBean {
        private int id;
        private int linkid;
        /**
         * Declared as Object while its neighbours are int, so nothing here fixes what kind of
         * value it holds; a caller casting it to Integer fails with ClassCastException if a String
         * was stored.
         */
        private Object busid;
        private int apptaskid;
        private int taskid;
        private int userid;
        /**
         * Object-typed, unlike username and gameusername which are String, so string methods
         * cannot be called on it without a cast.
         */
        private Object loginname;
        private String username;
        private String gameusername;
        private String gamenickname;
        private String servername;
        /**
         * Kept as a String with no length or format check; whatever text is set is returned
         * unchanged.
         */
        private String imei;
        private String gameuserid;
        /**
         * Timestamps here are raw strings; nothing parses or compares them, so ordering or format
         * validation is left to the caller.
         */
        private String updatetime;
        /**
         * First of six numbered slots kept as separate fields rather than an array; code that
         * walks them must call each getter by name, and a seventh slot would need a new field and
         * accessor pair.
         */
        private int stepid1;
        private int stepid2;
        private int stepid3;
        private int stepid4;
        private int stepid5;
        private int stepid6;
        /**
         * A second run of six numbered int slots; nothing in the class ties steplevel1 to stepid1,
         * so keeping them in step is up to whoever sets them.
         */
        private int steplevel1;
        private int steplevel2;
        private int steplevel3;
        private int steplevel4;
        private int steplevel5;
        private int steplevel6;
        private int recharge;
        private String phone;
        /**
         * Both this and totalstep are independent ints; the class does not check one against the
         * other, so a value above totalstep is stored without complaint.
         */
        private int hasreachstep;
        private int totalstep;
        /**
         * Held as Object while updatetime is a String, so the two time fields need different
         * handling when read.
         */
        private Object regtime;
        private int pickreward;
        /**
         * These int fields hold whatever number is set; nothing restricts them to 0 and 1, so a
         * check such as value == 1 treats 2 differently from a boolean would.
         */
        private int ispickall;
        private int isdel;
        private int isold;
        private int isblack;
        private String remark;
        private Object headerurl;
        /**
         * Six more numbered slots, all typed Object and all null until set; they have no shared
         * container, so clearing them takes six setter calls.
         */
        private Object norewardlistid1;
        private Object norewardlistid2;
        private Object norewardlistid3;
        private Object norewardlistid4;
        private Object norewardlistid5;
        private Object norewardlistid6;
        /**
         * Last UserBean field, typed Object like the other loosely typed ones and returned exactly
         * as stored.
         */
        private Object cooperTaskAPP;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getLinkid() {
            return linkid;
        }

        public void setLinkid(int linkid) {
            this.linkid = linkid;
        }

        /**
         * Returns the stored reference as is, null when never set, with no conversion to a
         * concrete type.
         */
        public Object getBusid() {
            return busid;
        }

        public void setBusid(Object busid) {
            this.busid = busid;
        }

        public int getApptaskid() {
            return apptaskid;
        }

        public void setApptaskid(int apptaskid) {
            this.apptaskid = apptaskid;
        }

        public int getTaskid() {
            return taskid;
        }

        public void setTaskid(int taskid) {
            this.taskid = taskid;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public Object getLoginname() {
            return loginname;
        }

        public void setLoginname(Object loginname) {
            this.loginname = loginname;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getGameusername() {
            return gameusername;
        }

        public void setGameusername(String gameusername) {
            this.gameusername = gameusername;
        }

        public String getGamenickname() {
            return gamenickname;
        }

        public void setGamenickname(String gamenickname) {
            this.gamenickname = gamenickname;
        }

        public String getServername() {
            return servername;
        }

        public void setServername(String servername) {
            this.servername = servername;
        }

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public String getGameuserid() {
            return gameuserid;
        }

        public void setGameuserid(String gameuserid) {
            this.gameuserid = gameuserid;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        /**
         * Returns 0 for an unset slot, which cannot be told apart from a slot explicitly set to 0.
         */
        public int getStepid1() {
            return stepid1;
        }

        public void setStepid1(int stepid1) {
            this.stepid1 = stepid1;
        }

        public int getStepid2() {
            return stepid2;
        }

        public void setStepid2(int stepid2) {
            this.stepid2 = stepid2;
        }

        public int getStepid3() {
            return stepid3;
        }

        public void setStepid3(int stepid3) {
            this.stepid3 = stepid3;
        }

        public int getStepid4() {
            return stepid4;
        }

        public void setStepid4(int stepid4) {
            this.stepid4 = stepid4;
        }

        public int getStepid5() {
            return stepid5;
        }

        public void setStepid5(int stepid5) {
            this.stepid5 = stepid5;
        }

        public int getStepid6() {
            return stepid6;
        }

        public void setStepid6(int stepid6) {
            this.stepid6 = stepid6;
        }

        public int getSteplevel1() {
            return steplevel1;
        }

        public void setSteplevel1(int steplevel1) {
            this.steplevel1 = steplevel1;
        }

        public int getSteplevel2() {
            return steplevel2;
        }

        public void setSteplevel2(int steplevel2) {
            this.steplevel2 = steplevel2;
        }

        public int getSteplevel3() {
            return steplevel3;
        }

        public void setSteplevel3(int steplevel3) {
            this.steplevel3 = steplevel3;
        }

        public int getSteplevel4() {
            return steplevel4;
        }

        public void setSteplevel4(int steplevel4) {
            this.steplevel4 = steplevel4;
        }

        public int getSteplevel5() {
            return steplevel5;
        }

        public void setSteplevel5(int steplevel5) {
            this.steplevel5 = steplevel5;
        }

        public int getSteplevel6() {
            return steplevel6;
        }

        public void setSteplevel6(int steplevel6) {
            this.steplevel6 = steplevel6;
        }

        public int getRecharge() {
            return recharge;
        }

        public void setRecharge(int recharge) {
            this.recharge = recharge;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getHasreachstep() {
            return hasreachstep;
        }

        public void setHasreachstep(int hasreachstep) {
            this.hasreachstep = hasreachstep;
        }

        public int getTotalstep() {
            return totalstep;
        }

        public void setTotalstep(int totalstep) {
            this.totalstep = totalstep;
        }

        /**
         * The returned Object may be null or any type that was set; callers need an instanceof
         * test before using it as a date or text.
         */
        public Object getRegtime() {
            return regtime;
        }

        public void setRegtime(Object regtime) {
            this.regtime = regtime;
        }

        public int getPickreward() {
            return pickreward;
        }

        public void setPickreward(int pickreward) {
            this.pickreward = pickreward;
        }

        public int getIspickall() {
            return ispickall;
        }

        public void setIspickall(int ispickall) {
            this.ispickall = ispickall;
        }

        public int getIsdel() {
            return isdel;
        }

        public void setIsdel(int isdel) {
            this.isdel = isdel;
        }

        public int getIsold() {
            return isold;
        }

        public void setIsold(int isold) {
            this.isold = isold;
        }

        public int getIsblack() {
            return isblack;
        }

        public void setIsblack(int isblack) {
            this.isblack = isblack;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public Object getHeaderurl() {
            return headerurl;
        }

        public void setHeaderurl(Object headerurl) {
            this.headerurl = headerurl;
        }

        public Object getNorewardlistid1() {
            return norewardlistid1;
        }

        public void setNorewardlistid1(Object norewardlistid1) {
            this.norewardlistid1 = norewardlistid1;
        }

        public Object getNorewardlistid2() {
            return norewardlistid2;
        }

        public void setNorewardlistid2(Object norewardlistid2) {
            this.norewardlistid2 = norewardlistid2;
        }

        public Object getNorewardlistid3() {
            return norewardlistid3;
        }

        public void setNorewardlistid3(Object norewardlistid3) {
            this.norewardlistid3 = norewardlistid3;
        }

        public Object getNorewardlistid4() {
            return norewardlistid4;
        }

        public void setNorewardlistid4(Object norewardlistid4) {
            this.norewardlistid4 = norewardlistid4;
        }

        public Object getNorewardlistid5() {
            return norewardlistid5;
        }

        public void setNorewardlistid5(Object norewardlistid5) {
            this.norewardlistid5 = norewardlistid5;
        }

        public Object getNorewardlistid6() {
            return norewardlistid6;
        }

        public void setNorewardlistid6(Object norewardlistid6) {
            this.norewardlistid6 = norewardlistid6;
        }

        public Object getCooperTaskAPP() {
            return cooperTaskAPP;
        }

        public void setCooperTaskAPP(Object cooperTaskAPP) {
            this.cooperTaskAPP = cooperTaskAPP;
        }
    }

    /**
     * Static nested holder for a second set of values; like UserBean it is built on its own and
     * attached to a GameInfo only through setGame.
     */
    public static class GameBean {
        private int gameId;
        private String gameLogoImg;
        private String gameName;
        private String gameTaskId;
        private String packageName;
        private String shortDescribe;
        /**
         * Kept as an int while gameRewardBeans below is an Object, so the two reward fields are
         * read in different ways.
         */
        private int gameRewardCoins;
        /**
         * Object-typed, so a number, a string or null may come back from the getter, and
         * arithmetic needs a type check and cast first.
         */
        private Object gameRewardBeans;
        /**
         * Start, end and stop times are plain strings; no code here parses them or checks that
         * startTime precedes endTime.
         */
        private String startTime;
        private String endTime;
        private String taskrule;
        private String oldRegurl;
        private String gameFlag;
        private String downloadUrl;
        private String gameSort;
        /**
         * An int rather than a boolean, so any value is accepted and nothing limits it to a pair
         * of states.
         */
        private int accountActive;
        private String accountAshx;
        private String key;
        private String refreshKey;
        /**
         * Plain int with no lower bound; 0 is both the default and a value a caller might set on
         * purpose.
         */
        private int limitusercount;
        private String stoptime;
        /**
         * The only field in the document with an initializer: a fresh GameBean returns an empty
         * string from getLoginurl instead of null, so callers can call string methods on it safely
         * until setLoginurl(null) is used.
         */
        private String loginurl = "";
        private String iconflag;

        public int getGameId() {
            return gameId;
        }

        public void setGameId(int gameId) {
            this.gameId = gameId;
        }

        public String getGameLogoImg() {
            return gameLogoImg;
        }

        public void setGameLogoImg(String gameLogoImg) {
            this.gameLogoImg = gameLogoImg;
        }

        public String getGameName() {
            return gameName;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public String getGameTaskId() {
            return gameTaskId;
        }

        public void setGameTaskId(String gameTaskId) {
            this.gameTaskId = gameTaskId;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getShortDescribe() {
            return shortDescribe;
        }

        public void setShortDescribe(String shortDescribe) {
            this.shortDescribe = shortDescribe;
        }

        public int getGameRewardCoins() {
            return gameRewardCoins;
        }

        public void setGameRewardCoins(int gameRewardCoins) {
            this.gameRewardCoins = gameRewardCoins;
        }

        public Object getGameRewardBeans() {
            return gameRewardBeans;
        }

        public void setGameRewardBeans(Object gameRewardBeans) {
            this.gameRewardBeans = gameRewardBeans;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getTaskrule() {
            return taskrule;
        }

        public void setTaskrule(String taskrule) {
            this.taskrule = taskrule;
        }

        public String getOldRegurl() {
            return oldRegurl;
        }

        public void setOldRegurl(String oldRegurl) {
            this.oldRegurl = oldRegurl;
        }

        public String getGameFlag() {
            return gameFlag;
        }

        public void setGameFlag(String gameFlag) {
            this.gameFlag = gameFlag;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getGameSort() {
            return gameSort;
        }

        public void setGameSort(String gameSort) {
            this.gameSort = gameSort;
        }

        public int getAccountActive() {
            return accountActive;
        }

        public void setAccountActive(int accountActive) {
            this.accountActive = accountActive;
        }

        public String getAccountAshx() {
            return accountAshx;
        }

        public void setAccountAshx(String accountAshx) {
            this.accountAshx = accountAshx;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getRefreshKey() {
            return refreshKey;
        }

        public void setRefreshKey(String refreshKey) {
            this.refreshKey = refreshKey;
        }

        public int getLimitusercount() {
            return limitusercount;
        }

        public void setLimitusercount(int limitusercount) {
            this.limitusercount = limitusercount;
        }

        public String getStoptime() {
            return stoptime;
        }

        public void setStoptime(String stoptime) {
            this.stoptime = stoptime;
        }

        /**
         * Returns an empty string until set, because of the field initializer, but returns null
         * after setLoginurl(null).
         */
        public String getLoginurl() {
            return loginurl;
        }

        /**
         * Stores the argument without a null check, so passing null removes the empty-string
         * default for this instance.
         */
        public void setLoginurl(String loginurl) {
            this.loginurl = loginurl;
        }

        public String getIconflag() {
            return iconflag;
        }

        public void setIconflag(String iconflag) {
            this.iconflag = iconflag;
        }
    }

    /**
     * Static nested class for one entry of GameInfo's step list. More than half of its fields are
     * typed Object, so readers must check each value's runtime type before casting it.
     */
    public static class StepBean {
        private int id;
        private int isshowapprank;
        private String stepviewname;
        private int attachmainid;
        private String name;
        private String shortname;
        /**
         * Stored as a plain int; nothing here maps the number to a fixed set of kinds, so
         * unexpected values pass through untouched.
         */
        private int steptype;
        private int isrewardfriend;
        /**
         * Named like the int flags beside it but typed Object, so it may hold null where the int
         * flags always hold a number.
         */
        private Object isrecharge;
        private int taskid;
        private int taskappid;
        private Object finid;
        /**
         * Query addresses are plain strings with no format check; an empty or malformed value is
         * stored and returned unchanged.
         */
        private String queryurl;
        private String querythirdurl;
        private int isenable;
        private int stepviewtype;
        /**
         * Holds text of any length as given; the class does not escape or trim it.
         */
        private String htmlcontent;
        private int calctype;
        private String submitformate;
        private int submittype;
        private Object steplistid;
        private Object demandlevel;
        /**
         * Separate from the steps field further down: each has its own accessors, and setting one
         * leaves the other unchanged.
         */
        private Object step;
        private Object stepname;
        /**
         * Three numbered Object slots rather than a list, so each must be read and set by its own
         * accessor.
         */
        private Object sampleimg1;
        private Object sampleimg2;
        private Object sampleimg3;
        private Object expreward;
        private Object contractmoney;
        /**
         * The coin and bean amounts here are Object rather than int, so a missing amount reads as
         * null instead of 0, and sums need casts.
         */
        private Object coins;
        private Object extrabeans;
        private Object extracoins;
        private Object ispercent;
        private Object pickstate;
        private Object isshowrank;
        /**
         * Independent of step above; both may hold values at once, and nothing here keeps them
         * consistent.
         */
        private Object steps;

        /**
         * Returns the stored Object as is, null if setSteps was never called.
         */
        public Object getSteps() {
            return steps;
        }

        public void setSteps(Object steps) {
            this.steps = steps;
        }

        public Object getIsshowrank() {
            return isshowrank;
        }

        public void setIsshowrank(Object isshowrank) {
            this.isshowrank = isshowrank;
        }

        /**
         * Returns 0 when unset, which looks the same as an id explicitly set to 0.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsshowapprank() {
            return isshowapprank;
        }

        public void setIsshowapprank(int isshowapprank) {
            this.isshowapprank = isshowapprank;
        }

        public String getStepviewname() {
            return stepviewname;
        }

        public void setStepviewname(String stepviewname) {
            this.stepviewname = stepviewname;
        }

        public int getAttachmainid() {
            return attachmainid;
        }

        public void setAttachmainid(int attachmainid) {
            this.attachmainid = attachmainid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getShortname() {
            return shortname;
        }

        public void setShortname(String shortname) {
            this.shortname = shortname;
        }

        public int getSteptype() {
            return steptype;
        }

        public void setSteptype(int steptype) {
            this.steptype = steptype;
        }

        public int getIsrewardfriend() {
            return isrewardfriend;
        }

        public void setIsrewardfriend(int isrewardfriend) {
            this.isrewardfriend = isrewardfriend;
        }

        public Object getIsrecharge() {
            return isrecharge;
        }

        public void setIsrecharge(Object isrecharge) {
            this.isrecharge = isrecharge;
        }

        public int getTaskid() {
            return taskid;
        }

        public void setTaskid(int taskid) {
            this.taskid = taskid;
        }

        public int getTaskappid() {
            return taskappid;
        }

        public void setTaskappid(int taskappid) {
            this.taskappid = taskappid;
        }

        public Object getFinid() {
            return finid;
        }

        public void setFinid(Object finid) {
            this.finid = finid;
        }

        public String getQueryurl() {
            return queryurl;
        }

        public void setQueryurl(String queryurl) {
            this.queryurl = queryurl;
        }

        public String getQuerythirdurl() {
            return querythirdurl;
        }

        public void setQuerythirdurl(String querythirdurl) {
            this.querythirdurl = querythirdurl;
        }

        public int getIsenable() {
            return isenable;
        }

        public void setIsenable(int isenable) {
            this.isenable = isenable;
        }

        public int getStepviewtype() {
            return stepviewtype;
        }

        public void setStepviewtype(int stepviewtype) {
            this.stepviewtype = stepviewtype;
        }

        public String getHtmlcontent() {
            return htmlcontent;
        }

        public void setHtmlcontent(String htmlcontent) {
            this.htmlcontent = htmlcontent;
        }

        public int getCalctype() {
            return calctype;
        }

        public void setCalctype(int calctype) {
            this.calctype = calctype;
        }

        public String getSubmitformate() {
            return submitformate;
        }

        public void setSubmitformate(String submitformate) {
            this.submitformate = submitformate;
        }

        public int getSubmittype() {
            return submittype;
        }

        public void setSubmittype(int submittype) {
            this.submittype = submittype;
        }

        /**
         * Object-typed, so a caller expecting a number must check for null and for the actual type
         * before casting.
         */
        public Object getSteplistid() {
            return steplistid;
        }

        public void setSteplistid(Object steplistid) {
            this.steplistid = steplistid;
        }

        public Object getDemandlevel() {
            return demandlevel;
        }

        public void setDemandlevel(Object demandlevel) {
            this.demandlevel = demandlevel;
        }

        public Object getStep() {
            return step;
        }

        public void setStep(Object step) {
            this.step = step;
        }

        public Object getStepname() {
            return stepname;
        }

        public void setStepname(Object stepname) {
            this.stepname = stepname;
        }

        public Object getSampleimg1() {
            return sampleimg1;
        }

        public void setSampleimg1(Object sampleimg1) {
            this.sampleimg1 = sampleimg1;
        }

        public Object getSampleimg2() {
            return sampleimg2;
        }

        public void setSampleimg2(Object sampleimg2) {
            this.sampleimg2 = sampleimg2;
        }

        public Object getSampleimg3() {
            return sampleimg3;
        }

        public void setSampleimg3(Object sampleimg3) {
            this.sampleimg3 = sampleimg3;
        }

        public Object getExpreward() {
            return expreward;
        }

        public void setExpreward(Object expreward) {
            this.expreward = expreward;
        }

        public Object getContractmoney() {
            return contractmoney;
        }

        public void setContractmoney(Object contractmoney) {
            this.contractmoney = contractmoney;
        }

        public Object getCoins() {
            return coins;
        }

        public void setCoins(Object coins) {
            this.coins = coins;
        }

        public Object getExtrabeans() {
            return extrabeans;
        }

        public void setExtrabeans(Object extrabeans) {
            this.extrabeans = extrabeans;
        }

        public Object getExtracoins() {
            return extracoins;
        }

        public void setExtracoins(Object extracoins) {
            this.extracoins = extracoins;
        }

        public Object getIspercent() {
            return ispercent;
        }

        public void setIspercent(Object ispercent) {
            this.ispercent = ispercent;
        }

        /**
         * Last accessor pair in the document; like the others it returns the stored Object
         * unchanged, null when unset.
         */
        public Object getPickstate() {
            return pickstate;
        }

        public void setPickstate(Object pickstate) {
            this.pickstate = pickstate;
        }
    }
}
