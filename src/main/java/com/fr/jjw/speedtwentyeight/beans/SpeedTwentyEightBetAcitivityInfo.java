/*
 * Holds one bettable entry: its label, odds, a checked flag and three stored amounts. The amount
 * is capped only when it goes through setRealAccount.
 */
package com.fr.jjw.speedtwentyeight.beans;

public class SpeedTwentyEightBetAcitivityInfo {

    private String number;
    private double odds;
    private long realAccount;
    private boolean checked;
    private int defaultAccount;
    private int lastTimeAccount;
    private int lastPeriodAccount;
    public SpeedTwentyEightBetAcitivityInfo() {
    }

    /**
     * The account argument is stored straight into realAccount without the 30000000 cap, so
     * passing 50000000 keeps 50000000. lastTimeAccount and lastPeriodAccount start at 0.
     */
    public SpeedTwentyEightBetAcitivityInfo(String number, boolean checked, int defaultAccount, int account, double odds) {
        this.number = number;
        this.checked = checked;
        this.defaultAccount = defaultAccount;
        this.realAccount = account;
        this.odds = odds;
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

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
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

    /**
     * Any value above 30000000 is replaced by 30000000, so 45000000 becomes 30000000. 30000000
     * itself and everything lower, including zero and negatives, is kept.
     */
    public void setRealAccount(long realAccount) {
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
