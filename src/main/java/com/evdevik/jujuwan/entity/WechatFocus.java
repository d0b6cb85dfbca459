/*
 * Holds three values with plain accessors: two Strings that are null until set, and an int token
 * that reads 0 until set, so an unset token cannot be told from a zero.
 */
package com.evdevik.jujuwan.entity;

public class WechatFocus {

    private String qrCodeUrl;
    private int token;
    private String weChatPublicNum;

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public int getToken() {
        return token;
    }

    public void setToken(int token) {
        this.token = token;
    }

    public String getWeChatPublicNum() {
        return weChatPublicNum;
    }

    public void setWeChatPublicNum(String weChatPublicNum) {
        this.weChatPublicNum = weChatPublicNum;
    }
}
