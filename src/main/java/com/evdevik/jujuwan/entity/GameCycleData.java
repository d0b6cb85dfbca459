/*
 * Pairs two display strings, a title and a value. Both are free text, and neither is parsed or
 * checked here.
 */
package com.evdevik.jujuwan.entity;

/**
 * One line of a cycle ranking: the rank (or rank range) and its reward.
 */
public class GameCycleData {
    private String title;
    private String value;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
