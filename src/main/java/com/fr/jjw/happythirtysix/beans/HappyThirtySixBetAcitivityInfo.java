/*
 * Holds the state of one selectable bet number: a checked flag, a default amount, a real amount,
 * odds, and the last-time and last-period amounts. realAccount is a long that its setter clamps to
 * an upper limit, while the five-argument constructor stores it unchanged.
 */
package com.fr.jjw.happythirtysix.beans;

public class HappyThirtySixBetAcitivityInfo {

    /***
     * number:选中点数
     * checked：是否选中
     * defaultAccount：默认账户
     * realAccount：真实账户
     * odds：赔率
     * lastTimeAccount：上次下注
     * lastPeriodAccount:上期下注
     * */
    private int number;
    private boolean checked;
    private int defaultAccount;
    private long realAccount;
    private double odds;
    private int lastTimeAccount;
    private int lastPeriodAccount;

    /**
     * realAccount is stored straight from the int argument, without the clamp in setRealAccount,
     * so 50,000,000 passed here stays 50,000,000; lastTimeAccount and lastPeriodAccount start at
     * 0.
     */
    public HappyThirtySixBetAcitivityInfo(int number, boolean checked, int defaultAccount, int realAccount, double odds) {
        this.number = number;
        this.checked = checked;
        this.defaultAccount = defaultAccount;
        this.realAccount = realAccount;
        this.odds = odds;
    }

    /**
     * Leaves every field at its Java default: number 0, checked false, amounts 0 and odds 0.0.
     */
    public HappyThirtySixBetAcitivityInfo() {
        super();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getDefaultAccount() {
        return defaultAccount;
    }

    public void setDefaultAccount(int defaultAccount) {
        this.defaultAccount = defaultAccount;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public double getOdds() {
        return odds;
    }

    public void setOdds(double odds) {
        this.odds = odds;
    }

    public long getRealAccount() {
        return realAccount;
    }

    // Caps the amount at 30,000,000
    public void setRealAccount(long realAccount) {
        // Only values strictly above the limit change: 45,000,000 becomes 30,000,000, while
        // 30,000,000 itself and any negative amount are stored unchanged.
        if (realAccount > 30000000) {
            this.realAccount = 30000000;
        } else {
            this.realAccount = realAccount;
        }
    }

    public int getLastTimeAccount() {
        return lastTimeAccount;
    }

    public void setLastTimeAccount(int lastTimeAccount) {
        this.lastTimeAccount = lastTimeAccount;
    }

    public int getLastPeriodAccount() {
        return lastPeriodAccount;
    }

    public void setLastPeriodAccount(int lastPeriodAccount) {
        this.lastPeriodAccount = lastPeriodAccount;
    }
}
