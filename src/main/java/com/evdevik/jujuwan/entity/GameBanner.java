/*
 * Wraps a list of banner entries, each a BannerBean whose fields are set and read through plain
 * accessors with no checks between them. Numeric fields default to 0 and references to null, and
 * only bannerTypeName is typed Object.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

public class GameBanner {

    /**
     * Null until setBanner runs. The getter returns the stored list itself rather than a copy.
     */
    private List<BannerBean> banner;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public static class BannerBean {

        private int id;
        /**
         * taskid and appTaskId are separate ints, and setting one leaves the other unchanged, so
         * code reading a task id must pick the right one.
         */
        private int taskid;
        private int bannertype;
        private Object bannerTypeName;
        private String imgurl;
        private String imgnav;
        private String jumplink;
        /**
         * offtime and ontime are raw Strings that this class never parses or compares, so any
         * check against them has to happen in the caller.
         */
        private String offtime;
        private String ontime;
        private int appTaskId;
        /**
         * router and router_id are both Strings, so an id of "12" is stored as text and must be
         * parsed where a number is needed.
         */
        private String router;//跳转路由模块
        private String router_id;//跳转路由模块id
        private String bannerdesc;//banner描述
        /**
         * An int with no enforced range; an entry whose logintype was never set reads as 0.
         */
        private int logintype;//banner显示条件

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getTaskid() {
            return taskid;
        }

        public void setTaskid(int taskid) {
            this.taskid = taskid;
        }

        public int getBannertype() {
            return bannertype;
        }

        public void setBannertype(int bannertype) {
            this.bannertype = bannertype;
        }

        public Object getBannerTypeName() {
            return bannerTypeName;
        }

        public void setBannerTypeName(Object bannerTypeName) {
            this.bannerTypeName = bannerTypeName;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getImgnav() {
            return imgnav;
        }

        public void setImgnav(String imgnav) {
            this.imgnav = imgnav;
        }

        public String getJumplink() {
            return jumplink;
        }

        public void setJumplink(String jumplink) {
            this.jumplink = jumplink;
        }

        public String getOfftime() {
            return offtime;
        }

        public void setOfftime(String offtime) {
            this.offtime = offtime;
        }

        public String getOntime() {
            return ontime;
        }

        public void setOntime(String ontime) {
            this.ontime = ontime;
        }

        public int getAppTaskId() {
            return appTaskId;
        }

        public void setAppTaskId(int appTaskId) {
            this.appTaskId = appTaskId;
        }

        public String getRouter() {
            return router;
        }

        public void setRouter(String router) {
            this.router = router;
        }

        public String getRouter_id() {
            return router_id;
        }

        public void setRouter_id(String router_id) {
            this.router_id = router_id;
        }

        public String getBannerdesc() {
            return bannerdesc;
        }

        public void setBannerdesc(String bannerdesc) {
            this.bannerdesc = bannerdesc;
        }

        public int getLogintype() {
            return logintype;
        }

        public void setLogintype(int logintype) {
            this.logintype = logintype;
        }
    }
}
