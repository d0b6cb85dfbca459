/*
 * Holds a nested tree of plain values: the top-level object carries eight int flags and counters
 * plus one ConfigBean, which owns two id-and-coin pairs and an ordered list of SignBean entries.
 * The only method that computes anything is SignBean.getItemType, which lets a multi-item list
 * adapter from BaseRecyclerViewAdapterHelper pick a layout for each entry. Every field starts at 0
 * or null until its setter runs, so a caller reading getConfig() or getSign() must handle null
 * before walking down the tree.
 */
package com.evdevik.jujuwan.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CoupleData {

    /**
     * Null until setConfig is called; nothing here creates a default ConfigBean.
     */
    private ConfigBean config;
    /**
     * These int fields have no range checks, so any int, including a negative one, is stored as
     * given, and a field that was never set reads back as 0.
     */
    private int ifAllReward;
    private int sumSignReward;
    private int ifHasSign;
    private int firstStatus;
    private int secondStatus;
    private int thirdStatus;
    private int nowDay;

    public ConfigBean getConfig() {
        return config;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    public int getIfAllReward() {
        return ifAllReward;
    }

    public void setIfAllReward(int ifAllReward) {
        this.ifAllReward = ifAllReward;
    }

    public int getSumSignReward() {
        return sumSignReward;
    }

    public void setSumSignReward(int sumSignReward) {
        this.sumSignReward = sumSignReward;
    }

    public int getIfHasSign() {
        return ifHasSign;
    }

    public void setIfHasSign(int ifHasSign) {
        this.ifHasSign = ifHasSign;
    }

    public int getFirstStatus() {
        return firstStatus;
    }

    public void setFirstStatus(int firstStatus) {
        this.firstStatus = firstStatus;
    }

    public int getSecondStatus() {
        return secondStatus;
    }

    public void setSecondStatus(int secondStatus) {
        this.secondStatus = secondStatus;
    }

    public int getThirdStatus() {
        return thirdStatus;
    }

    public void setThirdStatus(int thirdStatus) {
        this.thirdStatus = thirdStatus;
    }

    public int getNowDay() {
        return nowDay;
    }

    public void setNowDay(int nowDay) {
        this.nowDay = nowDay;
    }

    public static class ConfigBean {

        private int firstLogin;
        private TryGameBean tryGame;
        private TaskRewardBean taskReward;
        /**
         * The getter hands back this same list object, so changes a caller makes to it are seen by
         * every other holder of this ConfigBean.
         */
        private List<SignBean> sign;

        public int getFirstLogin() {
            return firstLogin;
        }

        public void setFirstLogin(int firstLogin) {
            this.firstLogin = firstLogin;
        }

        public TryGameBean getTryGame() {
            return tryGame;
        }

        public void setTryGame(TryGameBean tryGame) {
            this.tryGame = tryGame;
        }

        public TaskRewardBean getTaskReward() {
            return taskReward;
        }

        public void setTaskReward(TaskRewardBean taskReward) {
            this.taskReward = taskReward;
        }

        public List<SignBean> getSign() {
            return sign;
        }

        public void setSign(List<SignBean> sign) {
            this.sign = sign;
        }

        /**
         * TryGameBean and TaskRewardBean have identical id and coin fields but are separate types,
         * so one cannot be passed where the other is expected.
         */
        public static class TryGameBean {

            private int id;
            private int coin;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getCoin() {
                return coin;
            }

            public void setCoin(int coin) {
                this.coin = coin;
            }
        }


        public static class TaskRewardBean {

            private int id;
            private int coin;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getCoin() {
                return coin;
            }

            public void setCoin(int coin) {
                this.coin = coin;
            }
        }

        /**
         * Implementing MultiItemEntity lets these entries feed a multi-item adapter, which asks
         * each entry for its view type.
         */
        public static class SignBean implements MultiItemEntity {

            private int id;
            private int coin;
            private int signFlag;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getCoin() {
                return coin;
            }

            public void setCoin(int coin) {
                this.coin = coin;
            }

            public int getSignFlag() {
                return signFlag;
            }

            public void setSignFlag(int signFlag) {
                this.signFlag = signFlag;
            }

            /**
             * Derives the view type from id alone; signFlag and coin play no part in it.
             */
            @Override
            public int getItemType() {
                // the seventh sign-in day uses its own item layout
                int type = 0;
                // Only an exact match of 7 yields 1: id 7 gives 1, while ids 1 through 6, 0, 8 or
                // any negative value all fall through to 0.
                if (id == 7) {
                    type = 1;
                }

                return type;
            }
        }
    }
}
