/*
 * Holds two int values, coins and totalMoney, with plain accessors. Both read 0 until set, and
 * nothing links one to the other.
 */
package com.evdevik.jujuwan.entity;

public class WithdrawalInfo {

    private int coins;
    private int totalMoney;

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public int getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(int totalMoney) {
        this.totalMoney = totalMoney;
    }
}
