/*
 * Carries one int index as an event payload; it is set at construction and can be changed through
 * the setter.
 */
package com.evdevik.jujuwan.entity.eventbus;

/**
 * EventBus message: the sort tab picked on the ad list.
 */
public class AdSortBean {
    private int index;

    public AdSortBean(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
