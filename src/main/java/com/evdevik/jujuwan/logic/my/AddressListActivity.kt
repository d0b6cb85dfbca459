/*
 * Lists the user's saved addresses from user/addr/signeeaddrlist and lets the user edit one or
 * hand one back to the caller. initView binds an AddressAdapter to the datas list and wires the
 * add-address bar. getData fills that list on the first load and again in onRestart, so coming
 * back from AddAddressActivity refreshes it. Tapping an address row returns its id and a display
 * string as a RESULT_OK result and closes the screen. The add bar is visible only while the
 * filtered list is empty.
 */
package com.evdevik.jujuwan.logic.my

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.my.AddressAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.entity.AddressList
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback

class AddressListActivity : BaseActivity(), View.OnClickListener {
    lateinit var adapter: AddressAdapter
    lateinit var emptyView: View
    var datas: ArrayList<AddressList.ListBean> = ArrayList()
    override fun getLayoutId() = R.layout.activity_address_list

    override fun getTitleId() = R.id.title
    override fun initView() {
        findViewById<FrameLayout>(R.id.address_layout).setOnClickListener(this)
        emptyView = layoutInflater.inflate(R.layout.view_empty_normal, (findViewById<RecyclerView>(R.id.recycler).parent as ViewGroup), false)
        findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = AddressAdapter(datas)
        // The position indexes datas directly because the adapter renders that same list.
        adapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                if (view.id == R.id.tv_edit) {
                    val intent = Intent(this@AddressListActivity, AddAddressActivity::class.java)
                    intent.putExtra("id", datas[position].id)
                    intent.putExtra("layoutType", "modify")
                    startActivity(intent)
                }
                if (view.id == R.id.addresLayout) {
                    // This reuses the intent that started this activity as the result data, so the
                    // caller's original extras travel back with the two new ones.
                    intent.putExtra("addressid", datas[position].id)
                    // City, area and street are joined by single spaces. For example, city A, area
                    // B and street C give "A B C".
                    intent.putExtra("addressStr", datas[position].city + " " + datas[position].area + " " + datas[position].streetdetail)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        })
        findViewById<RecyclerView>(R.id.recycler).adapter = adapter

    }

    override fun initData() {
        getData()
    }

    private fun getData() {
        // plat is always sent as 1.
        NetWorkManager.ApiGet("user/addr/signeeaddrlist").addParam("plat", "1").tag(this)
            .request(object : ACallback<AddressList>() {
                override fun onFail(errCode: Int, errMsg: String) {
                    checkCode(errCode, errMsg)
                    ToastUtil.shortshow(activity, errMsg)
                }

                override fun onSuccess(data: AddressList) {
                    datas.clear()
                    // Entries whose isdefault is anything other than 1 are dropped before display.
                    for (i in data.list) {
                        if (i.isdefault == 1) {
                            datas.add(i)
                        }

                    }
                    adapter.notifyDataSetChanged()
                    // The add bar is shown only when nothing was kept, which also covers an empty
                    // response.
                    if (datas.size == 0) {
                        adapter.setEmptyView(emptyView)
                        findViewById<FrameLayout>(R.id.address_layout).visibility = View.VISIBLE
                    } else {
                        findViewById<FrameLayout>(R.id.address_layout).visibility = View.GONE
                    }
                }
            })
    }

    /**
     * Runs when the activity returns from being stopped, such as after AddAddressActivity closes,
     * so changes made there appear in the list.
     */
    override fun onRestart() {
        super.onRestart()
        getData()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.address_layout -> {
                val intent = Intent(this, AddAddressActivity::class.java)
                // The edit path sends "modify" together with an id; this path sends this class's
                // name and no id.
                intent.putExtra("layoutType", "AddressListActivity")
                startActivity(intent)
            }
        }
    }
}
