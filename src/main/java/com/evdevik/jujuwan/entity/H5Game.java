/*
 * Holds one H5 game entry's name, an int logo value and a URL string; the only constructor takes
 * all three, and the setters let each be replaced later without any checks.
 */
package com.evdevik.jujuwan.entity;

/**
 * H5游戏
 */

public class H5Game {

    private String gameName;
    private int gameLogo;
    private String gameUrl;

    public H5Game(String gameName, int gameLogo, String gameUrl) {
        this.gameName = gameName;
        this.gameLogo = gameLogo;
        this.gameUrl = gameUrl;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public int getGameLogo() {
        return gameLogo;
    }

    public void setGameLogo(int gameLogo) {
        this.gameLogo = gameLogo;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    public void setGameUrl(String gameUrl) {
        this.gameUrl = gameUrl;
    }
}
