/*
 * Holds a walked-step total, a reward sum and a trend list of longs. Nothing checks how many trend
 * entries there are or whether they add up to the totals.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

public class StepRecordWeek {

    private int walkNum;
    private int sumReward;
    private List<Long> trend;

    public int getWalkNum() {
        return walkNum;
    }

    public void setWalkNum(int walkNum) {
        this.walkNum = walkNum;
    }

    public int getSumReward() {
        return sumReward;
    }

    public void setSumReward(int sumReward) {
        this.sumReward = sumReward;
    }

    public List<Long> getTrend() {
        return trend;
    }

    public void setTrend(List<Long> trend) {
        this.trend = trend;
    }
}
