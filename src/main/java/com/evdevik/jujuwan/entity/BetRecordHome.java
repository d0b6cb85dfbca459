/*
 * Carries summary figures for bet records: a total, today's and the month's gain, today's issue
 * count and a monthly win rate. Each figure has a plain getter and setter, with no validation.
 */
package com.evdevik.jujuwan.entity;

public class BetRecordHome {


    private int total;
    private int todayGain;
    private int todayIssueNum;
    private int monthGain;
    /**
     * The only floating-point field, and no range is enforced, so its scale is whatever the setter
     * receives.
     */
    private double monthWinRate;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTodayGain() {
        return todayGain;
    }

    public void setTodayGain(int todayGain) {
        this.todayGain = todayGain;
    }

    public int getTodayIssueNum() {
        return todayIssueNum;
    }

    public void setTodayIssueNum(int todayIssueNum) {
        this.todayIssueNum = todayIssueNum;
    }

    public int getMonthGain() {
        return monthGain;
    }

    public void setMonthGain(int monthGain) {
        this.monthGain = monthGain;
    }

    public double getMonthWinRate() {
        return monthWinRate;
    }

    public void setMonthWinRate(double monthWinRate) {
        this.monthWinRate = monthWinRate;
    }
}
