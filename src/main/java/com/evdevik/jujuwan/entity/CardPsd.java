/*
 * Carries a reply code, its message and a list of card number and password pairs, each with a use
 * state.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

/**
 * Card numbers and passwords of a bought card (code 1 means success, else msg tells why).
 */
public class CardPsd {
    /**
     * An int, so a reply without a code reads 0, which is not success.
     */
    private int code;
    private String msg;
    /**
     * Null until set, so an absent list reads as null.
     */
    private List<CardNumberPassWord> listMap;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<CardNumberPassWord> getListMap() {
        return listMap;
    }

    public void setListMap(List<CardNumberPassWord> listMap) {
        this.listMap = listMap;
    }

    /**
     * Named as the server sends them (CardNum, CardPwd).
     */
    public static class CardNumberPassWord {
        /**
         * These fields are public and have no setters: they are filled by direct access or
         * reflection, and the getters below only read them.
         */
        public String CardNum;
        public String CardPwd;
        /** 0 = not used yet. */
        private int useState;

        public int getUseState() {
            return useState;
        }

        public void setUseState(int useState) {
            this.useState = useState;
        }

        public String getCardNum() {
            return CardNum;
        }
        
        public String getCardPwd() {
            return CardPwd;
        }
    }
}
