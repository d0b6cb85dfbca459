/*
 * Serializable holder for one task listing: identifiers, display text, an image string, a reward,
 * two timing values, display-type codes and an ordered list of main steps. It has no logic of its
 * own; each field is only read and written through its plain getter and setter. A field that is
 * never set stays 0, false or null. The nested step type is an inner class, so each step object is
 * tied to an enclosing instance.
 */
package com.fr.jjw.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Uses the serialVersionUID the JVM computes from the class shape, so adding, removing or retyping
 * a field changes it and earlier serialized copies no longer load.
 */
public class OnlinePreviewInfo implements Serializable {
	//软件ID
	private int id;
	//软件名称
	private String taskname;
	//软件介绍
	private String shortdescription;
	//软件图标
	private String softimg;
	//任务奖励
	private double tryreward;
	//任务更新时间
	private long updateTime;
	//上架开始时间
	private long begintime;
	//是否显示合作推广
	private int pushtype;
	//推广渠道
	private String regurl;
	//页面显示类型
	private int pageviewtype;
	//软件名称
	private String softname;
	//软件标识
	private String softlocation;
	//任务大步骤列表
	private List<ADSTEPMAINLIST> adStepmainList;
	//是否增加自动任务图标
	private boolean isautotask;


	/**
	 * Returns the stored list itself rather than a copy, so sorting or editing the result changes
	 * this object; the result is null until the setter runs.
	 */
	public List<ADSTEPMAINLIST> getAdStepmainList() {
		return adStepmainList;
	}

	public void setAdStepmainList(List<ADSTEPMAINLIST> adStepmainList) {
		this.adStepmainList = adStepmainList;
	}

	public long getBegintime() {
		return begintime;
	}

	public void setBegintime(long begintime) {
		this.begintime = begintime;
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

	/**
	 * The reward is a double, so sums of rewards can carry binary rounding, e.g. 0.1 + 0.2 gives
	 * 0.30000000000000004; round before display.
	 */
	public double getTryreward() {
		return tryreward;
	}

	public void setTryreward(double tryreward) {
		this.tryreward = tryreward;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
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

	public boolean isautotask() {
		return isautotask;
	}

	public void setIsautotask(boolean isautotask) {
		this.isautotask = isautotask;
	}

	/**
	 * As a non-static inner class, each step keeps a hidden reference to an OnlinePreviewInfo and
	 * can only be created through one, as outer.new ADSTEPMAINLIST(); serializing a step also
	 * writes that enclosing object.
	 */
	public class ADSTEPMAINLIST implements Serializable{
		//任务大步骤ID
		private int id;
		//任务大步骤名称
		private String stepmainname;
		//页面显示类型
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
