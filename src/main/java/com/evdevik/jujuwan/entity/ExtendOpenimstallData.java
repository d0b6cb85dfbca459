/*
 * Holds one String, extendId, which stays null until setExtendId is called.
 */
package com.evdevik.jujuwan.entity;

public class ExtendOpenimstallData {

    private String extendId;

    public String getExtendId() {
        return extendId;
    }

    public void setExtendId(String extendId) {
        this.extendId = extendId;
    }
}
