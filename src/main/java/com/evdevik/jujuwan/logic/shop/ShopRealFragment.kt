/*
 * Shows one page of a goods detail pager. For PICDETAIL it pulls image URLs out of the HTML
 * description and lists them in a vertical RecyclerView. For any other type it hides the list and
 * shows the ll_real_des layout instead. newInstance packs the type and the description into the
 * arguments. initView reads them back through getIntentData, hands this fragment's view to the
 * optional pager at slot 0 or 1, and fills datas, which ImageAdapter then loads at a width derived
 * from the screen.
 */
package com.evdevik.jujuwan.logic.shop

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fr.image.ImageLoader
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseFragment
import com.evdevik.jujuwan.ui.step.DensityUtil
import com.evdevik.jujuwan.ui.viewpager.AutoHeightViewPager

import kotlinx.android.synthetic.main.fragment_shop_real.*

class ShopRealFragment(private val mViewPager: AutoHeightViewPager? = null) :
    BaseFragment<ShopActivity>() {

    // Created in initView over datas, so it must not be used before initView has run.
    lateinit var adapter: ImageAdapter

    var datas = arrayListOf<String>()
    private var viewType: Int = PICDETAIL
    private var goodDescribe: String = ""

    // Returns the opposite of the base class setting for this fragment.
    override fun isStatusBarEnabled(): Boolean {
        return !super.isStatusBarEnabled()
    }

    private fun getIntentData() {
        // Both values are read with unchecked casts, so the arguments must come from newInstance;
        // a missing bundle or key makes the cast fail rather than fall back to the field defaults.
        viewType = arguments?.getSerializable("viewType") as Int
        goodDescribe = arguments?.getSerializable("gooddescribe") as String
    }

    companion object {
        val PICDETAIL = 0
        val WENZIDETAIL = 1

        fun newInstance(viewPager: AutoHeightViewPager, type: Int, gooddescribe: String): ShopRealFragment {
            val args = Bundle()
            args.putSerializable("viewType", type)
            args.putSerializable("gooddescribe", gooddescribe)
            val fragment = ShopRealFragment(viewPager)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        getIntentData()
        recyclerView.layoutManager = LinearLayoutManager(bindingActivity, LinearLayoutManager.VERTICAL, false)
        // The adapter is built on the datas list itself, so the URLs added below appear once
        // notifyDataSetChanged is called.
        adapter = ImageAdapter(datas)
        recyclerView.adapter = adapter

        if (viewType == PICDETAIL) {
            mViewPager?.setObjectForPosition(view, 0)
            recyclerView.visibility = View.VISIBLE
            ll_real_des.visibility = View.GONE
            // the description is HTML; every quoted segment containing "http" is taken as an image URL
            var arrSz = goodDescribe.split("\"")
            var imgArr = arrayListOf<String>()
            for (imguri in arrSz) {
                if(imguri.contains("http")){
                    datas.add(imguri)
                }
            }
            adapter.notifyDataSetChanged()
        } else {
            mViewPager?.setObjectForPosition(view, 1)
            recyclerView.visibility = View.GONE
            ll_real_des.visibility = View.VISIBLE
        }
    }

    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_shop_real
    }

    override fun getTitleId(): Int {
        return 0
    }

    inner class ImageAdapter(data: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_shop_real, data) {
        override fun convert(helper: BaseViewHolder, item: String) {

            var wm = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            //获取屏幕宽高
            var outMetrics = DisplayMetrics()
            wm.getDefaultDisplay().getMetrics(outMetrics);

            // Screen width in pixels less 40dp converted by DensityUtil, e.g. a 1080 px wide
            // screen at 3x density gives 1080 - 120 = 960.
            val imageHeigth = outMetrics.widthPixels - DensityUtil.dp2px(40f)
            val imageView = helper.getView<ImageView>(R.id.image)
            val layout = helper.getView<LinearLayout>(R.id.ll_layout)
            ImageLoader.loadImageByWrap(
                myApplication,
                imageHeigth,
                imageView,
                item
            )
        }
    }
}
