/*
 * Carries the same seven fields, the same constructors and the same realAccount clamp as
 * HappyThirtySixBetAcitivityInfo. The two classes share no supertype, so moving data between them
 * means copying each field separately.
 */
package com.fr.jjw.happythirtysix.beans;

public class HappyThirtySixCustomPatternAcitivityInfo {

    private int number;
    private boolean checked;
    private int defaultAccount;
    private long realAccount;
    private double odds;
    private int lastTimeAccount;
    private int lastPeriodAccount;

    /**
     * Assigns realAccount directly from the int argument, so the setter's clamp does not run here;
     * 40,000,000 stays 40,000,000 and the two last-amount fields stay 0.
     */
    public HappyThirtySixCustomPatternAcitivityInfo(int number, boolean checked, int defaultAccount, int realAccount, double odds ) {
        this.number = number;
        this.checked = checked;
        this.defaultAccount = defaultAccount;
        this.realAccount = realAccount;
        this.odds = odds;
    }

    /**
     * All fields keep their Java defaults until setters are called.
     */
    public HappyThirtySixCustomPatternAcitivityInfo() {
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
        // The comparison is strict: 30,000,001 is stored as 30,000,000, while 30,000,000, 0 and -5
        // are kept exactly as passed.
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
