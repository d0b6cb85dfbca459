/*
 * Holds one list of goods in the ShopItem.ShopItemBean shape, so any change to that class changes
 * these entries too.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

public class ShopHot {

    private List<ShopItem.ShopItemBean> hotGoodList;

    public List<ShopItem.ShopItemBean> getHotGoodList() {
        return hotGoodList;
    }

    public void setHotGoodList(List<ShopItem.ShopItemBean> hotGoodList) {
        this.hotGoodList = hotGoodList;
    }

}
