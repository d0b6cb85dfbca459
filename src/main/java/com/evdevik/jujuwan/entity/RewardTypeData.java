/*
 * Holds the reward task categories as a list of id and name pairs, with no logic beyond storing
 * them.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

/**
 * The reward task categories.
 */
public class RewardTypeData {
    /**
     * Null until set, and getList returns the stored reference, not a copy.
     */
    private List<RewardType> list;

    public List<RewardType> getList() {
        return list;
    }

    public void setList(List<RewardType> list) {
        this.list = list;
    }

    public static class RewardType {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
