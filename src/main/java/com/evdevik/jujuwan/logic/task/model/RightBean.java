/*
 * Holds a task's name and reward text, both set once in the constructor and read by
 * RightDataAdapter for each task row.
 */
package com.evdevik.jujuwan.logic.task.model;

/**
 * One task row of the right list: its name and its reward text.
 */
public class RightBean {
    private String name;
    private String reward;

    public RightBean(String name, String reward) {
        this.name = name;
        this.reward = reward;
    }

    public String getName() {
        return name;
    }

    public String getReward() {
        return reward;
    }
}
