/*
 * Shows one image full-screen on a black status bar with light icons. initView reads a single URL
 * string from the intent under SINGLE_IMG, wraps it in a one-item list and hands it to a
 * PhotoPagerAdapter on the pager from activity_photo.
 */
package com.evdevik.jujuwan.ui.photo

import com.evdevik.common.view.PhotoViewPager
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity

class PhotoActivity : BaseActivity() {
    override fun statusBarColor(): Int {
        return R.color.black
    }

    override fun statusBarDarkFont(): Boolean {
        return false;
    }

    companion object {
        val SINGLE_IMG = "img"
        val SINGLE_IMG_LIST = "imgs"
    }

    override fun initData() {
    }

    override fun initView() {
        val img = intent.getStringExtra(SINGLE_IMG)
        val imgs = ArrayList<String>()
        // The pager always gets a one-item list, so only the SINGLE_IMG extra is shown, and
        // SINGLE_IMG_LIST is not read in this class.
        imgs.add(img)
        val vpPhotoPager = findViewById<PhotoViewPager>(R.id.vp_photo_pager)
        vpPhotoPager.adapter = PhotoPagerAdapter(this, imgs)
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_photo
    }

    override fun getTitleId(): Int {
        return 0
    }
}
