/*
 * Builds a three-page first-run guide and ends it by opening the main screen. initView inflates
 * one view per entry in layouts and fills each page's title, description and image from resources
 * found by index-suffixed names. On the last page it shows a button that stores first_in_app as
 * false and calls startActivityFinish with MainActivity. The finished views go to
 * GuidePagerAdapter, and two indicators follow the same ViewPager: a MagicIndicator and a
 * WelcomePageIndicator. initImmersion makes the screen full screen with the status bar hidden.
 */
package com.evdevik.jujuwan.logic.splash

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.viewpager.widget.ViewPager

import com.evdevik.jujuwan.MainActivity
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.ui.viewpager.GuidePagerAdapter
import com.evdevik.jujuwan.ui.viewpager.WelcomePageIndicator
import com.gyf.barlibrary.BarHide
import com.gyf.barlibrary.ImmersionBar

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper

class WelcomeGuideActivity : BaseActivity() {

    /**
     * Layout resource ids, one per guide page; initView appends to it, and its size sets both the
     * page count and which page is last.
     */
    private val layouts: MutableList<Int> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.activity_guide
    }

    override fun getTitleId(): Int {
        return 0
    }

    override fun initImmersion() {
        mImmersionBar = ImmersionBar.with(this)
            .fullScreen(true)
            .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
            .transparentNavigationBar()
        mImmersionBar.init()
    }

    override fun initView() {
        // All three entries use the same layout, so the pages differ only through the
        // index-suffixed resource names filled in below.
        layouts.add(R.layout.layout_guide)
        layouts.add(R.layout.layout_guide)
        layouts.add(R.layout.layout_guide)

        val viewPagerList: MutableList<View> = ArrayList()
        val listSize = layouts.size
        for (i in 0 until listSize) {
            // With a null parent, the layout params on the inflated root are not applied until the
            // pager adds the view.
            val view: View = LayoutInflater.from(this).inflate(layouts[i], null)

            val imagView = view.findViewById<ImageView>(R.id.image)
            val guideName = view.findViewById<TextView>(R.id.guide_name)
            val guideDes = view.findViewById<TextView>(R.id.guide_des)

            // Page index i uses suffix i + 1, so page 0 reads welcome_guide_name_1. A missing
            // resource gives id 0 from getIdentifier, and getString(0) then throws
            // Resources.NotFoundException, so every suffix up to the page count must exist.
            guideName.text = resources.getString(getStringIdByName(this, "welcome_guide_name_${i + 1}"))
            guideDes.text = resources.getString(getStringIdByName(this, "welcome_guide_des_${i + 1}"))
            imagView.setImageResource(getResIdByName(this, "welcome_guide_${i + 1}"))

            // Only the last page shows the button; with three layouts that is index 2.
            if (i == layouts.size - 1) {
                val startButton = view.findViewById<AppCompatButton>(R.id.button)
                startButton.visibility = View.VISIBLE
                startButton.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        sharedPreferences.put("first_in_app", false)
                        startActivityFinish(MainActivity::class.java)
                    }
                })
            }
            viewPagerList.add(view)
        }

        // The adapter gets fully built views, so the page count is fixed at this point and both
        // indicators below are bound to an already-populated pager.
        findViewById<ViewPager>(R.id.view_pager).adapter = GuidePagerAdapter(this, viewPagerList)
        ViewPagerHelper.bind(findViewById<MagicIndicator>(R.id.magic_indicator), findViewById<ViewPager>(R.id.view_pager))
        findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(
            WelcomePageIndicator(this, findViewById<LinearLayout>(R.id.indicator_layout), viewPagerList.size)
        )
    }

    override fun initData() {
    }


    // 通过名字返回资源id
    private fun getResIdByName(context: Context, name: String?): Int {
        // getIdentifier searches the mipmap type in the app's own package and returns 0 when
        // nothing matches.
        val packageName = context.applicationInfo.packageName
        return context.resources.getIdentifier(name, "mipmap", packageName)
    }

    // 通过名字返回资源id
    private fun getStringIdByName(context: Context, name: String?): Int {
        val packageName = context.applicationInfo.packageName
        return context.resources.getIdentifier(name, "string", packageName)
    }

}
