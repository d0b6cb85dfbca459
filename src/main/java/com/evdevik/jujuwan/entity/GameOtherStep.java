/*
 * Holds a list of ListBean entries, each with ids, a stage name, a rule string, a cycle count and
 * its own nested list of GameRanksBean rows. All three types are plain holders with getters and
 * setters and no logic. Reading usually walks the outer list and then each entry's gameRanks, and
 * either list may be null if it was never set.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

public class GameOtherStep {

    /**
     * This field is null until setList runs; getList returns the same reference, not a copy.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private int raceID;
        private int stageID;
        private String stageName;
        private int stepID;
        private String raceRule;
        /**
         * raceType is an Object, so any value or null is accepted and callers must check its type
         * before using it.
         */
        private Object raceType;
        /**
         * Each entry keeps whatever list reference setGameRanks was given, so two entries given
         * the same list share it, and a change through one shows in the other.
         */
        private List<GameRanksBean> gameRanks;
        /**
         * cycle defaults to 0 when it is never set, and negative values are not rejected.
         */
        private int cycle;

        public int getRaceID() {
            return raceID;
        }

        public void setRaceID(int raceID) {
            this.raceID = raceID;
        }

        public int getStageID() {
            return stageID;
        }

        public void setStageID(int stageID) {
            this.stageID = stageID;
        }

        public String getStageName() {
            return stageName;
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
        }

        public int getStepID() {
            return stepID;
        }

        public void setStepID(int stepID) {
            this.stepID = stepID;
        }

        public String getRaceRule() {
            return raceRule;
        }

        public void setRaceRule(String raceRule) {
            this.raceRule = raceRule;
        }

        public Object getRaceType() {
            return raceType;
        }

        public void setRaceType(Object raceType) {
            this.raceType = raceType;
        }

        public List<GameRanksBean> getGameRanks() {
            return gameRanks;
        }

        public void setGameRanks(List<GameRanksBean> gameRanks) {
            this.gameRanks = gameRanks;
        }
        public int getCycle() {
            return cycle;
        }

        public void setCycle(int cycle) {
            this.cycle = cycle;
        }

        /**
         * A static nested row type that can be created without a surrounding ListBean. rank,
         * rankData and rewardCoins default to 0, reachTime is kept as unparsed text, and isReach
         * and stepName are untyped Objects that callers must check before casting.
         */
        public static class GameRanksBean {
            private int rank;
            private String username;
            private int  rankData;
            private String  reachTime;
            private int rewardCoins;
            private Object isReach;
            private Object stepName;

            public int getRank() {
                return rank;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public int getRankData() {
                return rankData;
            }

            public void setRankData(int rankData) {
                this.rankData = rankData;
            }

            public String getReachTime() {
                return reachTime;
            }

            public void setReachTime(String reachTime) {
                this.reachTime = reachTime;
            }

            public int getRewardCoins() {
                return rewardCoins;
            }

            public void setRewardCoins(int rewardCoins) {
                this.rewardCoins = rewardCoins;
            }

            public Object getIsReach() {
                return isReach;
            }

            public void setIsReach(Object isReach) {
                this.isReach = isReach;
            }

            public Object getStepName() {
                return stepName;
            }

            public void setStepName(Object stepName) {
                this.stepName = stepName;
            }
        }
    }
}
