/*
 * Holds the avatar choices as a list whose entries inherit the id, the image path and the
 * grid-cell loading from MyIconModel.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

/**
 * The avatars to choose from.
 */
public class HeadBean {
    private List<ApHeaderListBean> apHeaderList;

    public List<ApHeaderListBean> getApHeaderList() {
        return apHeaderList;
    }

    public void setApHeaderList(List<ApHeaderListBean> apHeaderList) {
        this.apHeaderList = apHeaderList;
    }

    /**
     * Adds no members of its own, so it behaves exactly as MyIconModel.
     */
    public static class ApHeaderListBean extends MyIconModel {
    }
}
