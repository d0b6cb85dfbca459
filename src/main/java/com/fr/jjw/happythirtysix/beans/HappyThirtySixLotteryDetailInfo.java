/*
 * Holds a number with a real amount and a gain amount. The one-argument constructor sets only the
 * number and leaves both amounts at 0 until their setters run.
 */
package com.fr.jjw.happythirtysix.beans;

public class HappyThirtySixLotteryDetailInfo {

    private int number;
    private int realAccount;
    private long gainAccount;

    public HappyThirtySixLotteryDetailInfo(int number) {
        super();
        this.number = number;
    }

    public HappyThirtySixLotteryDetailInfo() {
        super();
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getRealAccount() {
        return realAccount;
    }

    public void setRealAccount(int realAccount) {
        this.realAccount = realAccount;
    }

    public long getGainAccount() {
        return gainAccount;
    }

    public void setGainAccount(long gainAccount) {
        this.gainAccount = gainAccount;
    }

    @Override
    public String toString() {
        // number is printed inside single quotes even though it is an int; for number 5, real 100
        // and gain 250 the text ends number='5', realAccount=100, gainAccount=250}.
        return "SpeedTwentyEightLotteryDetailInfo{" +
                "number='" + number + '\'' +
                ", realAccount=" + realAccount +
                ", gainAccount=" + gainAccount +
                '}';
    }
}
