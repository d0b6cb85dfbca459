/*
 * Holds one record made of an id, a name, and a win and a loss pair, each pair being an int id
 * with a display name. The only constructor sets all six values together, and setters can change
 * each one afterwards.
 */
package com.evdevik.jujuwan.entity;

public class LocalBetAutoData {

    //活动id
    private int id;

    //活动名称
    private String name;

    //中奖模式id
    private int winModel = -1;

    //中奖模式名称
    private String winName;

    //输钱模式id
    private int lossModel = -1;

    //输钱模式名称
    private String loseName;

    /**
     * The -1 initializers on winModel and lossModel run before this body, which then assigns the
     * arguments. So either field holds -1 only when the caller passes -1. There is no no-argument
     * constructor, so every instance gets all six values here.
     */
    public LocalBetAutoData(int id, String name, int winModel, String winName, int lossModel, String loseName) {
        this.id = id;
        this.name = name;
        this.winModel = winModel;
        this.winName = winName;
        this.lossModel = lossModel;
        this.loseName = loseName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getWinModel() {
        return winModel;
    }

    public void setWinModel(int winModel) {
        this.winModel = winModel;
    }

    public String getWinName() {
        return winName;
    }

    public void setWinName(String winName) {
        this.winName = winName;
    }

    public int getLossModel() {
        return lossModel;
    }

    public void setLossModel(int lossModel) {
        this.lossModel = lossModel;
    }

    public String getLoseName() {
        return loseName;
    }

    public void setLoseName(String loseName) {
        this.loseName = loseName;
    }
}
