/*
 * Lists a fixed set of four ThridData entries in a vertical RecyclerView through ThridAdapter.
 * initView creates the adapter around the shared datas list, and initData then fills that list and
 * calls notifyDataSetChanged. initData depends on initView having run first, because the lateinit
 * adapter is unset until then. No network or user input changes the list.
 */
package com.evdevik.jujuwan.logic.home

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.home.ThridAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.entity.ThridData

import kotlinx.android.synthetic.main.activity_thrid.*

class ThridPartActivity : BaseActivity(), View.OnClickListener {
    // This list object is handed to ThridAdapter in initView and only filled afterwards in
    // initData.
    var datas = ArrayList<ThridData>()
    lateinit var adapter: ThridAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_thrid;
    }

    override fun getTitleId(): Int {
        return R.id.title;
    }

    override fun initView() {
        recycler.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = ThridAdapter(datas)
        recycler.adapter = adapter

    }

    override fun initData() {
        datas.add(
            ThridData(
                2,
                R.mipmap.iv_pceggswall,
                "享玩频道",
                "无需领取，奖励多多",
                "1331万"
            )
        )
        datas.add(ThridData(3, R.mipmap.iv_xianwan, "闲玩频道", "悠闲时间，赚取奖励", "1330万"))
        datas.add(ThridData(4, R.mipmap.iv_jiu_yi_tao_jin, "91淘金", "悠闲时间，赚取奖励", "1330万"))
        datas.add(ThridData(6, R.mipmap.iv_you_zhuan, "友赚", "悠闲时间，赚取奖励", "1330万"))
        // Without this call the rows added above would not be drawn, since the list was filled
        // after the adapter was attached.
        adapter.notifyDataSetChanged()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
        }
    }
}
