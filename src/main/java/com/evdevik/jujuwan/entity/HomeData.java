/*
 * Holds one payload as a mutable bean made of an int and three lists. Each value is stored and
 * returned by reference through plain setters and getters, with no checks.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

public class HomeData {
    private int gamePig;
    /**
     * gameList and trailerList share the element type Game.GameList, so the same element objects
     * can go in either list. Both lists stay null until their setters run.
     */
    private List<Game.GameList> gameList;
    private List<RewardTask> rewardList;
    private List<Game.GameList> trailerList;

    public int getGamePig() {
        return gamePig;
    }

    public void setGamePig(int gamePig) {
        this.gamePig = gamePig;
    }

    public List<Game.GameList> getGameList() {
        return gameList;
    }

    public void setGameList(List<Game.GameList> gameList) {
        this.gameList = gameList;
    }

    public List<RewardTask> getRewardList() {
        return rewardList;
    }

    public void setRewardList(List<RewardTask> rewardList) {
        this.rewardList = rewardList;
    }

    public List<Game.GameList> getTrailerList() {
        return trailerList;
    }

    public void setTrailerList(List<Game.GameList> trailerList) {
        this.trailerList = trailerList;
    }
}
