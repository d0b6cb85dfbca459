/*
 * Holds a list of broadcast entries, each naming a user, the beans won and the bet number.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

/**
 * The bet hall home: the winners broadcast.
 */
public class BetHomeIndex {
    /**
     * Null until set, so an absent broadcast reads as null rather than empty.
     */
    private List<CarouselBean> carousel;

    public List<CarouselBean> getCarousel() {
        return carousel;
    }

    public void setCarousel(List<CarouselBean> carousel) {
        this.carousel = carousel;
    }

    public static class CarouselBean {
        private String userName;
        /**
         * Beans and bet number stay strings, so they show exactly as sent; nothing here parses or
         * formats them as numbers.
         */
        private String winBeans;
        private String betNumber;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getWinBeans() {
            return winBeans;
        }

        public void setWinBeans(String winBeans) {
            this.winBeans = winBeans;
        }

        public String getBetNumber() {
            return betNumber;
        }

        public void setBetNumber(String betNumber) {
            this.betNumber = betNumber;
        }
    }
}
