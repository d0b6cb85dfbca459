/*
 * Names a tab and its int category id, set together through the only constructor.
 */
package com.evdevik.jujuwan.entity;

/**
 * A game-list tab: its name and category id.
 */
public class GameCategory {
    private String name;
    private int id;

    /**
     * There is no no-arg constructor, so every instance needs both values up front. Both stay
     * changeable through the setters afterwards.
     */
    public GameCategory(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
