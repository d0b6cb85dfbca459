/*
 * Lists card entries in a dialog as number plus password, colouring each by its useState and
 * offering a copy button. Copy puts the same joined text on the system clipboard and shows a toast
 * that repeats it.
 */
package com.evdevik.jujuwan.adapter.shop

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.common.utils.ToastUtil
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.CardPsd

class ShopVipDialogAdapter(private val datas: List<CardPsd.CardNumberPassWord>) :
    BaseQuickAdapter<CardPsd.CardNumberPassWord, BaseViewHolder>(
        R.layout.item_dialog_shop_vip,
        datas
    ) {
    override fun convert(helper: BaseViewHolder, item: CardPsd.CardNumberPassWord) {
        helper?.setText(R.id.card_tv, item.CardNum + "+" + item.CardPwd)
        // Unused cards in black, used ones greyed out
        if (datas.get(helper.layoutPosition).useState == 0) {
            helper?.setTextColor(
                R.id.card_tv,
                ContextCompat.getColor(mContext, R.color.text_color_black)
            )
        } else helper?.setTextColor(
            R.id.card_tv,
            ContextCompat.getColor(mContext, R.color.gray_23)
        )
        helper?.getView<AppCompatButton>(R.id.copy_btn)?.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                // The clip label is a fixed string, and the clip text matches what the row shows.
                val cmb = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cmb.setPrimaryClip(
                    ClipData.newPlainText(
                        "Label",
                        item.CardNum + "+" + item.CardPwd
                    )
                )
                // The toast pads the copied text with two spaces on each side before the fixed
                // message.
                ToastUtil.shortshow(
                    mContext,
                    "  " + item.CardNum + "+" + item.CardPwd + "  已复制到剪切板"
                )
            }

        })
    }
}
