/*
 * Loads the avatar pictures the server offers, shows them in a paged grid, and previews the chosen
 * one in a large image view. initData sends the list request, and its success callback fills
 * mList, hands it to the grid, and preselects the first entry. Later grid taps index into that
 * same mList to change the preview and currentHeadId. The title bar's right action submits
 * currentHeadId and, on success, returns RESULT_OK and closes the screen.
 */
package com.evdevik.jujuwan.logic.my

import android.view.View
import android.widget.ImageView

import com.fr.image.ImageLoader
import com.evdevik.common.utils.ToastUtil
import com.evdevik.common.view.PageGridView
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.entity.HeadBean
import com.evdevik.jujuwan.entity.MyIconModel
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

class AvatarActivity : BaseActivity(), View.OnClickListener {
    private lateinit var mPageGridView: PageGridView<MyIconModel>
    /**
     * Grid positions index straight into this list, so it must keep the same order as the data
     * given to the grid.
     */
    val mList: ArrayList<HeadBean.ApHeaderListBean> = arrayListOf()
    override fun initView() {
        mPageGridView = findViewById(R.id.grid_view)
    }
    override fun getTitleId(): Int {
        return R.id.title
    }
    override fun getLayoutId() = R.layout.activity_user_avatar

    override fun initData() { 
        NetWorkManager.ApiGet("user/api/personalcenter/headpicture").tag(this).request(object : ACallback<HeadBean>(){
            override fun onSuccess(info: HeadBean) {
                mList.addAll(info.apHeaderList)
                mPageGridView.setData(mList as List<MyIconModel>)
                // The image URL is the fixed host followed by the bean's imageUrl path, and the
                // first returned entry becomes both the preview and the initial selection.
                ImageLoader.loadAvatarImage(findViewById<ImageView>(R.id.avatar_large),"https://www.avatar-host.example${mList[0].imageUrl}")
                currentHeadId = mList[0].id
            }

            override fun onFail(errCode: Int, errMsg: String) {
                ToastUtil.shortshow(this@AvatarActivity,errMsg)
            }
        })
        // The listener is registered as soon as the request is sent, not in its callback, so mList
        // stays empty until the server replies.
        mPageGridView.setOnItemClickListener(object :PageGridView.OnItemClickListener{
            override fun onItemClick(position: Int) {
                ImageLoader.loadAvatarImage(findViewById<ImageView>(R.id.avatar_large),"https://www.avatar-host.example${mList[position].imageUrl}")
                currentHeadId = mList[position].id
            }
        })
    }
    /**
     * A value of 0 means nothing is selected yet; the load callback sets it first, and later taps
     * overwrite it.
     */
    private var currentHeadId = 0
    override fun onRightClick(v: View?) {
        super.onRightClick(v)
        // With no selected id above zero, only the base right-click behaviour runs and no request
        // is sent.
        if(currentHeadId>0){
            NetWorkManager.ApiGet("user/api/personalcenter/uodateheadurl").addParam("headId","$currentHeadId").tag(this).request(object : ACallback<String>(){
                override fun onSuccess(info: String) {
                    ToastUtil.shortshow(this@AvatarActivity,"头像更新成功")
                    // RESULT_OK tells the caller the avatar changed before this screen finishes.
                    setResult(RESULT_OK)
                    finish()
                }

                override fun onFail(errCode: Int, errMsg: String) {
                    ToastUtil.shortshow(this@AvatarActivity,errMsg)
                }
            })
        }
    }
    /**
     * No view ids are handled, so clicks routed here do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {

        }
    }
}
