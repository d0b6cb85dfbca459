/*
 * Holds one named, user-owned betting configuration as a plain mutable record. Each field is read
 * and written only through its matching getter and setter, with no checks, defaults or derived
 * values. Most numeric-looking settings are typed Object, so the class accepts whatever value a
 * caller or mapper stores there and leaves interpretation to the reader.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

public class Speed28DiyBeans {

    private int id;
    /**
     * Like most settings below, this is typed Object. The stored runtime type is unchecked, so a
     * caller must test and cast it before comparing or doing arithmetic, and an unset value is
     * null rather than 0.
     */
    private Object userId;
    private String name;
    private Object betStartNumber;
    private Object betCount;
    private Object betTotalCount;
    private Object lowBeans;
    private Object highBeans;
    private Object winModel;
    private Object lossModel;
    /**
     * With id, this is the only primitive field. When never set it reads as 0, not null, so an
     * absent value cannot be told apart from a real zero.
     */
    private int totalBeans;
    private Object isOpened;
    private Object betDataType;
    private Object betPlat;
    private Object betPattern;
    /**
     * A nested list, with one inner list of integers per entry. The getter hands back this same
     * reference, so changes a caller makes to it show up in this object; it is null until set.
     */
    private List<List<Integer>> userBetResult;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getUserId() {
        return userId;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getBetStartNumber() {
        return betStartNumber;
    }

    public void setBetStartNumber(Object betStartNumber) {
        this.betStartNumber = betStartNumber;
    }

    public Object getBetCount() {
        return betCount;
    }

    public void setBetCount(Object betCount) {
        this.betCount = betCount;
    }

    public Object getBetTotalCount() {
        return betTotalCount;
    }

    public void setBetTotalCount(Object betTotalCount) {
        this.betTotalCount = betTotalCount;
    }

    public Object getLowBeans() {
        return lowBeans;
    }

    public void setLowBeans(Object lowBeans) {
        this.lowBeans = lowBeans;
    }

    public Object getHighBeans() {
        return highBeans;
    }

    public void setHighBeans(Object highBeans) {
        this.highBeans = highBeans;
    }

    public Object getWinModel() {
        return winModel;
    }

    public void setWinModel(Object winModel) {
        this.winModel = winModel;
    }

    public Object getLossModel() {
        return lossModel;
    }

    public void setLossModel(Object lossModel) {
        this.lossModel = lossModel;
    }

    public int getTotalBeans() {
        return totalBeans;
    }

    public void setTotalBeans(int totalBeans) {
        this.totalBeans = totalBeans;
    }

    public Object getIsOpened() {
        return isOpened;
    }

    public void setIsOpened(Object isOpened) {
        this.isOpened = isOpened;
    }

    public Object getBetDataType() {
        return betDataType;
    }

    public void setBetDataType(Object betDataType) {
        this.betDataType = betDataType;
    }

    public Object getBetPlat() {
        return betPlat;
    }

    public void setBetPlat(Object betPlat) {
        this.betPlat = betPlat;
    }

    public Object getBetPattern() {
        return betPattern;
    }

    public void setBetPattern(Object betPattern) {
        this.betPattern = betPattern;
    }

    public List<List<Integer>> getUserBetResult() {
        return userBetResult;
    }

    public void setUserBetResult(List<List<Integer>> userBetResult) {
        this.userBetResult = userBetResult;
    }
}
