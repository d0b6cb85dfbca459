/*
 * Base of barrage entries, carrying only an int type that is 0 until set; XAdapter uses this type
 * as its view-cache key.
 */
package com.evdevik.jujuwan.ui.danmu;

/**
 * The base of one barrage (danmu) entry: its view type, one of its adapter's getViewTypeArray.
 */
public abstract class Model {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
