/*
 * Holds the state of one selectable bet number: its label, a checked flag, odds, a default amount,
 * the real amount and two earlier amounts. setRealAccount caps the real amount at 30000000 on
 * every call. The other setters store their values as given.
 */
package com.fr.jjw.luckytwentyeight.beans;

public class LuckyTwentyEightBetAcitivityInfo {
    private String number;
    private boolean checked;
    private double odds;

    private int defaultAccount;
    private long realAccount;

    private int lastTimeAccount;
    private int lastPeriodAccount;

    public LuckyTwentyEightBetAcitivityInfo() {}

    /**
     * The int account is widened to long and stored straight into realAccount; lastTimeAccount and
     * lastPeriodAccount stay 0.
     */
    public LuckyTwentyEightBetAcitivityInfo(String number, boolean checked, int defaultAccount, int account, double odds)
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
     * Caps at 30000000: 45000000 is stored as 30000000, while 30000000 itself and any smaller
     * value, including negatives, pass through unchanged.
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
