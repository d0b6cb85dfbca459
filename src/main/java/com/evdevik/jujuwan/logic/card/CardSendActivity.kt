/*
 * Lets the user give promotion cards they hold to another user by ID. It fetches the user's card
 * records, groups them into one entry per card type with a count, and shows those entries in a
 * horizontal list. Picking an entry caps the amount picker at that entry's count, and the picker
 * reports the chosen amount back through onAmountChange. The confirm button checks the friend ID
 * and password, then posts the gift; on success it either lowers the local count or fetches the
 * list again. Both the title's left button and the back key finish with RESULT_OK once any gift
 * has succeeded, otherwise with RESULT_CANCELED.
 */
package com.evdevik.jujuwan.logic.card

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.card.CardSendAdapter
import com.evdevik.jujuwan.base.BaseActivity
import com.evdevik.jujuwan.entity.BottomCardBean
import com.evdevik.jujuwan.entity.CardData
import com.evdevik.jujuwan.ui.dialog.CardTipDialog
import com.evdevik.jujuwan.ui.shop.AddDeleteView
import com.evdevik.jujuwan.utils.SpaceLeftItemDecoration
import com.http.network.NetWorkManager
import com.http.network.callback.ACallback
import kotlinx.android.synthetic.main.activity_card_send.*

class CardSendActivity : BaseActivity(), View.OnClickListener, AddDeleteView.OnAmountChangeListener {

    // Holds one entry per card type, built in initData. The adapter is given this same list, so it
    // is cleared and refilled in place and then notifyDataSetChanged is called.
    val cardList = ArrayList<BottomCardBean>()
    lateinit var adapter: CardSendAdapter
    var selectedPosition = 0
    // The entry the gift is sent for. It is null until data arrives, and is set back to null after
    // a gift uses up that entry's whole count.
    var indexCard: BottomCardBean? = null

    // 是否发送成功
    var sendSuccess = false

    // 数量
    var amount = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_card_send
    }

    override fun getTitleId(): Int {
        return R.id.title
    }

    override fun keyboardEnable(): Boolean {
        return true
    }

    // The adapter is created over the still-empty cardList, so later refills only need a notify.
    override fun initView() {
        sure_btn.setOnClickListener(this)
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        recycler.layoutManager = layoutManager
        recycler.addItemDecoration(
            SpaceLeftItemDecoration(resources.getDimension(R.dimen.dp_20).toInt())
        )
        adapter = CardSendAdapter(cardList)
        adapter.setOnViewClickListener(object : CardSendAdapter.OnViewClickListener {
            override fun OnViewClick(position: Int, item: BottomCardBean) {
                selectedPosition = position
                indexCard = item
                // A click caps the picker at that type's count and resets it, so the picker starts
                // over for the newly chosen type.
                add_delete_view.setAmountMax(item.size)
                add_delete_view.resetNumber()
            }
        })
        recycler.adapter = adapter
        add_delete_view.addOnAmountChangeListener(this)
    }

    // Fetches the user's card records and rebuilds cardList. It is called again after a gift
    // empties the selected type.
    override fun initData() {
        NetWorkManager.ApiGet("user/api/promotioncard/querycard").tag(this)
            .request(object : ACallback<CardData>() {
                override fun onSuccess(card: CardData) {
                    // With no record list, the current entries and selection are left as they are.
                    if (card.recordList == null) {
                        return
                    }
                    var mingCardNum = 0
                    var kaCardNum = 0
                    var usKaCardNum = 0
                    var chuanCunNum = 0
                    var youyaNum = 0
                    var jiChuNum = 0
                    var byjJiChuNum = 0
                    // Counts only records whose cardstate is non-zero and whose userid equals
                    // gainid; types outside 1 to 7 are skipped. For example, records of types 2,
                    // 2, 5 and 9 give a count of two for type 2 and one for type 5.
                    card.recordList.forEach {
                        if (it.cardstate != 0 && it.userid == it.gainid) {
                            if (it.cardtype == 1) {
                                mingCardNum++
                            }
                            if (it.cardtype == 2) {
                                kaCardNum++
                            }
                            if (it.cardtype == 3) {
                                usKaCardNum++
                            }
                            if (it.cardtype == 4) {
                                chuanCunNum++
                            }
                            if (it.cardtype == 5) {
                                youyaNum++
                            }
                            if (it.cardtype == 6) {
                                jiChuNum++
                            }
                            if (it.cardtype == 7) {
                                byjJiChuNum++
                            }
                        }
                    }
                    // Entries are added in type order and only for non-zero counts, so the example
                    // above yields type 2 with size 2, then type 5 with size 1.
                    cardList.clear()
                    if (mingCardNum > 0) {
                        cardList.add(BottomCardBean(1, mingCardNum, 0))
                    }
                    if (kaCardNum > 0) {
                        cardList.add(BottomCardBean(2, kaCardNum, 0))
                    }
                    if (usKaCardNum > 0) {
                        cardList.add(BottomCardBean(3, usKaCardNum, 0))
                    }
                    if (chuanCunNum > 0) {
                        cardList.add(BottomCardBean(4, chuanCunNum, 0))
                    }
                    if (youyaNum > 0) {
                        cardList.add(BottomCardBean(5, youyaNum, 0))
                    }
                    if (jiChuNum > 0) {
                        cardList.add(BottomCardBean(6, jiChuNum, 0))
                    }
                    if (byjJiChuNum > 0) {
                        cardList.add(BottomCardBean(7, byjJiChuNum, 0))
                    }
                    // With no cards the list is redrawn empty, while indexCard and the picker keep
                    // their previous values.
                    if (cardList.isEmpty()) {
                        adapter.notifyDataSetChanged()
                        return
                    }
                    // Otherwise the first entry is selected and scrolled to. In the example the
                    // picker's maximum becomes 2.
                    indexCard = cardList[0]
                    adapter.selectedPosition = 0
                    recycler.scrollToPosition(0)
                    add_delete_view.setAmountMax(indexCard!!.size)
                    add_delete_view.resetNumber()
                    adapter.notifyDataSetChanged()
                }

                // A load failure goes to checkCode and is then shown as a toast.
                override fun onFail(errCode: Int, errMsg: String) {
                    checkCode(errCode, errMsg)
                    Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show()
                }
            })
    }

    // The result tells the caller whether any gift succeeded during this visit, even if later
    // attempts failed.
    override fun onLeftClick(v: View?) {
        if (sendSuccess) {
            setResult(Activity.RESULT_OK)
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    // Checks run in order: blank friend ID, blank password, then a password shorter than 6
    // characters. The first check that fails shows a toast and no request is sent.
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.sure_btn -> {
                val userId: String =
                    user_id.text.toString()
                if (userId.isBlank()) {
                    Toast.makeText(activity, "\u8bf7\u8f93\u5165\u597d\u53cbID", Toast.LENGTH_SHORT).show()
                    return
                }
                val psdText: String =
                    password.text.toString()
                if (psdText.isBlank()) {
                    Toast.makeText(activity, resources.getString(R.string.shop_pwd_hint), Toast.LENGTH_SHORT).show()
                    return
                }
                if (password.text.toString().length < 6) {
                    Toast.makeText(activity, resources.getString(R.string.moneypassword_pwd_short), Toast.LENGTH_SHORT).show()
                    return
                }
                // Sends the friend ID, the password, the selected type and the picker's last
                // reported amount. If indexCard is null, the type is sent as the text null.
                NetWorkManager.ApiPost("user/api/promotioncard/giftcard")
                .addParam("giveUserId", user_id.text.toString())
                .addParam("financePsd", password.text.toString())
                .addParam("cardType", indexCard?.type.toString())
                .addParam("cardNum", amount.toString()).tag(this)
                .request(object : ACallback<String>() {
                    override fun onSuccess(str: String) {
                        sendSuccess = true
                        // If the gift used up the whole count, the entry is dropped and the list
                        // is fetched again; otherwise the count is lowered locally. For example,
                        // size 3 with amount 1 leaves size 2 and a picker maximum of 2, while
                        // amount 3 triggers initData.
                        if (indexCard != null && indexCard!!.size <= amount) {
                            indexCard = null
                        }
                        if (indexCard != null) {
                            indexCard!!.size = indexCard!!.size - amount
                            add_delete_view.setAmountMax(indexCard!!.size)
                            add_delete_view.resetNumber()
                            adapter.notifyDataSetChanged()
                        } else {
                            initData()
                        }
                        Toast.makeText(activity, "\u8d60\u9001\u6210\u529f", Toast.LENGTH_SHORT).show()
                        // A success dialog follows the toast. Both of its button handlers are
                        // empty.
                        val tipDialog = CardTipDialog.Builder(this@CardSendActivity)
                            .setContent("\u5361\u7247\u8d60\u9001\u6210\u529f")
                            .setLeftText("\u786e\u8ba4").setRightText("\u7ee7\u7eed\u8d60\u9001")
                            .setOnCheckListener(object : CardTipDialog.OnCheckListener {
                                override fun OnLeftClick() {

                                }
                                override fun OnRightClick() {

                                }
                            })
                        tipDialog.show()
                    }

                    override fun onFail(errCode: Int, errMsg: String) {
                        checkCode(errCode, errMsg)
                        // Only an error message that exactly matches this fixed string opens the
                        // password dialog; any other message is shown as a toast.
                        if (errMsg == "\u91d1\u878d\u5bc6\u7801\u9519\u8bef") {
                            val tipDialog = CardTipDialog.Builder(this@CardSendActivity)
                                .setContent(resources.getString(R.string.shop_pwd_error))
                                .setLeftText(resources.getString(R.string.shop_set_pwd_hint)).setRightText("\u91cd\u65b0\u8f93\u5165")
                                .setOnCheckListener(object : CardTipDialog.OnCheckListener {
                                    // The left button only shows a toast.
                                    override fun OnLeftClick() {
                                        Toast.makeText(activity, "\u8bbe\u7f6e\u91d1\u878d\u5bc6\u7801", Toast.LENGTH_SHORT).show()
                                    }
                                    override fun OnRightClick() {

                                    }
                                })
                            tipDialog.show()
                        } else {
                            Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show()
                        }
                    }
                })
            }
        }
    }

    // This is the only place amount changes, so it stays 1 until the picker reports a value.
    override fun onAmountChange(v: View, amount: Int) {
        this.amount = amount
    }

    // The back key is consumed here and uses the same result logic as onLeftClick; all other keys
    // go to the superclass.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (sendSuccess) {
                setResult(Activity.RESULT_OK)
            } else {
                setResult(Activity.RESULT_CANCELED)
            }
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
