/*
 * Moves beans from the vault back to the account. Loading works as in the deposit screen, except
 * that the fetched vault balance is stored in vaultBeansBalance. That value bounds both the "all"
 * shortcut and the amount check. On save, the amount is checked, then a bound phone number is
 * required. If a money password is set, MoneyPsdDialog collects it and the password is posted with
 * the amount to vaultakeoutbeans; otherwise MoneyPsdActivity is opened.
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

import com.evdevik.common.utils.LogUtil
import com.evdevik.common.utils.MoneyTextUtil
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.base.UserUtil
import com.evdevik.jujuwan.entity.PolyData
import com.evdevik.jujuwan.entity.UserEntity
import com.evdevik.jujuwan.logic.login.MoneyPsdActivity
import com.evdevik.jujuwan.ui.dialog.MoneyPsdDialog
import com.evdevik.jujuwan.ui.textview.MoneyTextView
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

/**
 * 转入转出页面
 */
class PolyOutActivity : BaseActivity(), View.OnClickListener, TextWatcher {
    /**
     * Stays 0 until findbalanceandinterest succeeds. Until then, or if the request fails, "all"
     * fills in 0 and any positive amount fails the check.
     */
    private var vaultBeansBalance: Long = 0
    /**
     * Assigned in initData; onClick reads it for the phone and password checks.
     */
    lateinit var userEntity: UserEntity

    override fun getLayoutId(): Int {
        return R.layout.activity_poly_bank_out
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
        findViewById<MoneyTextView>(R.id.current_money).text = MoneyTextUtil.addComma(userEntity.subScriber.beans.toString()).toString()
        // onTextChanged does nothing here, so this listener has no visible effect on this screen.
        findViewById<EditText>(R.id.edit_money).addTextChangedListener(this)
        NetWorkManager.ApiGet("base/vault/api/findbalanceandinterest").tag(this)
                .request(object : ACallback<PolyData>() {
                    override fun onSuccess(polyData: PolyData) {
                        // Stored so that onClick can check and fill amounts against the vault
                        // rather than against the account.
                        vaultBeansBalance = polyData.vaultBeansBalance
                        findViewById<MoneyTextView>(R.id.balance_money).text = MoneyTextUtil.addComma(polyData.vaultBeansBalance.toString()).toString()
                    }

                    override fun onFail(errCode: Int, errMsg: String?) {
                        ToastUtil.shortshow(this@PolyOutActivity, errMsg)
                    }
                })
    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Unlike the deposit screen, no estimate is shown for a withdrawal.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.all_tv -> {
                // The field is filled from the last fetched vault balance, not from the account
                // beans.
                findViewById<EditText>(R.id.edit_money).setText(vaultBeansBalance.toString())
            }
            R.id.save_btn -> {
                // An empty amount and one above the vault balance show the same warning, and there
                // is no minimum. For example, with a balance of 5000, typing 6000 is rejected and
                // 5000 passes.
                when {
                    TextUtils.isEmpty(findViewById<EditText>(R.id.edit_money).text.toString()) -> {
                        findViewById<TextView>(R.id.warn_tv).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.warn_tv).text = "请输入正确的聚豆数"
                        return
                    }
                    findViewById<EditText>(R.id.edit_money).text.toString().toLong() > vaultBeansBalance -> {
                        findViewById<TextView>(R.id.warn_tv).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.warn_tv).text = "请输入正确的聚豆数"
                        return
                    }
                    else -> findViewById<TextView>(R.id.warn_tv).visibility = View.GONE
                }
                // If the phone is blank and isPassWord is false, the message asks for both the
                // phone and the password. If only the phone is blank, it asks for the phone. The
                // flow continues only when a phone number is present.
                if (userEntity.subScriber?.phone.isNullOrBlank() && !userEntity.subScriber?.isPassWord!!) {
                    ToastUtil.shortshow(this, "请先去设置页面绑定手机号码与密码")
                    return
                } else if (userEntity.subScriber?.phone.isNullOrBlank()) {
                    ToastUtil.shortshow(this, "请先去设置页面绑定手机号码")
                    return
                } else {
                    // isIsMoneyPass chooses the path: the password dialog when a money password
                    // exists, otherwise the screen that sets one up. The withdrawal is not sent on
                    // the second path.
                    if (userEntity.subScriber.isIsMoneyPass) {
                        MoneyPsdDialog.Builder(this)
                                .setOnBuyListener(object : MoneyPsdDialog.OnBuyListener {
                                    override fun OnSuccess(password: String) {
                                        // The amount is read from the field again at the moment
                                        // the password is confirmed, not taken from the earlier
                                        // check.
                                        NetWorkManager.ApiPost("base/vault/api/vaultakeoutbeans").addParam("financePw", password)
                                                .addParam("beans", findViewById<EditText>(R.id.edit_money).text.toString())
                                                .tag(this)
                                                .request(object : ACallback<String>() {
                                                    override fun onSuccess(string: String) {
                                                        // Logs the raw server response before the success
                                                        // toast and closing the screen.
                                                        LogUtil.e("PolyOutActivity", "string:${string}")
                                                        ToastUtil.shortshow(this@PolyOutActivity, "取出成功")
                                                        finish()
                                                    }

                                                    override fun onFail(errCode: Int, errMsg: String?) {
                                                        ToastUtil.shortshow(this@PolyOutActivity, errMsg)
                                                    }
                                                })

                                    }

                                    // When the dialog reports failure, nothing is sent and the
                                    // screen stays as it is.
                                    override fun OnFail() {

                                    }

                                })
                                .show()
                    } else {
                        startActivity(MoneyPsdActivity::class.java)
                    }
                }
            }
        }
    }

    /**
     * For request code 105, a RESULT_OK is passed on to the caller and the screen closes. For 999,
     * initData runs again to reload the user and refetch the vault balance. Any other code is
     * ignored.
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
