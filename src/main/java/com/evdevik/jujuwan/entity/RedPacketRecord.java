/*
 * Holds the received red packets: a count, a sum and a list of entries, each with a username, a
 * date string and an amount.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

/**
 * Red packets received: how many (total), their sum and the list.
 */
public class RedPacketRecord {
    /**
     * total and sum are stored as given. Nothing here recomputes them from the list, so they can
     * differ from its size or its amounts.
     */
    private int total;
    private double sum;
    /**
     * Null until set, and getList returns the stored reference.
     */
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public double getSum() {
        return sum;
    }

    public void setSum(double sum) {
        this.sum = sum;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A separate type from RedPacketInfo.ListBean, even though the fields match.
     */
    public static class ListBean {
        private String username;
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
