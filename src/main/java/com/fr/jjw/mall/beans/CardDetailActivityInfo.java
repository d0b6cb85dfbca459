/*
 * Mutable holder with the implicit no-argument constructor and a getter and setter per field, so a
 * bean mapper can fill it by property name.
 */
package com.fr.jjw.mall.beans;

/**
 * A card code bought in the mall: its number and password.
 */
public class CardDetailActivityInfo {
    private String cardNum;
    private String cardPwd;

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getCardPwd() {
        return cardPwd;
    }

    public void setCardPwd(String cardPwd) {
        this.cardPwd = cardPwd;
    }
}
