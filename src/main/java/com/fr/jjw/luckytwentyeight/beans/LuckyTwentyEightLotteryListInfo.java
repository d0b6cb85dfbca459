/*
 * Holds one entry in a result list: bet beans, gain or loss, coins, an image URL string and a user
 * name. Fields are read and written only through plain accessors, and toString formats all five.
 */
package com.fr.jjw.luckytwentyeight.beans;

public class LuckyTwentyEightLotteryListInfo {
    private long betbeans;
    private long gainorloss;
    private long getcoins;
    /**
     * Stored as a plain String with no format check; it is null until set.
     */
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

    /**
     * Numbers print bare and the two strings print in single quotes, so a missing name shows as
     * 'null'.
     */
    @Override
    public String toString() {
        return "SpeedTwentyEightLotteryDetailInfo{" +
                "betbeans=" + betbeans +
                ", gainorloss=" + gainorloss +
                ", getcoins=" + getcoins +
                ", imageurl='" + imageurl + '\'' +
                ", username='" + username + '\'' +
                '}';
    }
}
