/*
 * Wraps a list of per-user entries in a mutable bean whose nested static type carries one entry's
 * fields. Setters store and getters return values exactly as given, with no computation. Until
 * set, the list is null and each entry's fields keep their defaults: null for Object and String, 0
 * for int and long.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

public class InvationRank {

    /**
     * 邀请得币
     */

    private List<ListBean> list;

    /**
     * Returns the same list reference that was stored, so a caller that edits it changes this
     * object's contents as well.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested type, so an entry can exist on its own. Most fields are typed Object and need
     * a type check and cast before use; only userid and coins are primitives and never read null.
     */
    public static class ListBean {
        /**
         * id : null
         * friendid : null
         * type : null
         * rewardstepid : null
         * rewardinfo : null
         * friendtype : null
         * voucher : null
         * coins : 0.0
         * ispickcash : null
         * pickcashtime : null
         * updatetime : null
         * minute : null
         */

        private Object id;
        /**
         * userid is int while id is Object, so an unset userid reads 0 but an unset id reads null.
         */
        private int userid;
        private Object friendid;
        private Object type;
        private Object rewardstepid;
        private Object rewardinfo;
        private Object friendtype;
        private Object voucher;
        /**
         * coins is a long, so it holds whole values only; a fractional value such as the sample
         * 0.0 can only be held here as 0. rewardCoins is a separate String field, and nothing in
         * this class keeps the two in step.
         */
        private long coins;
        private Object ispickcash;
        private Object pickcashtime;
        private Object updatetime;
        private Object minute;
        private String username;
        private String rewardCoins;

        /**
         * Returns the text as stored; a caller that needs a number must parse it and handle null
         * or non-numeric text itself.
         */
        public String getRewardCoins() {
            return rewardCoins;
        }

        public void setRewardCoins(String rewardCoins) {
            this.rewardCoins = rewardCoins;
        }

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public Object getFriendid() {
            return friendid;
        }

        public void setFriendid(Object friendid) {
            this.friendid = friendid;
        }

        public Object getType() {
            return type;
        }

        public void setType(Object type) {
            this.type = type;
        }

        public Object getRewardstepid() {
            return rewardstepid;
        }

        public void setRewardstepid(Object rewardstepid) {
            this.rewardstepid = rewardstepid;
        }

        public Object getRewardinfo() {
            return rewardinfo;
        }

        public void setRewardinfo(Object rewardinfo) {
            this.rewardinfo = rewardinfo;
        }

        public Object getFriendtype() {
            return friendtype;
        }

        public void setFriendtype(Object friendtype) {
            this.friendtype = friendtype;
        }

        public Object getVoucher() {
            return voucher;
        }

        public void setVoucher(Object voucher) {
            this.voucher = voucher;
        }

        public long getCoins() {
            return coins;
        }

        public void setCoins(long coins) {
            this.coins = coins;
        }

        public Object getIspickcash() {
            return ispickcash;
        }

        public void setIspickcash(Object ispickcash) {
            this.ispickcash = ispickcash;
        }

        public Object getPickcashtime() {
            return pickcashtime;
        }

        public void setPickcashtime(Object pickcashtime) {
            this.pickcashtime = pickcashtime;
        }

        public Object getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(Object updatetime) {
            this.updatetime = updatetime;
        }

        public Object getMinute() {
            return minute;
        }

        public void setMinute(Object minute) {
            this.minute = minute;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
