/*
 * Shows a guide made of three tappable images and then hands off to the YmConfig novel reader.
 * Tapping the first or second image hides that image. Tapping the third sets up YmConfig in order:
 * a callback that shows a toast, the title bar colors, and the current user's secretKey as the
 * outside user id. Only after that setup does it open the reader and close this screen.
 */
package com.evdevik.jujuwan.logic.home

import android.view.View
import android.widget.ImageView
import android.widget.Toast

import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.base.UserUtil
import com.gyf.barlibrary.ImmersionBar
import com.fenneLin.views.YmConfig

class NovelGuideActivity : BaseActivity(), View.OnClickListener {
    /**
     * Light status bar text on a transparent status bar, with dark navigation icons over the
     * primary color; init() must follow the builder chain to apply it.
     */
    override fun initImmersion() {
        mImmersionBar = ImmersionBar.with(this).statusBarDarkFont(false, 0.2f)
            .transparentStatusBar().navigationBarColor(R.color.colorPrimary).navigationBarDarkIcon(true)
        mImmersionBar.init()
    }

    override fun initView() {
        // All three images share this activity as click listener, so onClick tells them apart by
        // view id.
        findViewById<ImageView>(R.id.img_guide_1).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_guide_2).setOnClickListener(this)
        findViewById<ImageView>(R.id.img_guide_3).setOnClickListener(this)
    }

    override fun initData() {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_guide_1 -> findViewById<ImageView>(R.id.img_guide_1).visibility = View.GONE
            R.id.img_guide_2 -> findViewById<ImageView>(R.id.img_guide_2).visibility = View.GONE
            R.id.img_guide_3 -> {
                // Last guide page: open the novel reader for the current user
                val instance = UserUtil.getInstance(this@NovelGuideActivity)!!
                val userEntity = instance.getUserEntity()
                // The callback is registered before openReader so the reader already has it when
                // it starts.
                YmConfig.setNovelTaskObserver { Toast.makeText(this@NovelGuideActivity, "阅读任务已做完", Toast.LENGTH_SHORT).show() }
                // Color ints written as signed Kotlin literals, since ARGB values with alpha FF
                // overflow Int; -0x1 equals 0xFFFFFFFF.
                YmConfig.setTitleBarColors(-0x1, -0x1000000)
                YmConfig.setOutUserId(userEntity.secretKey)
                YmConfig.openReader()
                // Finishing here removes the guide from the back stack once the reader is
                // launched.
                finish()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_read_guide;
    }

    override fun getTitleId(): Int {
        return 0;
    }
}
