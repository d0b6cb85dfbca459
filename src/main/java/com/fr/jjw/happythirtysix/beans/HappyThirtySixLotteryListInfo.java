/*
 * Holds one row of a listing: a username and an image URL plus three long amounts, betbeans,
 * gainorloss and getcoins. Instances are built empty and filled through the setters, with no
 * validation, so both strings stay null and the amounts stay 0 until they are set.
 */
package com.fr.jjw.happythirtysix.beans;

public class HappyThirtySixLotteryListInfo {

    private long betbeans;
    private long gainorloss;
    private long getcoins;
    private String imageurl;
    private String username;

    public HappyThirtySixLotteryListInfo() {
        super();
    }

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
        // All five fields are printed and the two strings are wrapped in quotes, so an unset
        // username appears as username='null'.
        return "SpeedTwentyEightLotteryDetailInfo{" +
                "betbeans=" + betbeans +
                ", gainorloss=" + gainorloss +
                ", getcoins=" + getcoins +
                ", imageurl='" + imageurl + '\'' +
                ", username='" + username + '\'' +
                '}';
    }
}
