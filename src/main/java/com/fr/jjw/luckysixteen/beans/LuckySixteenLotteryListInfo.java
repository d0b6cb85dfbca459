/*
 * Holds one user's line in a round's result list: total bet, gain or loss, bean count received,
 * avatar address and user name. All amounts are longs, and the strings stay null until set.
 */
package com.fr.jjw.luckysixteen.beans;

public class LuckySixteenLotteryListInfo {
    private long betbeans;//总下注金额
    private long gainorloss;//盈利
    private long getcoins;//聚豆数
    /**
     * Stored exactly as received; this class neither builds nor checks the address.
     */
    private String imageurl;//头像地址
    private String username;//用户名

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
        // String fields are printed in single quotes, so a null imageurl or username shows as
        // 'null'.
        return "SpeedTwentyEightLotteryDetailInfo{" +
                "betbeans=" + betbeans +
                ", gainorloss=" + gainorloss +
                ", getcoins=" + getcoins +
                ", imageurl='" + imageurl + '\'' +
                ", username='" + username + '\'' +
                '}';
    }
}
