/*
 * Holds one day's betting summary as an open time and a gain-or-loss amount, both longs with no
 * further rules.
 */
package com.fr.jjw.luckysixteen.beans;

public class LuckySixteenMyBetDaylInfo {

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
