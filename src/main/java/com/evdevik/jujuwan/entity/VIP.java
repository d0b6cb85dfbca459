/*
 * Holds wage totals, a receive flag, a vip2Flag and a list of VipInfo entries as a plain
 * serializable record with no logic.
 */
package com.evdevik.jujuwan.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class is Serializable, Java serialization writes every field, including vipInfo. The
 * list and each element must be serializable at run time, or writing throws
 * NotSerializableException.
 */
public class VIP implements Serializable {

    private long sumBeansWage;
    private long sumCoinsWage;
    private long happyWage;
    /**
     * ifReceive and vip2Flag are ints rather than booleans and read 0 when unset.
     */
    private int ifReceive;

    private List<VipInfo> vipInfo;


    private int vip2Flag;

    public int getIfReceive() {
        return ifReceive;
    }

    public void setIfReceive(int ifReceive) {
        this.ifReceive = ifReceive;
    }

    public long getSumBeansWage() {
        return sumBeansWage;
    }

    public void setSumBeansWage(long sumBeansWage) {
        this.sumBeansWage = sumBeansWage;
    }

    public long getSumCoinsWage() {
        return sumCoinsWage;
    }

    public void setSumCoinsWage(long sumCoinsWage) {
        this.sumCoinsWage = sumCoinsWage;
    }

    public long getHappyWage() {
        return happyWage;
    }

    public void setHappyWage(long happyWage) {
        this.happyWage = happyWage;
    }

    public List<VipInfo> getVipInfo() {
        return vipInfo;
    }

    public void setVipInfo(List<VipInfo> vipInfo) {
        this.vipInfo = vipInfo;
    }

    public int getVip2Flag() {
        return vip2Flag;
    }

    public void setVip2Flag(int vip2Flag) {
        this.vip2Flag = vip2Flag;
    }


}
