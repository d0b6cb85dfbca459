/*
 * Moves beans from the user's account into the vault. initData reads the cached user and then
 * calls getPolyDetail. getPolyDetail shows the account beans, attaches this activity as the amount
 * field's text watcher and requests the vault balance. As the user types, onTextChanged shows an
 * estimate in earn_tv. onClick either fills the field with the whole account balance or checks the
 * amount and posts the deposit. Every handler reads userEntity, so initData must have run before
 * any click or text event arrives.
 */
package com.evdevik.jujuwan.logic.poly

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.entity.PolyData
import com.evdevik.jujuwan.entity.UserEntity
import com.evdevik.jujuwan.ui.textview.MoneyTextView
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

/**
 * 转入转出页面
 */
class PolyInActivity : BaseActivity(), View.OnClickListener, TextWatcher {
    /**
     * Assigned only in initData; it is lateinit, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userEntity: UserEntity

    override fun getLayoutId(): Int {
        return R.layout.activity_poly_bank_in
    }

    override fun getTitleId(): Int {
        return R.id.title
    }

    override fun initView() {
        findViewById<TextView>(R.id.all_tv).setOnClickListener(this)
        findViewById<TextView>(R.id.save_btn).setOnClickListener(this)
    }

    override fun initData() {
        userEntity = UserUtil.getInstance(this).userEntity
        getPolyDetail()
    }

    private fun getPolyDetail() {
        // This shows the cached account beans at once; the vault balance arrives later from the
        // asynchronous request below.
        findViewById<MoneyTextView>(R.id.current_money).text = MoneyTextUtil.addComma(userEntity.subScriber.beans.toString()).toString()
        findViewById<EditText>(R.id.edit_money).addTextChangedListener(this)
        // On success only balance_money is filled; the vault balance is not kept, because deposits
        // are checked against account beans alone. On failure the server message is shown as a
        // toast.
        NetWorkManager.ApiGet("base/vault/api/findbalanceandinterest").tag(this)
                .request(object : ACallback<PolyData>() {
                    override fun onSuccess(polyData: PolyData) {
                        findViewById<MoneyTextView>(R.id.balance_money).text = MoneyTextUtil.addComma(polyData.vaultBeansBalance.toString()).toString()
                    }

                    override fun onFail(errCode: Int, errMsg: String?) {
                        ToastUtil.shortshow(this@PolyInActivity, errMsg)
                    }
                })
    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * The typed amount is parsed as a Long, multiplied by 0.0001 and truncated, so 25000 gives
     * 2.5, shown as 2, and 9999 gives 0. If the field is empty, earn_tv keeps whatever estimate it
     * showed before.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (!TextUtils.isEmpty(findViewById<EditText>(R.id.edit_money).text.toString())) {
            findViewById<TextView>(R.id.earn_tv).text =
                    (findViewById<EditText>(R.id.edit_money)
                            .text.toString().toLong() * 0.0001).toLong().toString()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.all_tv -> {
                // setText fires onTextChanged, so the estimate updates to match the full balance.
                findViewById<EditText>(R.id.edit_money).setText(userEntity.subScriber.beans.toString())
            }
            // The checks run in order: empty, below 10000, then more than the account beans. The
            // first one that fails shows its message in warn_tv and returns before any request;
            // the warning is hidden only when all three pass.
            R.id.save_btn -> {
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.edit_money).text.toString())) {
                    findViewById<TextView>(R.id.warn_tv).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.warn_tv).text = "请输入有效金额"
                    return
                }
                if (findViewById<EditText>(R.id.edit_money)
                                .text.toString().toLong() < 10000) {
                    findViewById<TextView>(R.id.warn_tv).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.warn_tv).text = "至少存入10000聚豆"
                    return
                }
                if (findViewById<EditText>(R.id.edit_money)
                                .text.toString().toLong() > userEntity.subScriber.beans) {
                    findViewById<TextView>(R.id.warn_tv).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.warn_tv).text = "聚豆不足"
                    return
                } else {
                    findViewById<TextView>(R.id.warn_tv).visibility = View.GONE
                }
                // markId is always sent as "6", and money is sent as the raw field text. On
                // success the screen shows a toast and closes; on failure it stays open so the
                // amount can be retried.
                NetWorkManager.ApiPost("base/vault/api/savemoney")
                        .addParam("markId", "6")
                        .addParam("money", findViewById<EditText>(R.id.edit_money).text.toString())
                        .tag(this)
                        .request(object : ACallback<String>() {
                            override fun onSuccess(string: String) {
                                ToastUtil.shortshow(this@PolyInActivity, "存入成功")
                                finish()
                            }

                            override fun onFail(errCode: Int, errMsg: String?) {
                                ToastUtil.shortshow(this@PolyInActivity, errMsg)
                            }
                        })
            }
        }
    }

    /**
     * For request code 105, a RESULT_OK is passed on to the caller and the screen closes. For 999,
     * initData runs again to reload the user and the balances. Any other code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            105 -> {
                if (resultCode == Activity.RESULT_OK) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
            999 -> {
                initData()
            }
        }
    }
}
