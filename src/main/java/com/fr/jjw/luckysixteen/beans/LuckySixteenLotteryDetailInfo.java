/*
 * Holds one number's line in a round's detail: the number as text, the amount bet as an int and
 * the amount gained as a long. The two amounts have different ranges, and the gained value can
 * exceed what the bet field holds.
 */
package com.fr.jjw.luckysixteen.beans;

public class LuckySixteenLotteryDetailInfo {
    private String number;
    private int realAccount;
    private long gainAccount;

    public LuckySixteenLotteryDetailInfo() {

    }

    /**
     * Sets only the number; realAccount and gainAccount stay at 0 until their setters are called.
     */
    public LuckySixteenLotteryDetailInfo(String number) {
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
        // The number is printed in single quotes and the two amounts without them.
        return "SpeedTwentyEightLotteryDetailInfo{" +
                "number='" + number + '\'' +
                ", realAccount=" + realAccount +
                ", gainAccount=" + gainAccount +
                '}';
    }
}
