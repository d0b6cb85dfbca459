/*
 * Holds one text flag that is null until set, so readers compare strings, not booleans.
 */
package com.evdevik.jujuwan.entity;

public class GameRedCheck {

    private String isHaveBag;

    public String getIsHaveBag() {
        return isHaveBag;
    }

    public void setIsHaveBag(String isHaveBag) {
        this.isHaveBag = isHaveBag;
    }
}
