/*
 * Holds yesterday's games as a list of entries with an id, a name and a logo string, with no logic
 * beyond storing them.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

/**
 * Games played yesterday.
 */
public class GameYesterDay {
    /**
     * Null until set, and getList exposes the live list reference.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private int gameId;
        private String gameName;
        /**
         * Stored exactly as given. Nothing here adds a host or loads the image.
         */
        private String gameLogoImg;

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
    }
}
