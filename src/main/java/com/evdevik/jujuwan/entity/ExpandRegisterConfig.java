/*
 * Holds the registration reward tiers as a list of entries with int id, min, max and reward
 * fields. Picking the tier that matches a friend count is left to callers.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

/**
 * Reward tiers for invited friends: a tier holds from min to max friends.
 */
public class ExpandRegisterConfig {
    /**
     * Tiers stay in the order they were set. No sorting or overlap check happens here.
     */
    private List<FriendRegistrationRewardBean> friendRegistrationReward;

    public List<FriendRegistrationRewardBean> getFriendRegistrationReward() {
        return friendRegistrationReward;
    }

    public void setFriendRegistrationReward(List<FriendRegistrationRewardBean> friendRegistrationReward) {
        this.friendRegistrationReward = friendRegistrationReward;
    }

    /**
     * Nothing keeps min at or below max, and nothing decides whether the bounds are inclusive. A
     * caller matching a count of 3 against min 1 and max 5 makes that choice itself.
     */
    public static class FriendRegistrationRewardBean {
        private int id;
        private int min;
        private int max;
        private int reward;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMin() {
            return min;
        }

        public void setMin(int min) {
            this.min = min;
        }

        public int getMax() {
            return max;
        }

        public void setMax(int max) {
            this.max = max;
        }

        public int getReward() {
            return reward;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }
    }
}
