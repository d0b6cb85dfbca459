/*
 * Same shape as the today row, kept as its own class for yesterday's ranking: a user name, an
 * image path string and the beans gained or lost as a long, all null or 0 until set.
 */
package com.fr.jjw.luckysixteen.beans;

/**
 * A row of yesterday's winners list: the user, the picture path and the beans won or lost.
 */
public class LuckySixteenTopListYesterdayInfo {
    private String username;
    private String imageurl;
    private long gainorloss;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public long getGainorloss() {
        return gainorloss;
    }

    public void setGainorloss(long gainorloss) {
        this.gainorloss = gainorloss;
    }
}
