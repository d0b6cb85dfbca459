/*
 * Holds a list of friend-promotion reward entries, each pairing a coins figure with a reward
 * figure as plain longs. Nothing here computes or validates them.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

/**
 * Rewards for promoted friends.
 */
public class ExpandFriendConfig {
    /**
     * Null until setPromoteFriendRewards is called. The getter hands back this same list
     * reference, so changes a caller makes to the list show up here.
     */
    private List<PromoteFriendRewardsBean> promoteFriendRewards;

    public List<PromoteFriendRewardsBean> getPromoteFriendRewards() {
        return promoteFriendRewards;
    }

    public void setPromoteFriendRewards(List<PromoteFriendRewardsBean> promoteFriendRewards) {
        this.promoteFriendRewards = promoteFriendRewards;
    }

    /**
     * Both fields default to 0 when never set.
     */
    public static class PromoteFriendRewardsBean {
        private long coins;
        private long reward;

        public long getCoins() {
            return coins;
        }

        public void setCoins(long coins) {
            this.coins = coins;
        }

        public long getReward() {
            return reward;
        }

        public void setReward(long reward) {
            this.reward = reward;
        }
    }
}
