/*
 * Pairs an image resource int, a label and an int tag for one grid shortcut.
 */
package com.evdevik.jujuwan.entity;

/**
 * A grid shortcut: its image resource, label and the tag the adapters switch on.
 */
public class HomeIcon {
    private int logo;
    private String name;
    /**
     * A plain int, and nothing here restricts which values are valid.
     */
    private int tag;

    /**
     * The no-arg constructor leaves logo and tag at 0 and name null, so set all three before
     * display.
     */
    public HomeIcon() {
    }

    public HomeIcon(int logo, String name, int tag) {
        this.logo = logo;
        this.name = name;
        this.tag = tag;
    }

    public int getLogo() {
        return logo;
    }

    public void setLogo(int logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
