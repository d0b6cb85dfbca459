/*
 * Pairs an open time with a gain or loss figure, both longs that read 0 until set.
 */
package com.fr.jjw.speedtwentyeight.beans;

public class SpeedTwentyEightMyBetDaylInfo {

    private long betopentime;
    private long gainorloss;

    public long getBetopentime() {
        return betopentime;
    }

    public void setBetopentime(long betopentime) {
        this.betopentime = betopentime;
    }

    public long getGainorloss() {
        return gainorloss;
    }

    public void setGainorloss(long gainorloss) {
        this.gainorloss = gainorloss;
    }
}
