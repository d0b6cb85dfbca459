/*
 * Groups one user's data into three parts: a USERINFO object of account and profile fields, a
 * MANAGEMENT object holding balances and an experience value, and an image address string. The
 * outer class only stores and returns these references; nothing is computed or validated.
 * MANAGEMENT and USERINFO are non-static inner classes, so each instance is bound to an outer
 * CurrentUserInfo and must be created through one, as in outer.new USERINFO().
 */
package com.fr.jjw.beans;

public class CurrentUserInfo {
    /**
     * Both nested objects stay null until set, so callers of getUser or getManagement must handle
     * null.
     */
    private USERINFO user;
    private MANAGEMENT management;
    /**
     * The accessors for this field are getImageUrl and setImageUrl, so tools that map by accessor
     * see imageUrl while tools that map by field see imageurl; renaming either side breaks one of
     * the two mappings.
     */
    private String imageurl;

    public String getImageUrl() {
        return imageurl;
    }

    public void setImageUrl(String imageurl) {
        this.imageurl = imageurl;
    }

    public MANAGEMENT getManagement() {
        return management;
    }

    public void setManagement(MANAGEMENT management) {
        this.management = management;
    }

    public USERINFO getUser() {
        return user;
    }

    public void setUser(USERINFO user) {
        this.user = user;
    }

    public class MANAGEMENT {
        /**
         * These counts are primitive longs, so an unset value reads as 0 rather than null;
         * experiencevalue is a double and can hold a fraction.
         */
        private long leftbeans;
        private long leftmoney;
        private double experiencevalue;

        public long getLeftbeans() {
            return leftbeans;
        }

        public void setLeftbeans(long leftbeans) {
            this.leftbeans = leftbeans;
        }

        public long getLeftmoney() {
            return leftmoney;
        }

        public void setLeftmoney(long leftmoney) {
            this.leftmoney = leftmoney;
        }

        public double getExperiencevalue() {
            return experiencevalue;
        }

        public void setExperiencevalue(double experiencevalue) {
            this.experiencevalue = experiencevalue;
        }
    }

    public class USERINFO {
        private String loginname;
        private String username;
        private String viplogo;
        /**
         * Both power values are plain ints with no range check, and read as 0 when never set.
         */
        private int betPower;
        private int gradePower;
        /**
         * Two identifiers coexist here: id is a numeric long and row_id is a String, and nothing
         * in this class keeps them in step.
         */
        private long id;
        private String row_id;
        private String phone;
        private String realname;
        /**
         * Held as a raw long with no unit conversion; unset it reads as 0.
         */
        private long registertime;
        private String easemobAccount;
        private String zhifubao;
        private String financepassword;

        public String getEasemobAccount() {
            return easemobAccount;
        }

        public void setEasemobAccount(String easemobAccount) {
            this.easemobAccount = easemobAccount;
        }

        public String getFinancepassword() {
            return financepassword;
        }

        public void setFinancepassword(String financepassword) {
            this.financepassword = financepassword;
        }

        public long getRegistertime() {
            return registertime;
        }

        public void setRegistertime(long registertime) {
            this.registertime = registertime;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getZhifubao() {
            return zhifubao;
        }

        public void setZhifubao(String zhifubao) {
            this.zhifubao = zhifubao;
        }

        public String getRow_id() {
            return row_id;
        }

        public void setRow_id(String row_id) {
            this.row_id = row_id;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getLoginname() {
            return loginname;
        }

        public void setLoginname(String loginname) {
            this.loginname = loginname;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getViplogo() {

            return viplogo;
        }

        public void setViplogo(String viplogo) {
            this.viplogo = viplogo;
        }

        public int getBetPower() {
            return betPower;
        }

        public void setBetPower(int betPower) {
            this.betPower = betPower;
        }

        public int getGradePower() {
            return gradePower;
        }

        public void setGradePower(int gradePower) {
            this.gradePower = gradePower;
        }
    }
}
