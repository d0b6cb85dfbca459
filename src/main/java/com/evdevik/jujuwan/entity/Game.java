/*
 * Represents one group of games: an int named pig, a category String and a list of GameList
 * entries. GameList is the only type here that implements Serializable, so its entries can go
 * anywhere a Serializable is required, while the enclosing Game cannot. Neither class checks or
 * derives values; every field defaults to 0, 0L or null until set.
 */
package com.evdevik.jujuwan.entity;

import java.io.Serializable;
import java.util.List;

public class Game {

    private int pig;

    private String category;
    /**
     * The getter returns this exact list, so a caller that sorts or filters it changes what every
     * holder of this Game sees.
     */
    private List<GameList> list;

    public int getPig() {
        return pig;
    }

    public void setPig(int pig) {
        this.pig = pig;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<GameList> getList() {
        return list;
    }

    public void setList(List<GameList> list) {
        this.list = list;
    }

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape; adding,
     * removing or retyping a field changes it, and bytes written before the change then fail to
     * read back. Serialization also walks the Object-typed fields, so it succeeds only if the
     * values held there are themselves serializable.
     */
    public static class GameList implements Serializable {
        private int gameId;
        private String gameLogoImg;
        private String gameName;
        private int gameTaskId;
        private Object packageName;
        private String shortDescribe;
        /**
         * A long, so reward totals above the int range fit; for example, 5,000,000,000 is stored
         * exactly.
         */
        private long gameRewardCoins;
        /**
         * Unlike gameRewardCoins, this is an Object, so its value may be null or of any type and
         * must be checked before use.
         */
        private Object gameRewardBeans;
        private Object startTime;
        private Object endTime;
        private Object taskrule;
        private Object oldRegurl;
        /**
         * gameFlag, gameSort and iconflag are Strings rather than numbers, so comparing or
         * ordering them is textual: "10" sorts before "9".
         */
        private String gameFlag;
        /**
         * Stored as given; nothing here checks that it is a well-formed address.
         */
        private String downloadUrl;
        private String gameSort;
        private Object accountAshx;
        private Object key;
        private String iconflag;

        public int getGameId() {
            return gameId;
        }

        public void setGameId(int gameId) {
            this.gameId = gameId;
        }

        public String getGameLogoImg() {
            return gameLogoImg;
        }

        public void setGameLogoImg(String gameLogoImg) {
            this.gameLogoImg = gameLogoImg;
        }

        public String getGameName() {
            return gameName;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public int getGameTaskId() {
            return gameTaskId;
        }

        public void setGameTaskId(int gameTaskId) {
            this.gameTaskId = gameTaskId;
        }

        public Object getPackageName() {
            return packageName;
        }

        public void setPackageName(Object packageName) {
            this.packageName = packageName;
        }

        public String getShortDescribe() {
            return shortDescribe;
        }

        public void setShortDescribe(String shortDescribe) {
            this.shortDescribe = shortDescribe;
        }

        public long getGameRewardCoins() {
            return gameRewardCoins;
        }

        public void setGameRewardCoins(long gameRewardCoins) {
            this.gameRewardCoins = gameRewardCoins;
        }

        public Object getGameRewardBeans() {
            return gameRewardBeans;
        }

        public void setGameRewardBeans(Object gameRewardBeans) {
            this.gameRewardBeans = gameRewardBeans;
        }

        public Object getStartTime() {
            return startTime;
        }

        public void setStartTime(Object startTime) {
            this.startTime = startTime;
        }

        public Object getEndTime() {
            return endTime;
        }

        public void setEndTime(Object endTime) {
            this.endTime = endTime;
        }

        public Object getTaskrule() {
            return taskrule;
        }

        public void setTaskrule(Object taskrule) {
            this.taskrule = taskrule;
        }

        public Object getOldRegurl() {
            return oldRegurl;
        }

        public void setOldRegurl(Object oldRegurl) {
            this.oldRegurl = oldRegurl;
        }

        public String getGameFlag() {
            return gameFlag;
        }

        public void setGameFlag(String gameFlag) {
            this.gameFlag = gameFlag;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getGameSort() {
            return gameSort;
        }

        public void setGameSort(String gameSort) {
            this.gameSort = gameSort;
        }

        public Object getAccountAshx() {
            return accountAshx;
        }

        public void setAccountAshx(Object accountAshx) {
            this.accountAshx = accountAshx;
        }

        public Object getKey() {
            return key;
        }

        public void setKey(Object key) {
            this.key = key;
        }

        public String getIconflag() {
            return iconflag;
        }

        public void setIconflag(String iconflag) {
            this.iconflag = iconflag;
        }
    }
}
