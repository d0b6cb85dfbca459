/*
 * Holds one row of a list: bet and gain amounts, a coin count, an image URL string and a user
 * name, with no logic beyond storage.
 */
package com.fr.jjw.speedtwentyeight.beans;

public class SpeedTwentyEightLotteryListInfo {

    private long betbeans;
    private long gainorloss;
    private long getcoins;
    private String imageurl;
    private String username;

    public long getBetbeans() {
        return betbeans;
    }

    public void setBetbeans(long betbeans) {
        this.betbeans = betbeans;
    }

    public long getGainorloss() {
        return gainorloss;
    }

    public void setGainorloss(long gainorloss) {
        this.gainorloss = gainorloss;
    }

    public long getGetcoins() {
        return getcoins;
    }

    public void setGetcoins(long getcoins) {
        this.getcoins = getcoins;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        // The text starts with the label SpeedTwentyEightLotteryDetailInfo rather than this
        // class's name, so log lines from the two classes are told apart by their fields. imageurl
        // and username are quoted and show 'null' when unset.
        return "SpeedTwentyEightLotteryDetailInfo{" +
                "betbeans=" + betbeans +
                ", gainorloss=" + gainorloss +
                ", getcoins=" + getcoins +
                ", imageurl='" + imageurl + '\'' +
                ", username='" + username + '\'' +
                '}';
    }
}
