/*
 * Pairs a betopentime long with a gainorloss long, both 0 until set. There is no equals override,
 * so two instances holding the same values are not equal.
 */
package com.fr.jjw.happythirtysix.beans;

public class HappyThirtySixMyBetDaylInfo {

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
