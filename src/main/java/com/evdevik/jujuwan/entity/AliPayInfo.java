/*
 * Holds a code URL and an order number as strings with plain getters and setters; both stay null
 * until set.
 */
package com.evdevik.jujuwan.entity;

public class AliPayInfo {

    private String code_url;
    private String orderNum;

    public String getCode_url() {
        return code_url;
    }

    public void setCode_url(String code_url) {
        this.code_url = code_url;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }
}
