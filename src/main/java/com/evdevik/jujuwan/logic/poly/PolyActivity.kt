/*
 * Shows the vault screen: balance and interest figures at the top and a short list of recent
 * records below a header. initData and onRestart both call getPolyDetail. It sends two independent
 * requests: one fills polyData and the figures, the other refills datas for PolyDetailAdapter. A
 * "poly_eye" preference decides whether the figures show real values or "****". The eye icon flips
 * that preference, but only once balance data has arrived. The other buttons open the in, out and
 * detail screens, and onActivityResult either closes this screen with RESULT_OK or reloads.
 */
package com.evdevik.jujuwan.logic.poly

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.poly.PolyDetailAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.entity.PolyData
import com.evdevik.jujuwan.entity.PolylistBean
import com.evdevik.jujuwan.entity.UserEntity
import com.evdevik.jujuwan.ui.textview.MoneyTextView
import com.gyf.barlibrary.ImmersionBar
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

class PolyActivity : BaseActivity(), View.OnClickListener {

    /**
     * The adapter holds this same list, so refreshes clear and refill it in place and then notify
     * the adapter instead of creating a new list.
     */
    private val datas = ArrayList<PolylistBean.ListBean>()
    private lateinit var coinAdapter: PolyDetailAdapter
    private lateinit var emptyView: View
    private lateinit var errorView: View
    /**
     * This stays null until the first successful balance response, and the eye toggle does nothing
     * while it is null.
     */
    private var polyData: PolyData? = null

    override fun statusBarConfig(): ImmersionBar {
        mImmersionBar = ImmersionBar.with(this)
            .statusBarDarkFont(false, 0.2f)
            .transparentStatusBar()
            .navigationBarColor(R.color.colorPrimary)
            .navigationBarDarkIcon(true)
        return mImmersionBar
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_poly_bank
    }

    override fun getTitleId(): Int {
        return R.id.title
    }

    override fun initView() {
        findViewById<ImageView>(R.id.eye_icon).setOnClickListener(this)
        // The preference defaults to true, so figures show unless the user hid them. When they are
        // hidden, the mask is set here and getPolyDetail leaves it in place.
        if (sharedPreferences.getBoolean("poly_eye", true)) {
            findViewById<ImageView>(R.id.eye_icon).setBackgroundResource(R.mipmap.icon_eye_open)
        } else {
            findViewById<ImageView>(R.id.eye_icon).setBackgroundResource(R.mipmap.icon_eye_close)
            findViewById<MoneyTextView>(R.id.poly_money).setText("****")
            findViewById<TextView>(R.id.poly_yesterday_money).setText("****")
            findViewById<TextView>(R.id.balance_all_tv).setText("****")
        }
        findViewById<TextView>(R.id.out_btn).setOnClickListener(this)
        findViewById<TextView>(R.id.in_btn).setOnClickListener(this)
        findViewById<TextView>(R.id.more_tv).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.yesterday_ll).setOnClickListener(this)
        // The empty and error views take their layout params from the RecyclerView's parent but
        // are not attached to it. emptyView is handed to the adapter only when the list comes back
        // empty or fails.
        emptyView = layoutInflater.inflate(
            R.layout.view_empty_normal, findViewById<RecyclerView>(R.id.recyclerView).getParent() as ViewGroup, false
        )
        errorView = layoutInflater.inflate(
            R.layout.view_error, findViewById<RecyclerView>(R.id.recyclerView).getParent() as ViewGroup, false
        )
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        coinAdapter = PolyDetailAdapter(datas)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = coinAdapter
        // The header is inflated without a parent and added through the adapter, so it scrolls
        // with the records.
        val headView = LayoutInflater.from(this).inflate(R.layout.layout_poly_top, null)
        coinAdapter.addHeaderView(headView)

    }

    override fun initData() {
        getPolyDetail()
    }

    /**
     * Coming back to this screen refreshes the stored member info in UserUtil and reloads the
     * vault figures and list. Changes made on the in or out screens therefore show up without
     * recreating the activity.
     */
    override fun onRestart() {
        super.onRestart()
        NetWorkManager.ApiGet("user/api/app/memberinfo")
            .tag(this)
            .request(object : ACallback<UserEntity>() {
                override fun onSuccess(userEntity: UserEntity) {
                    val userUtil = UserUtil.getInstance(this@PolyActivity)
                    userUtil.userEntity = userEntity
                }

                override fun onFail(errCode: Int, errMsg: String) {
                    checkCode(errCode, errMsg)
                    ToastUtil.shortshow(activity, errMsg)
                }
            })
        getPolyDetail()
    }

    /**
     * The two requests are not chained, so either may finish first, and a failure in one does not
     * stop the other.
     */
    private fun getPolyDetail() {
        NetWorkManager.ApiGet("base/vault/api/findbalanceandinterest")
            .tag(this)
            .request(object : ACallback<PolyData>() {
                override fun onSuccess(data: PolyData) {
                    // The data is stored even while the figures are masked, so revealing them
                    // later can show values without a new request.
                    polyData = data
                    if (sharedPreferences.getBoolean("poly_eye", true)) {
                        // Only the balance goes through addComma; the two interest figures are
                        // shown as plain toString values.
                        findViewById<MoneyTextView>(R.id.poly_money).setText(MoneyTextUtil.addComma(data.vaultBeansBalance.toString()))
                        findViewById<TextView>(R.id.poly_yesterday_money).setText(data.vaultBeansInterestYesterday.toString())
                        findViewById<TextView>(R.id.balance_all_tv).setText(data.vaultBeansInterest.toString())
                    }

                }

                override fun onFail(errCode: Int, errMsg: String?) {
                    ToastUtil.shortshow(this@PolyActivity, errMsg)
                }
            })

        // This is a POST with fixed markId and size parameters, and its result fully replaces the
        // current rows.
        NetWorkManager.ApiPost("base/vault/api/findvaultabookdetailed/limit")
            .addParam("markId", "6")
            .addParam("size", "4")
            .tag(this)
            .request(object : ACallback<PolylistBean>() {
                override fun onSuccess(list: PolylistBean?) {
                    // A null body leaves the previous rows and view state as they were.
                    if (list != null) {
                        datas.clear()
                        datas.addAll(list.list)
                        // A non-empty result calls loadMoreEnd, so no further paging is offered;
                        // an empty result shows emptyView instead.
                        if (datas.size > 0) {
                            coinAdapter.loadMoreEnd()
                        } else {
                            coinAdapter.setEmptyView(emptyView)
                        }
                        coinAdapter.notifyDataSetChanged()
                    }
                }

                override fun onFail(errCode: Int, errMsg: String?) {
                    // Error code 1 only shows the empty view. Every other code also goes through
                    // checkCode and a toast.
                    if (errCode==1){
                        coinAdapter.setEmptyView(emptyView)
                    }else{
                        checkCode(errCode, errMsg)
                        coinAdapter.setEmptyView(emptyView)
                        ToastUtil.shortshow(this@PolyActivity, errMsg)
                    }
                }
            })

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.more_tv, R.id.yesterday_ll -> {
                startActivity(PolyDetailActivity::class.java)
            }
            R.id.eye_icon -> {
                // Toggling is blocked until balance data exists, because revealing the figures
                // reads them from polyData.
                if (polyData == null) {
                    return
                }
                // Each press flips the stored preference. Hiding writes "****" to the three
                // figures, and revealing rewrites them from polyData with the same formatting as
                // getPolyDetail.
                if (sharedPreferences.getBoolean("poly_eye", true)) {
                    sharedPreferences.put("poly_eye", false)
                    findViewById<ImageView>(R.id.eye_icon).setBackgroundResource(R.mipmap.icon_eye_close)
                    findViewById<MoneyTextView>(R.id.poly_money).setText("****")
                    findViewById<TextView>(R.id.poly_yesterday_money).setText("****")
                    findViewById<TextView>(R.id.balance_all_tv).setText("****")
                } else {
                    sharedPreferences.put("poly_eye", true)
                    findViewById<ImageView>(R.id.eye_icon).setBackgroundResource(R.mipmap.icon_eye_open)
                    findViewById<MoneyTextView>(R.id.poly_money).setText(MoneyTextUtil.addComma(polyData?.vaultBeansBalance.toString()))
                    findViewById<TextView>(R.id.poly_yesterday_money).setText(polyData?.vaultBeansInterestYesterday.toString())
                    findViewById<TextView>(R.id.balance_all_tv).setText(polyData?.vaultBeansInterest.toString())
                }
            }
            R.id.in_btn -> {
                startActivity(PolyInActivity::class.java)
            }
            R.id.out_btn -> {
                startActivity(PolyOutActivity::class.java)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For 105, a RESULT_OK from the child screen is passed on to this screen's caller and this
        // screen finishes; for 999, both requests are sent again through initData whatever the
        // result code.
        if (requestCode == 105) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                finish()
            }

        } else if (requestCode == 999) {
            initData()
        }
    }
}
