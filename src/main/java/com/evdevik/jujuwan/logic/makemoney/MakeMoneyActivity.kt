/*
 * Lists five earning entries in a four-column grid. Each entry is a HomeIcon of image, label and
 * HomeTopAdapter tag, and the adapter decides what happens on tap, so this screen only builds the
 * data. With five entries and four columns, the grid wraps to a second row holding one item. No
 * data is loaded from the network.
 */
package com.evdevik.jujuwan.logic.makemoney

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.home.HomeTopAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.entity.HomeIcon

/**
 * 赚钱: the ways of earning the home grid has no room for (piggy bank, reward tasks, novels, news
 * and videos); each entry opens its screen through HomeTopAdapter's tags.
 */
class MakeMoneyActivity : BaseActivity() {

    private val datas = ArrayList<HomeIcon>()

    override fun getLayoutId(): Int = R.layout.activity_make_money

    override fun getTitleId(): Int = R.id.make_money_title

    override fun initView() {
        datas.add(HomeIcon(R.mipmap.icon_my_tool_pig, resources.getString(R.string.classes_make_money_pig), HomeTopAdapter.PIG))
        datas.add(HomeIcon(R.mipmap.home_reward_img, resources.getString(R.string.classes_make_money_reward), HomeTopAdapter.REWARD))
        datas.add(HomeIcon(R.mipmap.home_read_task, resources.getString(R.string.classes_make_money_book), HomeTopAdapter.BOOK))
        // The news entry reuses the book entry's image, so only the label and the tag tell the two
        // apart.
        datas.add(HomeIcon(R.mipmap.home_read_task, resources.getString(R.string.classes_make_money_news), HomeTopAdapter.NEWS))
        datas.add(HomeIcon(R.mipmap.home_make_money, resources.getString(R.string.classes_make_money_video), HomeTopAdapter.VIDEO))
        val recyclerView = findViewById<RecyclerView>(R.id.make_money_list)
        recyclerView.layoutManager = GridLayoutManager(this, 4)
        recyclerView.adapter = HomeTopAdapter(datas)
    }

    /**
     * Nothing is fetched; the list is static and fully built in initView.
     */
    override fun initData() {
    }
}
