/*
 * Describes one step task row: its id, image, title, message, progress as count against maxCount,
 * the coins it pays and an isPick state. The class only stores values and checks nothing, so the
 * fields hold exactly what was set.
 */
package com.evdevik.jujuwan.entity;

/**
 * A step task: isPick -1 go, 0 receive, 1 done.
 */
public class StepRewardTask {
    private int id;
    /**
     * A plain int with no guard, so a value outside -1, 0 and 1 is stored as given. When never set
     * it reads 0, the receive state.
     */
    private int isPick;
    private String img;
    private String title;
    private String msg;
    /**
     * Progress is count out of maxCount, for example 3 of 5. Nothing here clamps count to
     * maxCount.
     */
    private int count;
    private int maxCount;
    private long rewardCoins;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsPick() {
        return isPick;
    }

    public void setIsPick(int isPick) {
        this.isPick = isPick;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public long getRewardCoins() {
        return rewardCoins;
    }

    public void setRewardCoins(long rewardCoins) {
        this.rewardCoins = rewardCoins;
    }
}
