/*
 * Holds a number label with an int real amount and a long gain amount. The one-argument
 * constructor sets only the label, leaving both amounts at 0 until their setters run.
 */
package com.fr.jjw.luckytwentyeight.beans;

public class LuckyTwentyEightLotteryDetailInfo {
    private String number;
    private int realAccount;
    private long gainAccount;

    public LuckyTwentyEightLotteryDetailInfo() {

    }

    public LuckyTwentyEightLotteryDetailInfo(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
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

    /**
     * Wraps number in single quotes, so a null label prints as 'null'.
     */
    @Override
    public String toString() {
        return "SpeedTwentyEightLotteryDetailInfo{" +
                "number='" + number + '\'' +
                ", realAccount=" + realAccount +
                ", gainAccount=" + gainAccount +
                '}';
    }
}
