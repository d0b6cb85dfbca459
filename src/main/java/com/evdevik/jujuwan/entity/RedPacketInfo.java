/*
 * Holds the result of claiming a red packet: a type code, the claimed money, the packet's totals,
 * and two lists of claims that share one entry type. The type code tells a caller which of the
 * other fields to read. Nothing here ties the fields together.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

/**
 * A claimed red packet: type 0/1 claimed (money), 2 all gone; redInfo the packet, myInfo and list the claims.
 */
public class RedPacketInfo {
    /**
     * A plain int with no range check, 0 when never set.
     */
    private int type;
    /**
     * Held as a double, so values are binary approximations. Format them before display rather
     * than comparing them with ==.
     */
    private double money;
    /**
     * Null until set, whatever the type code says.
     */
    private RedInfoBean redInfo;
    /**
     * Both myInfo and list hold ListBean entries, and each list can be null or empty on its own.
     */
    private List<ListBean> myInfo;
    private List<ListBean> list;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public RedInfoBean getRedInfo() {
        return redInfo;
    }

    public void setRedInfo(RedInfoBean redInfo) {
        this.redInfo = redInfo;
    }

    public List<ListBean> getMyInfo() {
        return myInfo;
    }

    public void setMyInfo(List<ListBean> myInfo) {
        this.myInfo = myInfo;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Counts are ints and amounts are doubles. Nothing ties overNum to num or lastAmount to
     * amount.
     */
    public static class RedInfoBean {
        private int num;
        private int overNum;
        private double amount;
        private double lastAmount;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getOverNum() {
            return overNum;
        }

        public void setOverNum(int overNum) {
            this.overNum = overNum;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getLastAmount() {
            return lastAmount;
        }

        public void setLastAmount(double lastAmount) {
            this.lastAmount = lastAmount;
        }
    }

    /**
     * Has the same fields as RedPacketRecord.ListBean but is a separate type, so the two are not
     * interchangeable.
     */
    public static class ListBean {
        private String username;
        /**
         * A raw date string, with no parsing done here.
         */
        private String createdate;
        private double money;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }
    }
}
