/*
 * Holds the list of tried games. Each entry carries the game id, name, logo path, a status string,
 * two reward figures and an end time string.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

/**
 * The user's tried games.
 */
public class GameOrder {
    /**
     * Null until set, and getList returns the stored reference.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * status "1" means finished.
     */
    public static class ListBean {
        private int gameId;
        private String gameName;
        private String gameLogoImg;
        /**
         * Kept as a String, so test it with equals against "1", not with ==, which compares
         * references.
         */
        private String status;
        /**
         * pickReward is a long while tryReward is a double, so adding the two needs a conversion.
         */
        private long pickReward;
        private double tryReward;
        /**
         * A raw string, with no date parsing or format check done here.
         */
        private String etime;

        public int getGameId() {
            return gameId;
        }

        public void setGameId(int gameId) {
            this.gameId = gameId;
        }

        public String getGameName() {
            return gameName;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public String getGameLogoImg() {
            return gameLogoImg;
        }

        public void setGameLogoImg(String gameLogoImg) {
            this.gameLogoImg = gameLogoImg;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public long getPickReward() {
            return pickReward;
        }

        public void setPickReward(long pickReward) {
            this.pickReward = pickReward;
        }

        public double getTryReward() {
            return tryReward;
        }

        public void setTryReward(double tryReward) {
            this.tryReward = tryReward;
        }

        public String getEtime() {
            return etime;
        }

        public void setEtime(String etime) {
            this.etime = etime;
        }
    }
}
