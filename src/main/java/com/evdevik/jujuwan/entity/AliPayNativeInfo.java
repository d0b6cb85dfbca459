/*
 * Adds one more string field to the VIP order fields it inherits from VipOpenInfo.
 */
package com.evdevik.jujuwan.entity;

/**
 * The open-VIP order: sign is the order string for the Alipay SDK.
 */
public class AliPayNativeInfo extends VipOpenInfo {
    private String sign;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
