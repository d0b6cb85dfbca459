/*
 * Holds one item's identity, app and reward fields, a begin and end time, and lists of the same
 * MAINLIST and RACELIST types that TaskDetailInfo.TASK uses, so list contents can be shared
 * between both holders. Every member is a plain field with a getter and setter.
 */
package com.fr.jjw.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable like TaskDetailInfo; its raceList and mainList elements come from that class, so
 * those nested types must stay Serializable for instances here to serialize.
 */
public class ThirdFragmentInfo implements Serializable{

    private int id;
    private boolean isautotask;
    private String logoimg;
    private String shortdescription;
    private String appname;
    private int tasktype;
    /**
     * tryreward is long here but double in TaskDetailInfo.TASK; a value such as 2.5 cannot be held
     * here without losing the fraction.
     */
    private long tryreward;
    private int pushtype;
    private String regurl;
    private String packagename;

    public long getEndtime() {
        return endtime;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }

    /**
     * endtime and begintime default to 0 when never set, and no check ties one to the other.
     */
    private long endtime;
    public long getBegintime() {
        return begintime;
    }

    public void setBegintime(long begintime) {
        this.begintime = begintime;
    }

    private long begintime;
    /**
     * Returns the stored list reference, not a copy; null until setRaceList is called.
     */
    public List<TaskDetailInfo.RACELIST> getRaceList() {
        return raceList;
    }

    public void setRaceList(List<TaskDetailInfo.RACELIST> raceList) {
        this.raceList = raceList;
    }

    private List<TaskDetailInfo.RACELIST> raceList;
    /**
     * isIsautotask and isautotask below both return the same isautotask field, so either gives the
     * same result.
     */
    public boolean isIsautotask() {
        return isautotask;
    }

    public List<TaskDetailInfo.MAINLIST> getMainList() {
        return mainList;
    }

    public void setMainList(List<TaskDetailInfo.MAINLIST> mainList) {
        this.mainList = mainList;
    }

    private List<TaskDetailInfo.MAINLIST> mainList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isautotask() {
        return isautotask;
    }

    public void setIsautotask(boolean isautotask) {
        this.isautotask = isautotask;
    }

    public String getLogoimg() {
        return logoimg;
    }

    public void setLogoimg(String logoimg) {
        this.logoimg = logoimg;
    }

    public String getShortdescription() {
        return shortdescription;
    }

    public void setShortdescription(String shortdescription) {
        this.shortdescription = shortdescription;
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

    public long getTryreward() {
        return tryreward;
    }

    public void setTryreward(long tryreward) {
        this.tryreward = tryreward;
    }

    public int getPushtype() {
        return pushtype;
    }

    public void setPushtype(int pushtype) {
        this.pushtype = pushtype;
    }

    public String getRegurl() {
        return regurl;
    }

    public void setRegurl(String regurl) {
        this.regurl = regurl;
    }

    public String getPackagename() {
        return packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public String getDownloadurl() {
        return downloadurl;
    }

    public void setDownloadurl(String downloadurl) {
        this.downloadurl = downloadurl;
    }

    public double getSoftsize() {
        return softsize;
    }

    public void setSoftsize(double softsize) {
        this.softsize = softsize;
    }

    /**
     * Declared after their accessors; softsize is a double while tryreward above is long.
     */
    private String downloadurl;
    private double softsize;

}
