/*
 * Plain data holder: the outer class carries one UserBean, reached through getUser and setUser.
 * The nested static classes GameBean, UserBean and StepBean each keep a flat set of private
 * fields, with one getter and one setter per field. No method computes, validates or converts
 * anything: each setter stores its argument as given, and the matching getter returns that same
 * value. So every value is whatever the caller last set, or its declared or Java default. The
 * outer class has no field of type GameBean or StepBean, so callers create and hold those on their
 * own.
 */
package com.evdevik.jujuwan.entity;

/**
 * Outer holder with a single field: a fresh instance reports null from getUser until setUser is
 * called, and the class itself never fills it.
 */
public class GameRefreshInfo {

//StepBean是GameRefreshInfo的内部类

    private UserBean userinfo;


    /**
     * The property is exposed as user while the field is named userinfo. Anything that matches by
     * accessor name sees user, and anything that matches by field name sees userinfo, so renaming
     * only one side changes what such matching finds.
     */
    public UserBean getUser() {
        return userinfo;
    }

    /**
     * Keeps the reference exactly as passed, null included; no copy is taken, so later changes to
     * that UserBean show through getUser.
     */
    public void setUser(UserBean user) {
        this.userinfo = user;
    }

    /**
     * Static nested, so an instance needs no enclosing GameRefreshInfo; every member is a private
     * field with a matching getter and setter and no logic in between.
     */
    public static class GameBean {

        /**
         * The int fields of this class start at 0 when never set, so reading 0 cannot tell an
         * absent value from a real zero; the String fields start at null.
         */
        private int gameId;
        private String gameLogoImg;
        private String gameName;
        private int gameTaskId;
        private String packageName;
        private String shortDescribe;
        private int gameRewardCoins;
        /**
         * gameRewardCoins above is an int while gameRewardBeans is Object, so the two come back
         * with different types, and this one needs a check or cast before any arithmetic.
         */
        private Object gameRewardBeans;
        /**
         * startTime, endTime and stoptime are all plain strings with no parsing or format check,
         * so ordering or comparing them as times is left to the caller.
         */
        private String startTime;
        private String endTime;
        private String taskrule;
        private String oldRegurl;
        /**
         * gameFlag and gameSort are Strings rather than numbers, so any comparison or sort on them
         * is textual unless the caller converts them first.
         */
        private String gameFlag;
        private String downloadUrl;
        private String gameSort;
        /**
         * accountActive is an int while accountAshx beside it is a String; both are stored without
         * validation.
         */
        private int accountActive;
        private String accountAshx;
        /**
         * key and refreshKey are stored independently; setting one never changes the other, and
         * both read null until set.
         */
        private String key;
        private String refreshKey;
        /**
         * limitusercount is an int with no bound check, so negative or zero values are stored
         * exactly as given.
         */
        private int limitusercount;
        private String stoptime;
        /**
         * The only field in the whole class tree given an initial value: because it starts as an
         * empty string, getLoginurl returns non-null on a fresh instance, unlike every other
         * String here.
         */
        private String loginurl="";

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

        public int getGameTaskId() {
            return gameTaskId;
        }

        public void setGameTaskId(int gameTaskId) {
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

        /**
         * Returns the stored reference with no conversion, so the caller gets back whatever type
         * was passed to setGameRewardBeans.
         */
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

        public String getLoginurl() {
            return loginurl;
        }

        /**
         * Passing null replaces the empty-string default, after which getLoginurl returns null
         * like any other unset String.
         */
        public void setLoginurl(String loginurl) {
            this.loginurl = loginurl;
        }
    }

    /**
     * Static nested record of one user's values: ids and counters are ints, several fields are
     * typed Object, and no field is derived from another.
     */
    public static class UserBean {

        /**
         * id, linkid, apptaskid, taskid and userid are five separate int identifiers, each 0 until
         * set, and nothing here checks that they refer to each other.
         */
        private int id;
        private int linkid;
        /**
         * busid, loginname, regtime, headerurl, the six norewardlistid fields and cooperTaskAPP
         * are typed Object, so they accept any value and hand it back uncast, null by default.
         */
        private Object busid;
        private int apptaskid;
        private int taskid;
        private int userid;
        /**
         * loginname is Object while username, gameusername and gamenickname are Strings, so only
         * the latter can be used as text without a cast.
         */
        private Object loginname;
        private String username;
        private String gameusername;
        private String gamenickname;
        private String servername;
        private String imei;
        private String gameuserid;
        /**
         * updatetime is a String while regtime further down is Object, so the two time values come
         * back with different types.
         */
        private String updatetime;
        /**
         * The six numbered stepid fields are separate ints rather than an array, so code that
         * walks them must name each one, and a seventh would need a new field and accessor pair.
         */
        private int stepid1;
        private int stepid2;
        private int stepid3;
        private int stepid4;
        private int stepid5;
        private int stepid6;
        /**
         * Numbered 1 to 6 like stepid, but nothing here ties steplevelN to stepidN; keeping
         * matching pairs consistent is up to whoever sets them.
         */
        private int steplevel1;
        private int steplevel2;
        private int steplevel3;
        private int steplevel4;
        private int steplevel5;
        private int steplevel6;
        /**
         * recharge is a plain int; no range or sign check is made when it is set.
         */
        private int recharge;
        private String phone;
        /**
         * hasreachstep and totalstep are set independently, and nothing checks that the first
         * stays at or below the second or that either is non-negative.
         */
        private int hasreachstep;
        private int totalstep;
        private Object regtime;
        private int pickreward;
        /**
         * These is-prefixed values are ints, so any integer is accepted rather than just 0 and 1,
         * and a never-set one reads 0.
         */
        private int ispickall;
        private int isdel;
        private int isold;
        private int isblack;
        private String remark;
        private Object headerurl;
        /**
         * Six numbered Object fields following the same 1-to-6 numbering as the step fields; each
         * is set and read on its own.
         */
        private Object norewardlistid1;
        private Object norewardlistid2;
        private Object norewardlistid3;
        private Object norewardlistid4;
        private Object norewardlistid5;
        private Object norewardlistid6;
        /**
         * Unlike its all-lowercase neighbours this name is mixed case, and the accessors follow it
         * as getCooperTaskAPP and setCooperTaskAPP.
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
         * Returns the Object as stored; callers that need a time value must check its runtime type
         * first.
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
     * Static nested record whose fields are declared in alphabetical order while the accessors
     * below follow a different order, so find a member by name rather than by position.
     */
    public static class StepBean {


        private int attachmainid;
        private int calctype;
        /**
         * coins, contractmoney, expreward, extrabeans and extracoins are all typed Object, so no
         * numeric type is enforced and a value must be cast before arithmetic.
         */
        private Object coins;
        private Object contractmoney;
        private Object demandlevel;
        private Object expreward;
        private Object extrabeans;
        private Object extracoins;
        private Object finid;
        /**
         * Held verbatim as a String; nothing here escapes, trims or parses the content.
         */
        private String htmlcontent;
        private int id;
        /**
         * Flag-like fields are split by type. isenable, isrewardfriend and isshowapprank are ints
         * that read 0 when unset, while ispercent, isrecharge and isshowrank are Object and read
         * null when unset.
         */
        private int isenable;
        private Object ispercent;
        private Object isrecharge;
        private int isrewardfriend;
        private int isshowapprank;
        private Object isshowrank;
        private String name;
        private Object pickstate;
        /**
         * querythirdurl and queryurl are two separate strings with no format check; setting one
         * leaves the other untouched.
         */
        private String querythirdurl;
        private String queryurl;
        /**
         * The three numbered sample fields are independent Object slots, each null until its own
         * setter runs.
         */
        private Object sampleimg1;
        private Object sampleimg2;
        private Object sampleimg3;
        private String shortname;
        /**
         * step, stepname and steps are distinct Object fields despite the similar names; setSteps
         * changes only steps.
         */
        private Object step;
        private Object steplistid;
        private Object stepname;
        private Object steps;
        private int steptype;
        /**
         * stepviewname is a String while stepviewtype below is an int, so when unset they read
         * null and 0 respectively.
         */
        private String stepviewname;

        private int stepviewtype;
        /**
         * submitformate is a String kept beside the int submittype; the class does not check that
         * the two agree.
         */
        private String submitformate;
        private int submittype;
        private int taskappid;
        private int taskid;

        /**
         * Returns the stored Object without conversion; the type it holds depends entirely on what
         * was passed to setSteps.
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
         * As with every Object field in this class, returns null until setPickstate has stored a
         * value.
         */
        public Object getPickstate() {
            return pickstate;
        }

        public void setPickstate(Object pickstate) {
            this.pickstate = pickstate;
        }
    }

}
