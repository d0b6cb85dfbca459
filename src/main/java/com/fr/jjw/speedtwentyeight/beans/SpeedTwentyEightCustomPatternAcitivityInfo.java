/*
 * Has the same fields, constructors and accessors as SpeedTwentyEightBetAcitivityInfo but is a
 * separate type with no shared parent, so neither can be passed where the other is expected.
 * realAccount is capped only in its setter.
 */
package com.fr.jjw.speedtwentyeight.beans;

public class SpeedTwentyEightCustomPatternAcitivityInfo {

    private String number;
    private double odds;
    private long realAccount;
    private boolean checked;
    private int defaultAccount;
    private int lastTimeAccount;
    /**
     * lastTimeAccount and lastPeriodAccount change only through their setters, since no
     * constructor sets them.
     */
    private int lastPeriodAccount;
    public SpeedTwentyEightCustomPatternAcitivityInfo() {
    }

    /**
     * The account argument bypasses the cap in setRealAccount, so a value such as 40000000 is
     * stored as given. The two last-amount fields begin at 0.
     */
    public SpeedTwentyEightCustomPatternAcitivityInfo(String number, boolean checked, int defaultAccount, int account, double odds) {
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
     * Caps at 30000000, so 30000001 is stored as 30000000. Zero, negatives and anything up to the
     * cap pass through unchanged.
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
