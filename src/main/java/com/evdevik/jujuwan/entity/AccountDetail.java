/*
 * Carries an account's current total and its list of money records. Each record has an amount, a
 * text and an update time kept as the string sent.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

/**
 * Account records and the current balance.
 */
public class AccountDetail {
    private double totalMoney;
    /**
     * Null until set, so an absent list reads as null, not as an empty list.
     */
    private List<Account> list;

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public List<Account> getList() {
        return list;
    }

    public void setList(List<Account> list) {
        this.list = list;
    }

    public static class Account {
        private double money;
        private String info;
        /**
         * Kept as the string received; nothing here parses it as a date.
         */
        private String updateTime;

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
