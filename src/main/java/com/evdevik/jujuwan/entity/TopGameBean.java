/*
 * Pairs an app name with an image string for display. Instances are built through the two-argument
 * constructor and can be changed through setters.
 */
package com.evdevik.jujuwan.entity;

public class TopGameBean {

    /**
     * Three public constants, each a full image URL string, that callers can read without needing
     * an instance.
     */
    public static final String appurl1="https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1559297176592&di=a22a1d2047b220a2cad2ba968e53be2c&imgtype=0&src=http%3A%2F%2Fimg1.doubanio.com%2Flpic%2Fs27188837.jpg\n";
    public static final String appurl2="https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1559296877515&di=aa0ab058e197db673d35b2f40552e871&imgtype=0&src=http%3A%2F%2Fwww.taskcity.com%2Ffiles%2F0038%2F7020%2Fplaystore-icon.png%3F1462034139";
    public static final String appurl3="https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1559296911230&di=f639998d1eaccc5313364f633688bbfd&imgtype=0&src=http%3A%2F%2Fpic.2265.com%2Fupload%2F2017-8%2F20178161650551130.png";



    private String appImg;
    private String appName;

    /**
     * Arguments arrive as name then image, the reverse of the field order. Both are Strings, so
     * swapping them still compiles and silently stores each value in the other field.
     */
    public TopGameBean(String appName, String appImg) {
        this.appImg = appImg;
        this.appName = appName;
    }

    public String getAppImg() {
        return appImg;
    }

    public void setAppImg(String appImg) {
        this.appImg = appImg;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
