/*
 * Holds the bet state of one selectable number on a betting screen: a checked flag, a default
 * amount, a real amount, amounts for the last period and last time, the number as text and its
 * odds. The real amount is the only value with a rule: setRealAccount caps it at 30,000,000.
 */
package com.fr.jjw.luckysixteen.beans;

public class LuckySixteenBetAcitivityInfo {

    private boolean checked;
    /**
     * This and lastTimeAccount are not set by either constructor, so they start at 0 until their
     * setters run.
     */
    private int lastPeriodAccount;
    private int lastTimeAccount;
    private int defaultAccount;
    /**
     * A long, although the five-argument constructor accepts it as an int and widens it.
     */
    private long realAccount;
    private String number;
    private double odds;

    public LuckySixteenBetAcitivityInfo() {

    }

    /**
     * Assigns all five values directly; the 30,000,000 ceiling is applied only when setRealAccount
     * is called.
     */
    public LuckySixteenBetAcitivityInfo(String Number, boolean isChecked, int DefaultAccount, int RealAccount, double Odds) {
        this.number = Number;
        this.checked = isChecked;
        this.defaultAccount = DefaultAccount;
        this.realAccount = RealAccount;
        this.odds = Odds;

    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean isChecked) {
        this.checked = isChecked;
    }

    public int getDefaultAccount() {
        return defaultAccount;
    }

    public void setDefaultAccount(int account) {
        this.defaultAccount = account;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String Number) {
        this.number = Number;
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

    public void setRealAccount(long realAccount) {
        // Clamps from above only: 45,000,000 is stored as 30,000,000 and 29,999,999 unchanged.
        // There is no lower bound, so negative amounts are kept.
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
