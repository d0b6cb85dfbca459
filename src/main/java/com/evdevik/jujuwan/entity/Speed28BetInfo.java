/*
 * Holds the state of one bet choice: its number and odds as strings, a checked flag and several
 * amounts. Only setRealAccount caps its amount, while the default, last-time and last-period
 * amounts are stored as given.
 */
package com.evdevik.jujuwan.entity;

public class Speed28BetInfo {
    private String number;
    private String odds;
    /**
     * false for a new instance from the no-argument constructor, so the choice stays unchecked
     * until setChecked or the five-argument constructor sets it.
     */
    private boolean checked;
    private long defaultAccount;
    /**
     * lastTimeAccount is an int while lastPeriodAccount is long, so copying a period amount into
     * it needs a narrowing cast, which loses values above 2,147,483,647.
     */
    private int lastTimeAccount;
    private long lastPeriodAccount;
    private long realAccount;

    public Speed28BetInfo() {
    }

    /**
     * The int amounts widen to long. account goes straight into realAccount, so the cap in
     * setRealAccount does not apply here, and the last-time and last-period amounts stay 0.
     */
    public Speed28BetInfo(String number, boolean checked, int defaultAccount, int account, String odds) {
        this.number = number;
        this.checked = checked;
        this.defaultAccount = defaultAccount;
        this.realAccount = account;
        this.odds = odds;
    }

    public boolean isChecked() {
        return checked;
    }

    // The Kotlin bet screens read and write this flag as "checked" as well as "isChecked".
    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public long getDefaultAccount() {
        return defaultAccount;
    }

    public void setDefaultAccount(long defaultAccount) {
        this.defaultAccount = defaultAccount;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getOdds() {
        return odds;
    }

    public void setOdds(String odds) {
        this.odds = odds;
    }

    public long getRealAccount() {
        return realAccount;
    }

    // Caps the amount at 30,000,000
    public void setRealAccount(long realAccount) {
        // Example: 30,000,001 is stored as 30,000,000, while 30,000,000, 500 and -5 are stored
        // unchanged because only values above the cap are clamped.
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

    public long getLastPeriodAccount() {
        return lastPeriodAccount;
    }

    public void setLastPeriodAccount(long lastAccount) {
        this.lastPeriodAccount = lastAccount;
    }
}
