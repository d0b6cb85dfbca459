/*
 * Edits one delivery address through a form. When the intent's layoutType is modify, it works on
 * the id passed in; otherwise it adds a new address. Modify mode fetches the whole address list,
 * fills the form from the entry whose id matches and shows a delete button. Save validates the six
 * text fields and posts them as JSON to the add or update endpoint, while delete posts only the
 * id. Every request goes through send, which sets RESULT_OK and finishes on success, or shows the
 * server's message on failure.
 */
package com.evdevik.jujuwan.logic.my

import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.config.HttpApiConfig
import com.evdevik.jujuwan.entity.AddressList
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import com.http.network.util.GsonUtil

/**
 * Adds a delivery address, or with layoutType "modify" and an id edits (or deletes) that one. The
 * screen closes with RESULT_OK once the server has saved the change.
 */
class AddAddressActivity : BaseActivity(), View.OnClickListener {

    /**
     * -1 marks that no id was given. In modify mode the form is then left empty unless an address
     * has that id.
     */
    private var addressId = -1
    private var modify = false

    override fun getLayoutId(): Int = R.layout.activity_add_address

    override fun getTitleId(): Int = R.id.add_address_title

    override fun initView() {
        // Only the exact string modify switches modes; any other value, or no extra at all, means
        // add.
        modify = intent.getStringExtra("layoutType") == "modify"
        addressId = intent.getIntExtra("id", -1)
        getTitleBar()?.setTitle(if (modify) R.string.classes_address_modify else R.string.classes_address_add)
        findViewById<View>(R.id.add_address_save).setOnClickListener(this)
        val delete = findViewById<View>(R.id.add_address_delete)
        delete.visibility = if (modify) View.VISIBLE else View.GONE
        delete.setOnClickListener(this)
    }

    override fun initData() {
        if (!modify) {
            return
        }
        // Fetches the full list with plat set to 1, then searches it locally by id.
        NetWorkManager.ApiGet(HttpApiConfig.ADDRESS_LIST).addParam("plat", "1").tag(this)
            .request(object : ACallback<AddressList>() {
                override fun onSuccess(data: AddressList) {
                    // If nothing matches or the list is null, the form stays blank with no
                    // message.
                    data.list?.firstOrNull { it.id == addressId }?.let {
                        text(R.id.add_address_name).setText(it.consignee)
                        text(R.id.add_address_phone).setText(it.phone)
                        text(R.id.add_address_province).setText(it.province)
                        text(R.id.add_address_city).setText(it.city)
                        text(R.id.add_address_area).setText(it.area)
                        text(R.id.add_address_street).setText(it.streetdetail)
                        // isdefault 1 checks the box; any other value leaves it unchecked.
                        findViewById<CheckBox>(R.id.add_address_default).isChecked = it.isdefault == 1
                    }
                }

                override fun onFail(errCode: Int, errMsg: String) {
                    checkCode(errCode, errMsg)
                    ToastUtil.shortshow(this@AddAddressActivity, errMsg)
                }
            })
    }

    /**
     * Every form text field is an EditText, so this one lookup serves all six inputs.
     */
    private fun text(id: Int): EditText = findViewById(id)

    private fun value(id: Int): String = text(id).text.toString().trim()

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.add_address_save -> save()
            // Delete sends the current id; the button is only visible in modify mode.
            R.id.add_address_delete -> send(HttpApiConfig.ADDRESS_DELETE, hashMapOf("id" to addressId.toString()))
        }
    }

    private fun save() {
        val params = HashMap<String, String>()
        params["consignee"] = value(R.id.add_address_name)
        params["phone"] = value(R.id.add_address_phone)
        params["province"] = value(R.id.add_address_province)
        params["city"] = value(R.id.add_address_city)
        params["area"] = value(R.id.add_address_area)
        params["streetdetail"] = value(R.id.add_address_street)
        // Values are trimmed first, so a field holding only spaces counts as empty.
        if (params.values.any { TextUtils.isEmpty(it) }) {
            ToastUtil.shortshow(this, resources.getString(R.string.classes_address_incomplete))
            return
        }
        // phone cannot be null here because it was set just above. Only the length is checked:
        // 12345678901 passes, while a 10-digit entry fails.
        if (params["phone"]!!.length != 11) {
            ToastUtil.shortshow(this, resources.getString(R.string.classes_address_phone))
            return
        }
        // Sent as the string 1 or 0. It is added after the checks, which cover only the six text
        // fields.
        params["isdefault"] = if (findViewById<CheckBox>(R.id.add_address_default).isChecked) "1" else "0"
        if (modify) {
            // An update differs from an add only by this id.
            params["id"] = addressId.toString()
            send(HttpApiConfig.ADDRESS_UPDATE, params)
        } else {
            send(HttpApiConfig.ADDRESS_ADD, params)
        }
    }

    private fun send(url: String, params: Map<String, String>) {
        // The map goes out as a JSON body. The reply body is not read; only success or failure
        // matters.
        NetWorkManager.ApiPost(url).setJson(GsonUtil.gson().toJson(params)).tag(this)
            .request(object : ACallback<String>() {
                override fun onSuccess(data: String) {
                    // RESULT_OK is set for add, update and delete alike, so the caller cannot tell
                    // from the result code which one happened.
                    setResult(RESULT_OK)
                    finish()
                }

                override fun onFail(errCode: Int, errMsg: String) {
                    checkCode(errCode, errMsg)
                    ToastUtil.shortshow(this@AddAddressActivity, errMsg)
                }
            })
    }
}
