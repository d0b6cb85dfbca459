/*
 * Wraps HistoryPool.ReturnListBean.CardComposeListBean values as adapter section entries. One
 * constructor makes a header row with a title, and the other makes an item row.
 */
package com.evdevik.jujuwan.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class PoolIncomeEntity extends SectionEntity<HistoryPool.ReturnListBean.CardComposeListBean> {

    public PoolIncomeEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public PoolIncomeEntity(HistoryPool.ReturnListBean.CardComposeListBean t) {
        super(t);
    }

}
