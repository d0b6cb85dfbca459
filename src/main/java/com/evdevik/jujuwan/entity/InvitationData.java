/*
 * Holds an int count beside a list of friend entries in a mutable bean. The nested static type
 * carries one entry's fields behind plain getters and setters. Nothing is computed, and the count
 * and the list are set and read independently.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

public class InvitationData {
    /**
     * validCount : 2
     */

    private int validCount;
    /**
     * validCount is stored separately from this list and is not derived from its size. With the
     * sample validCount of 2, the list may still hold any number of entries, or be null if never
     * set.
     */
    private List<FriendListBean> friendList;

    public int getValidCount() {
        return validCount;
    }

    public void setValidCount(int validCount) {
        this.validCount = validCount;
    }

    public List<FriendListBean> getFriendList() {
        return friendList;
    }

    public void setFriendList(List<FriendListBean> friendList) {
        this.friendList = friendList;
    }

    /**
     * Static nested type, so an entry can be created alone. Most fields are Object and read null
     * until set. Only iscash and cardtype are int and read 0 by default; username, regtime and
     * validtime are Strings.
     */
    public static class FriendListBean {
        /**
         * id : null
         * loginname : null
         * firstline : null
         * firstlineassetid : null
         * firstlineusername : null
         * firstlineisblack : null
         * secondline : null
         * secondlineassetid : null
         * secondlineusername : null
         * thirdline : null
         * thirdlineassetid : null
         * thirdlineusername : null
         * fourthline : null
         * fourthlineassetid : null
         * fourthlineusername : null
         * iscash : 0
         * isblack : null
         * cashtime : null
         * isvalid : null
         * registerplat : null
         * cardtype : 0
         * validtime : null
         */

        private Object id;
        /**
         * userid is Object, not int, so it can hold null or any type and must be cast before
         * numeric use.
         */
        private Object userid;
        private String username;
        private Object loginname;
        /**
         * The first to fourth groups each repeat the same three fields (line, assetid, username).
         * Only the first group adds an isblack field. All of them are Object and read null until
         * set.
         */
        private Object firstline;
        private Object firstlineassetid;
        private Object firstlineusername;
        private Object firstlineisblack;
        private Object secondline;
        private Object secondlineassetid;
        private Object secondlineusername;
        private Object thirdline;
        private Object thirdlineassetid;
        private Object thirdlineusername;
        private Object fourthline;
        private Object fourthlineassetid;
        private Object fourthlineusername;
        /**
         * regtime is not in the sample list and is kept as text with no parsing in this class.
         */
        private String regtime;
        /**
         * iscash is an int, with sample 0, so an unset value also reads 0 and cannot be told apart
         * from an explicit 0.
         */
        private int iscash;
        private Object isblack;
        private Object cashtime;
        private Object isvalid;
        private Object registerplat;
        /**
         * cardtype is an int, with sample 0, and is stored without range checks.
         */
        private int cardtype;
        /**
         * validtime is a String even though the sample shows null, and isvalid beside it is an
         * Object; the two are independent fields that nothing here links.
         */
        private String validtime;

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Object getUserid() {
            return userid;
        }

        public void setUserid(Object userid) {
            this.userid = userid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public Object getLoginname() {
            return loginname;
        }

        public void setLoginname(Object loginname) {
            this.loginname = loginname;
        }

        public Object getFirstline() {
            return firstline;
        }

        public void setFirstline(Object firstline) {
            this.firstline = firstline;
        }

        public Object getFirstlineassetid() {
            return firstlineassetid;
        }

        public void setFirstlineassetid(Object firstlineassetid) {
            this.firstlineassetid = firstlineassetid;
        }

        public Object getFirstlineusername() {
            return firstlineusername;
        }

        public void setFirstlineusername(Object firstlineusername) {
            this.firstlineusername = firstlineusername;
        }

        public Object getFirstlineisblack() {
            return firstlineisblack;
        }

        public void setFirstlineisblack(Object firstlineisblack) {
            this.firstlineisblack = firstlineisblack;
        }

        public Object getSecondline() {
            return secondline;
        }

        public void setSecondline(Object secondline) {
            this.secondline = secondline;
        }

        public Object getSecondlineassetid() {
            return secondlineassetid;
        }

        public void setSecondlineassetid(Object secondlineassetid) {
            this.secondlineassetid = secondlineassetid;
        }

        public Object getSecondlineusername() {
            return secondlineusername;
        }

        public void setSecondlineusername(Object secondlineusername) {
            this.secondlineusername = secondlineusername;
        }

        public Object getThirdline() {
            return thirdline;
        }

        public void setThirdline(Object thirdline) {
            this.thirdline = thirdline;
        }

        public Object getThirdlineassetid() {
            return thirdlineassetid;
        }

        public void setThirdlineassetid(Object thirdlineassetid) {
            this.thirdlineassetid = thirdlineassetid;
        }

        public Object getThirdlineusername() {
            return thirdlineusername;
        }

        public void setThirdlineusername(Object thirdlineusername) {
            this.thirdlineusername = thirdlineusername;
        }

        public Object getFourthline() {
            return fourthline;
        }

        public void setFourthline(Object fourthline) {
            this.fourthline = fourthline;
        }

        public Object getFourthlineassetid() {
            return fourthlineassetid;
        }

        public void setFourthlineassetid(Object fourthlineassetid) {
            this.fourthlineassetid = fourthlineassetid;
        }

        public Object getFourthlineusername() {
            return fourthlineusername;
        }

        public void setFourthlineusername(Object fourthlineusername) {
            this.fourthlineusername = fourthlineusername;
        }

        /**
         * Returns the stored text unchanged, or null if never set.
         */
        public String getRegtime() {
            return regtime;
        }

        public void setRegtime(String regtime) {
            this.regtime = regtime;
        }

        public int getIscash() {
            return iscash;
        }

        public void setIscash(int iscash) {
            this.iscash = iscash;
        }

        public Object getIsblack() {
            return isblack;
        }

        public void setIsblack(Object isblack) {
            this.isblack = isblack;
        }

        public Object getCashtime() {
            return cashtime;
        }

        public void setCashtime(Object cashtime) {
            this.cashtime = cashtime;
        }

        public Object getIsvalid() {
            return isvalid;
        }

        public void setIsvalid(Object isvalid) {
            this.isvalid = isvalid;
        }

        public Object getRegisterplat() {
            return registerplat;
        }

        public void setRegisterplat(Object registerplat) {
            this.registerplat = registerplat;
        }

        /**
         * Returns the stored int, or 0 if the setter never ran.
         */
        public int getCardtype() {
            return cardtype;
        }

        public void setCardtype(int cardtype) {
            this.cardtype = cardtype;
        }

        /**
         * Returns the stored text as given; any parsing is left to the caller.
         */
        public String getValidtime() {
            return validtime;
        }

        public void setValidtime(String validtime) {
            this.validtime = validtime;
        }
    }
}
