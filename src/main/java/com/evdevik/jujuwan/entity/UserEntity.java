/*
 * Holds one user account record in three layers. The top level has identity and session fields. A
 * nested SubScriberBean adds balances, profile, contact and verification details, and inside that
 * a UserExpLevelBean describes the experience tier. Every class is a plain mutable record whose
 * accessors store and return values without checks, so any consistency between fields is up to
 * whoever fills them. password, secretKey and financePassword are plain String fields that the
 * getters return as stored.
 */
package com.evdevik.jujuwan.entity;

public class UserEntity {

    /**
     * success is a String, not a boolean, so callers compare its text; it is null when absent.
     */
    private String success;


    /**
     * id and the other int fields read 0 when unset, so 0 cannot be told apart from a real value;
     * String fields read null.
     */
    private int id;
    /**
     * spm, appcred, token, register and hxid are Strings stored and returned unchanged; no format
     * is checked here.
     */
    private String spm;
    private String username;
    private String password;
    private String appcred;
    private String token;
    private String register;
    private String wxLoginId;
    /**
     * appGrade, owner and faceVerify are ints whose meaning rests on the stored number; no
     * constants or checks here limit their range.
     */
    private int appGrade;
    /**
     * subScriber is null until set, so code reaching into it for balances or the experience tier
     * must check for null first.
     */
    private SubScriberBean subScriber;
    private int owner;
    private String hxid;
    private String secretKey;
    private int faceVerify;
    private String registerPlat;

    public String getRegisterPlat() {
        return registerPlat;
    }

    public void setRegisterPlat(String registerPlat) {
        this.registerPlat = registerPlat;
    }

    public SubScriberBean getSubScriber() {
        return subScriber;
    }

    public void setSubScriber(SubScriberBean subScriber) {
        this.subScriber = subScriber;
    }



    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSpm() {
        return spm;
    }

    public void setSpm(String spm) {
        this.spm = spm;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAppcred() {
        return appcred;
    }

    public void setAppcred(String appcred) {
        this.appcred = appcred;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRegister() {
        return register;
    }

    public void setRegister(String register) {
        this.register = register;
    }

    public String getWxLoginId() {
        return wxLoginId;
    }

    public void setWxLoginId(String wxLoginId) {
        this.wxLoginId = wxLoginId;
    }

    public int getAppGrade() {
        return appGrade;
    }

    public void setAppGrade(int appGrade) {
        this.appGrade = appGrade;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getOwner() {
        return owner;
    }

    public void setOwner(int owner) {
        this.owner = owner;
    }

    public String getHxid() {
        return hxid;
    }

    public void setHxid(String hxid) {
        this.hxid = hxid;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public int getFaceVerify() {
        return faceVerify;
    }

    public void setFaceVerify(int faceVerify) {
        this.faceVerify = faceVerify;
    }

    /**
     * Per-user details covering identity, balances, profile, contact and verification.
     * Balance-like fields are longs, while userExp is a double and user_convers and user_gradStr
     * are Strings, so mixing them in arithmetic needs conversion.
     */
    public static class SubScriberBean {

        /**
         * userId is an int, separate from UserEntity.id. Nothing here ties the two together, so a
         * caller that relies on them matching must check.
         */
        private int userId;
        private long betpower;
        private long gradepower;
        private long beans;
        private long coins;
        /**
         * isPassWord is a boolean read through isPassWord and written through setPassWord. It is
         * unrelated to UserEntity's String password, despite the similar accessor name.
         */
        private boolean isPassWord;
        private String loginName;
        private String userName;
        private String headerUrl;
        private String vipName;
        /**
         * viplevel is a String, so comparing levels needs parsing; compared as text, 10 sorts
         * before 9.
         */
        private String viplevel;
        private String viplogo;
        /**
         * userExp is a double while the tier bounds are ints. Comparing them widens each int to
         * double, so a bound of 100 is compared as 100.0.
         */
        private double userExp;
        private String user_convers;
        private String user_gradStr;
        /**
         * userExpLevel is null until set; check it before reading its bounds or rewards.
         */
        private UserExpLevelBean userExpLevel;
        private String realName;
        private String idCard;
        private String idCardName;
        /**
         * shells, guaranteeShells and coldShells are three separate long counters; nothing here
         * sums them or keeps one within another.
         */
        private long shells;
        private long guaranteeShells;
        private long coldShells;
        private String weChatName;
        private String zhiFuBao;
        private String financePassword;
        private String weChatOppnId;
        private String qq;
        private String phone;
        /**
         * isMoneyPass has two accessor pairs, isMoneyPass/setMoneyPass and
         * isIsMoneyPass/setIsMoneyPass, and both read and write this one field, so each pair sees
         * the other's writes. A bean mapper may expose it as two properties, moneyPass and
         * isMoneyPass.
         */
        private boolean isMoneyPass;

        public String getWeChatOppnId() {
            return weChatOppnId;
        }

        public void setWeChatOppnId(String weChatOppnId) {
            this.weChatOppnId = weChatOppnId;
        }

        public boolean isMoneyPass() {
            return isMoneyPass;
        }

        public void setMoneyPass(boolean moneyPass) {
            isMoneyPass = moneyPass;
        }

        public String getFinancePassword() {
            return financePassword;
        }

        public void setFinancePassword(String financePassword) {
            this.financePassword = financePassword;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getZhiFuBao() {
            return zhiFuBao;
        }

        public void setZhiFuBao(String zhiFuBao) {
            this.zhiFuBao = zhiFuBao;
        }

        public String getLoginName() {
            return loginName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        /**
         * This is a second getter for the same field as isMoneyPass(), so both always return the
         * same value.
         */
        public boolean isIsMoneyPass() {
            return isMoneyPass;
        }

        public void setIsMoneyPass(boolean isMoneyPass) {
            this.isMoneyPass = isMoneyPass;
        }

        public String getHeaderUrl() {
            return headerUrl;
        }

        public void setHeaderUrl(String headerUrl) {
            this.headerUrl = headerUrl;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getVipName() {
            return vipName;
        }

        public void setVipName(String vipName) {
            this.vipName = vipName;
        }

        public String getViplevel() {
            return viplevel;
        }

        public void setViplevel(String viplevel) {
            this.viplevel = viplevel;
        }

        public String getViplogo() {
            return viplogo;
        }

        public void setViplogo(String viplogo) {
            this.viplogo = viplogo;
        }

        public double getUserExp() {
            return userExp;
        }

        public void setUserExp(double userExp) {
            this.userExp = userExp;
        }

        public UserExpLevelBean getUserExpLevel() {
            return userExpLevel;
        }

        public void setUserExpLevel(UserExpLevelBean userExpLevel) {
            this.userExpLevel = userExpLevel;
        }

        public String getUser_convers() {
            return user_convers;
        }

        public void setUser_convers(String user_convers) {
            this.user_convers = user_convers;
        }

        public String getUser_gradStr() {
            return user_gradStr;
        }

        public void setUser_gradStr(String user_gradStr) {
            this.user_gradStr = user_gradStr;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public long getBetpower() {
            return betpower;
        }

        public void setBetpower(long betpower) {
            this.betpower = betpower;
        }

        public long getGradepower() {
            return gradepower;
        }

        public void setGradepower(long gradepower) {
            this.gradepower = gradepower;
        }

        public long getBeans() {
            return beans;
        }

        public void setBeans(long beans) {
            this.beans = beans;
        }

        public long getCoins() {
            return coins;
        }

        public void setCoins(long coins) {
            this.coins = coins;
        }

        public boolean isPassWord() {
            return isPassWord;
        }

        public void setPassWord(boolean passWord) {
            isPassWord = passWord;
        }

        public String getWeChatName() {
            return weChatName;
        }

        public void setWeChatName(String weChatName) {
            this.weChatName = weChatName;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getIdCardName() {
            return idCardName;
        }

        public void setIdCardName(String idCardName) {
            this.idCardName = idCardName;
        }

        public long getShells() {
            return shells;
        }

        public void setShells(long shells) {
            this.shells = shells;
        }

        public long getGuaranteeShells() {
            return guaranteeShells;
        }

        public void setGuaranteeShells(long guaranteeShells) {
            this.guaranteeShells = guaranteeShells;
        }

        public long getColdShells() {
            return coldShells;
        }

        public void setColdShells(long coldShells) {
            this.coldShells = coldShells;
        }


        /**
         * Describes one experience tier: a name and images, an expminvalue to expmaxvalue range,
         * reward rates as doubles and a coins amount. coins here is an int while
         * SubScriberBean.coins is a long, so assigning from the outer value narrows it and needs a
         * cast.
         */
        public static class UserExpLevelBean {

            private int id;
            private String expname;
            private String expimg;
            /**
             * apexpimg is typed Object, unlike the String expimg, so its runtime type must be
             * checked before use.
             */
            private Object apexpimg;
            private String expsubname;
            /**
             * The bounds are stored as given. Nothing checks that expminvalue is at most
             * expmaxvalue, or that the owner's userExp falls between them; a tier of 100 to 500
             * with a userExp of 650.0 is kept as is.
             */
            private int expminvalue;
            private int expmaxvalue;
            /**
             * pagereward, cardreward and taskreward are doubles, so sums of them can carry binary
             * rounding; for example 0.1 + 0.2 yields 0.30000000000000004.
             */
            private double pagereward;
            private double cardreward;
            private double taskreward;
            private int coins;
            private int explevel;
            /**
             * isvalid is an int, not a boolean; its meaning rests on the stored number and it
             * reads 0 when unset.
             */
            private int isvalid;
            private int integralreward;

            public int getIntegralreward() {
                return integralreward;
            }

            public void setIntegralreward(int integralreward) {
                this.integralreward = integralreward;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getExpname() {
                return expname;
            }

            public void setExpname(String expname) {
                this.expname = expname;
            }

            public String getExpimg() {
                return expimg;
            }

            public void setExpimg(String expimg) {
                this.expimg = expimg;
            }

            public Object getApexpimg() {
                return apexpimg;
            }

            public void setApexpimg(Object apexpimg) {
                this.apexpimg = apexpimg;
            }

            public String getExpsubname() {
                return expsubname;
            }

            public void setExpsubname(String expsubname) {
                this.expsubname = expsubname;
            }

            public int getExpminvalue() {
                return expminvalue;
            }

            public void setExpminvalue(int expminvalue) {
                this.expminvalue = expminvalue;
            }

            public int getExpmaxvalue() {
                return expmaxvalue;
            }

            public void setExpmaxvalue(int expmaxvalue) {
                this.expmaxvalue = expmaxvalue;
            }

            public double getPagereward() {
                return pagereward;
            }

            public void setPagereward(double pagereward) {
                this.pagereward = pagereward;
            }

            public double getCardreward() {
                return cardreward;
            }

            public void setCardreward(double cardreward) {
                this.cardreward = cardreward;
            }

            public double getTaskreward() {
                return taskreward;
            }

            public void setTaskreward(double taskreward) {
                this.taskreward = taskreward;
            }

            public int getCoins() {
                return coins;
            }

            public void setCoins(int coins) {
                this.coins = coins;
            }

            public int getExplevel() {
                return explevel;
            }

            public void setExplevel(int explevel) {
                this.explevel = explevel;
            }

            public int getIsvalid() {
                return isvalid;
            }

            public void setIsvalid(int isvalid) {
                this.isvalid = isvalid;
            }
        }
    }


}
