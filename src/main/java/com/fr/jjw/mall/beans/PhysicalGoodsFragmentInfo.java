/*
 * Plain data holder for one purchased item in the physical goods list. PhysicalGoodsFragment fills
 * a list of these with fastjson from the response's data.list, matching JSON keys to these
 * setters, and reads state, goodName and id when a row is tapped.
 */
package com.fr.jjw.mall.beans;

public class PhysicalGoodsFragmentInfo {

    private long goodType;
    private long id;
    private long askExchTime;
    private String logoImage;
    private String goodName;
    /**
     * Status code that onViewClick switches on; only 100 to 103 lead to a logistics lookup, the
     * others show a toast.
     */
    private int state;
    private int applyCount;

    public long getGoodType() {
        return goodType;
    }

    public void setGoodType(long goodType) {
        this.goodType = goodType;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getAskExchTime() {
        return askExchTime;
    }

    public void setAskExchTime(long askExchTime) {
        this.askExchTime = askExchTime;
    }

    public String getLogoImage() {
        return logoImage;
    }

    public void setLogoImage(String logoImage) {
        this.logoImage = logoImage;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getApplyCount() {
        return applyCount;
    }

    public void setApplyCount(int applyCount) {
        this.applyCount = applyCount;
    }
}
