/*
 * A mutable holder for five long amounts: balance and interest for coins and for beans, plus a
 * beans interest figure for the previous day. There is no logic, so each getter returns what its
 * setter last stored, and a field that was never set reads as 0.
 */
package com.evdevik.jujuwan.entity;

public class PolyData {

    /**
     * All five amounts are long, so values above the int limit of 2,147,483,647 are stored without
     * overflow.
     */
    private long vaultCoinsBalance;
    private long vaultCoinsInterest;
    private long vaultBeansInterestYesterday;
    private long vaultBeansBalance;
    private long vaultBeansInterest;

    public long getVaultCoinsBalance() {
        return vaultCoinsBalance;
    }

    public void setVaultCoinsBalance(long vaultCoinsBalance) {
        this.vaultCoinsBalance = vaultCoinsBalance;
    }

    public long getVaultCoinsInterest() {
        return vaultCoinsInterest;
    }

    public void setVaultCoinsInterest(long vaultCoinsInterest) {
        this.vaultCoinsInterest = vaultCoinsInterest;
    }

    public long getVaultBeansInterestYesterday() {
        return vaultBeansInterestYesterday;
    }

    public void setVaultBeansInterestYesterday(long vaultBeansInterestYesterday) {
        this.vaultBeansInterestYesterday = vaultBeansInterestYesterday;
    }

    public long getVaultBeansBalance() {
        return vaultBeansBalance;
    }

    public void setVaultBeansBalance(long vaultBeansBalance) {
        this.vaultBeansBalance = vaultBeansBalance;
    }

    public long getVaultBeansInterest() {
        return vaultBeansInterest;
    }

    public void setVaultBeansInterest(long vaultBeansInterest) {
        this.vaultBeansInterest = vaultBeansInterest;
    }


}
