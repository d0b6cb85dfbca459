/*
 * Holds one detail line: a label string, an int amount and a long gain amount.
 */
package com.fr.jjw.speedtwentyeight.beans;

public class SpeedTwentyEightLotteryDetailInfo {
    private String number;
    /**
     * Held as an int, whereas the activity classes keep realAccount as a long, so copying one into
     * the other needs a narrowing cast.
     */
    private int realAccount;
    private long gainAccount;

    public SpeedTwentyEightLotteryDetailInfo() {
    }

    /**
     * Sets only the label; realAccount and gainAccount stay 0 until their setters run.
     */
    public SpeedTwentyEightLotteryDetailInfo(String number) {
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

    @Override
    public String toString() {
        // The number is printed between single quotes, so an unset number shows as 'null'.
        return "SpeedTwentyEightLotteryDetailInfo{" +
                "number='" + number + '\'' +
                ", realAccount=" + realAccount +
                ", gainAccount=" + gainAccount +
                '}';
    }
}
