/*
 * Pairs a long open time with a long gain or loss, both 0 until set.
 */
package com.fr.jjw.luckytwentyeight.beans;

public class LuckyTwentyEightMyBetDaylInfo {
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
