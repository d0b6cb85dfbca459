/*
 * Holds a rate string plus a list of recharge tiers, each pairing a money amount with shell and
 * value counts. It has only getters and setters.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

public class ReChargrEnum {

    /**
     * Kept as a String, so the caller must parse it before doing any arithmetic with it.
     */
    private String rate;
    private List<ShellRechargeEnumBean> shellRechargeEnum;

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public List<ShellRechargeEnumBean> getShellRechargeEnum() {
        return shellRechargeEnum;
    }

    public void setShellRechargeEnum(List<ShellRechargeEnumBean> shellRechargeEnum) {
        this.shellRechargeEnum = shellRechargeEnum;
    }

    public static class ShellRechargeEnumBean {

        /**
         * money is a double while shell and value are int. An amount such as 0.1 is stored as a
         * binary approximation and needs rounding before display or equality checks.
         */
        private double money;
        private int shell;
        private int value;

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public int getShell() {
            return shell;
        }

        public void setShell(int shell) {
            this.shell = shell;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

    }
}
