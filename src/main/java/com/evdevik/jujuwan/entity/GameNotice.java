/*
 * Holds a list of ListBean records, where each record is a flat set of ints, Strings, one
 * BigDecimal and several untyped Object values, each with one getter and one setter and no other
 * logic. Data goes in only through setters and comes out through getters. Nothing is checked,
 * converted or copied, so a reader gets exactly what a writer stored. The outer object and its
 * records share nothing except the list reference itself, and the order of calls does not matter
 * beyond setting a value before reading it.
 */
package com.evdevik.jujuwan.entity;

import java.math.BigDecimal;
import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so list starts as null and a reader must check
 * for null before iterating.
 */
public class GameNotice {

    private List<ListBean> list;

    /**
     * Returns the stored list reference itself, so adding or removing entries through it changes
     * what this object holds.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the given reference as is, including null or an empty list; no copy is made, so later
     * changes made by the caller show through here.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Declared static, so records can be created without an enclosing GameNotice; every field
     * keeps its Java default until its setter runs.
     */
    public  static class ListBean {

        /**
         * The int fields default to 0, so a stored 0 cannot be told apart from a value that was
         * never set.
         */
        private int id;
        private int gameid;
        private String appname;
        private int tasktype;
        /**
         * The accessors getPeroid and setPeroid follow this spelling, so any code that looks the
         * value up by accessor name depends on it.
         */
        private int peroid;
        private int pushtype;
        /**
         * String fields default to null and are stored without trimming, length limits or format
         * checks.
         */
        private String taskrule;
        private String logoimg;
        private String packagename;
        private String softsize;
        private String downloadurl;
        private String tryscope;
        /**
         * begintime and endtime are kept as raw text, so ordering them or doing date arithmetic
         * requires the caller to parse them first.
         */
        private String begintime;
        private String endtime;
        private String syscomment;
        private String trystrategy;
        private String regurl;
        /**
         * isforbidequip, isautotask, isenable and ishot are ints, not booleans, and any value is
         * accepted, so readers must decide how to treat values other than 0 and 1.
         */
        private int isforbidequip;
        private int isautotask;
        private int isenable;
        private int pageviewtype;
        private int ishot;
        /**
         * istrailer and the Object fields from updateTime down accept any value, including null,
         * so callers must check the runtime type before casting.
         */
        private Object istrailer;
        private int ordernum;
        private int busid;
        /**
         * An int holds at most 2147483647; larger amounts cannot be stored in this field.
         */
        private int contractamount;
        /**
         * BigDecimal keeps exact decimal digits: 0.1 plus 0.2 gives 0.3, whereas double arithmetic
         * gives 0.30000000000000004. The field defaults to null, so calling its methods before
         * setTryreward throws NullPointerException.
         */
        private BigDecimal tryreward;
        private String shortdescription;
        private Object updateTime;
        private Object stepmainid;
        private Object name;
        private Object stepviewtype;
        private Object shortname;
        private Object submitformate;
        /**
         * mainList and raceList are typed as Object rather than List, so no element type is
         * enforced and readers must cast.
         */
        private Object mainList;
        private Object raceList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGameid() {
            return gameid;
        }

        public void setGameid(int gameid) {
            this.gameid = gameid;
        }

        public String getAppname() {
            return appname;
        }

        public void setAppname(String appname) {
            this.appname = appname;
        }

        public int getTasktype() {
            return tasktype;
        }

        public void setTasktype(int tasktype) {
            this.tasktype = tasktype;
        }

        public int getPeroid() {
            return peroid;
        }

        public void setPeroid(int peroid) {
            this.peroid = peroid;
        }

        public int getPushtype() {
            return pushtype;
        }

        public void setPushtype(int pushtype) {
            this.pushtype = pushtype;
        }

        public String getTaskrule() {
            return taskrule;
        }

        public void setTaskrule(String taskrule) {
            this.taskrule = taskrule;
        }

        public String getLogoimg() {
            return logoimg;
        }

        public void setLogoimg(String logoimg) {
            this.logoimg = logoimg;
        }

        public String getPackagename() {
            return packagename;
        }

        public void setPackagename(String packagename) {
            this.packagename = packagename;
        }

        public String getSoftsize() {
            return softsize;
        }

        public void setSoftsize(String softsize) {
            this.softsize = softsize;
        }

        public String getDownloadurl() {
            return downloadurl;
        }

        public void setDownloadurl(String downloadurl) {
            this.downloadurl = downloadurl;
        }

        public String getTryscope() {
            return tryscope;
        }

        public void setTryscope(String tryscope) {
            this.tryscope = tryscope;
        }

        public String getBegintime() {
            return begintime;
        }

        public void setBegintime(String begintime) {
            this.begintime = begintime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getSyscomment() {
            return syscomment;
        }

        public void setSyscomment(String syscomment) {
            this.syscomment = syscomment;
        }

        public String getTrystrategy() {
            return trystrategy;
        }

        public void setTrystrategy(String trystrategy) {
            this.trystrategy = trystrategy;
        }

        public String getRegurl() {
            return regurl;
        }

        public void setRegurl(String regurl) {
            this.regurl = regurl;
        }

        public int getIsforbidequip() {
            return isforbidequip;
        }

        public void setIsforbidequip(int isforbidequip) {
            this.isforbidequip = isforbidequip;
        }

        public int getIsautotask() {
            return isautotask;
        }

        public void setIsautotask(int isautotask) {
            this.isautotask = isautotask;
        }

        public int getIsenable() {
            return isenable;
        }

        public void setIsenable(int isenable) {
            this.isenable = isenable;
        }

        public int getPageviewtype() {
            return pageviewtype;
        }

        public void setPageviewtype(int pageviewtype) {
            this.pageviewtype = pageviewtype;
        }

        public int getIshot() {
            return ishot;
        }

        public void setIshot(int ishot) {
            this.ishot = ishot;
        }

        public Object getIstrailer() {
            return istrailer;
        }

        public void setIstrailer(Object istrailer) {
            this.istrailer = istrailer;
        }

        public int getOrdernum() {
            return ordernum;
        }

        public void setOrdernum(int ordernum) {
            this.ordernum = ordernum;
        }

        public int getBusid() {
            return busid;
        }

        public void setBusid(int busid) {
            this.busid = busid;
        }

        public int getContractamount() {
            return contractamount;
        }

        public void setContractamount(int contractamount) {
            this.contractamount = contractamount;
        }

        public String getShortdescription() {
            return shortdescription;
        }

        public void setShortdescription(String shortdescription) {
            this.shortdescription = shortdescription;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public Object getStepmainid() {
            return stepmainid;
        }

        public void setStepmainid(Object stepmainid) {
            this.stepmainid = stepmainid;
        }

        public Object getName() {
            return name;
        }

        public void setName(Object name) {
            this.name = name;
        }

        public Object getStepviewtype() {
            return stepviewtype;
        }

        public void setStepviewtype(Object stepviewtype) {
            this.stepviewtype = stepviewtype;
        }

        public Object getShortname() {
            return shortname;
        }

        public void setShortname(Object shortname) {
            this.shortname = shortname;
        }

        public Object getSubmitformate() {
            return submitformate;
        }

        public void setSubmitformate(Object submitformate) {
            this.submitformate = submitformate;
        }

        public Object getMainList() {
            return mainList;
        }

        public void setMainList(Object mainList) {
            this.mainList = mainList;
        }

        public Object getRaceList() {
            return raceList;
        }

        public void setRaceList(Object raceList) {
            this.raceList = raceList;
        }

        /**
         * Returns the stored reference; BigDecimal is immutable, so sharing it cannot change this
         * record's value.
         */
        public BigDecimal getTryreward() {
            return tryreward;
        }

        public void setTryreward(BigDecimal tryreward) {
            this.tryreward = tryreward;
        }
    }
}
