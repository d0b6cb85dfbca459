/*
 * Describes one task preview: names and descriptions, an image and address strings, a reward, an
 * end time, several int type codes, an auto-task flag and a list of step entries. Values are only
 * stored and returned; nothing is derived, ordered or validated. Both this class and its nested
 * step type implement Serializable, so a whole preview, steps included, can be serialized as one
 * object.
 */
package com.fr.jjw.beans;

import java.io.Serializable;
import java.util.List;

public class OfflinePreviewInfo implements Serializable {

    private String taskname;
    private String shortdescription;
    private String softimg;
    private double tryreward;
    /**
     * Null until set; serializing succeeds only if the assigned List implementation and its
     * elements are serializable.
     */
    private List<ADSTEPMAINLIST> adStepmainList;
    private String regurl;
    private String softname;
    private String softlocation;
    private long endtime;
    /**
     * Unlike the long ids in the other beans, this id is an int.
     */
    private int id;
    /**
     * pushtype and pageviewtype are bare int codes; no constants or checks here restrict their
     * values, and unset they read as 0.
     */
    private int pushtype;
    private int pageviewtype;
    private boolean isautotask;

    public List<ADSTEPMAINLIST> getAdStepmainList() {
        return adStepmainList;
    }

    public void setAdStepmainList(List<ADSTEPMAINLIST> adStepmainList) {
        this.adStepmainList = adStepmainList;
    }

    public long getEndtime() {
        return endtime;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPageviewtype() {
        return pageviewtype;
    }

    public void setPageviewtype(int pageviewtype) {
        this.pageviewtype = pageviewtype;
    }

    public String getShortdescription() {
        return shortdescription;
    }

    public void setShortdescription(String shortdescription) {
        this.shortdescription = shortdescription;
    }

    public String getSoftimg() {
        return softimg;
    }

    public void setSoftimg(String softimg) {
        this.softimg = softimg;
    }

    public String getTaskname() {
        return taskname;
    }

    public void setTaskname(String taskname) {
        this.taskname = taskname;
    }

    public double getTryreward() {
        return tryreward;
    }

    public void setTryreward(double tryreward) {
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

    public String getSoftname() {
        return softname;
    }

    public void setSoftname(String softname) {
        this.softname = softname;
    }

    public String getSoftlocation() {
        return softlocation;
    }

    public void setSoftlocation(String softlocation) {
        this.softlocation = softlocation;
    }

    /**
     * The getter is named isautotask but the setter is setIsautotask, so bean tools that pair
     * accessors by name derive different property names for the two; change both together with
     * their callers.
     */
    public boolean isautotask() {
        return isautotask;
    }

    public void setIsautotask(boolean isautotask) {
        this.isautotask = isautotask;
    }

    /**
     * A non-static inner class, so each step holds a hidden reference to its enclosing
     * OfflinePreviewInfo; serializing a step also serializes that outer object, and a step can
     * only be created through an outer instance.
     */
    public class ADSTEPMAINLIST implements Serializable {
        private int id;
        private String stepmainname;
        /**
         * Like the outer type codes, stepviewtype is a bare int with no checks.
         */
        private int stepviewtype;

        public int getStepviewtype() {
            return stepviewtype;
        }

        public void setStepviewtype(int stepviewtype) {
            this.stepviewtype = stepviewtype;
        }

        public String getStepmainname() {
            return stepmainname;
        }

        public void setStepmainname(String stepmainname) {
            this.stepmainname = stepmainname;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
