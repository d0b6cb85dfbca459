/*
 * Holds the state of one selectable number in a custom pattern. It mirrors
 * LuckyTwentyEightBetAcitivityInfo field for field: a label, a checked flag, odds, a default
 * amount, a real amount and two earlier amounts. Only setRealAccount changes its input, capping it
 * at 30000000.
 */
package com.fr.jjw.luckytwentyeight.beans;

public class LuckyTwentyEightCustomPatternAcitivityInfo {
    private String number;
    private boolean checked;
    private double odds;

    private int defaultAccount;
    private long realAccount;

    private int lastTimeAccount;
    private int lastPeriodAccount;

    public LuckyTwentyEightCustomPatternAcitivityInfo() {}

    /**
     * Stores account into realAccount as a widened long; the two earlier amounts stay 0.
     */
    public LuckyTwentyEightCustomPatternAcitivityInfo(String number, boolean checked, int defaultAccount, int account, double odds)
    {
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
     * A value over 30000000, such as 31000000, becomes 30000000; anything at or below the cap is
     * kept as given.
     */
    public void setRealAccount(long realAccount) {
        if (realAccount > 30000000)
        {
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
