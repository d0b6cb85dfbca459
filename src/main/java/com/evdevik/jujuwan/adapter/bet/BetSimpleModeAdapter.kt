/*
 * Binds a list of BetMode rows to three row layouts chosen by item type. Type 0 shows a single
 * name box, type 1 shows a name with a number-range caption, and type 999 shows a label tag. The
 * shared type field picks which checked drawables and which range captions apply, so it must be
 * set before rows are bound, or the list refreshed after changing it, for the change to show.
 * Every branch reads the row's name and checked flag from datas at the holder's layout position
 * and repaints backgrounds and text colours from them, so selection is shown by toggling checked
 * and notifying the adapter.
 */
package com.evdevik.jujuwan.adapter.bet

import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.BetMode

/**
 * The getter is renamed to datasList on the JVM so that the explicit getDatas() below does not
 * clash with the getter Kotlin would otherwise generate for datas.
 */
class BetSimpleModeAdapter(@get:JvmName("datasList") var datas: MutableList<BetMode>) :
    BaseMultiItemQuickAdapter<BetMode, BaseViewHolder>(datas) {
    // The bet screens read the rows with the Java-style call getDatas().
    fun getDatas(): MutableList<BetMode> = datas

    /**
     * Only the codes 111, 222, 333, 444 and 555 are matched; any other value leaves checked
     * backgrounds, type-1 captions and type-999 tag backgrounds unassigned.
     */
    var type =
        111;// 111 极速28； 222西安幸运28  北京赛车冠亚型  333西安幸运16所共有 444加拿大28  555新加坡28

    /**
     * Registers a layout for each item type id that BetMode rows report; convert switches on these
     * same three ids, so adding a type needs both a layout here and a branch there.
     */
    init {
        addItemType(0, R.layout.item_bet_big_mode)
        addItemType(1, R.layout.item_bet_long_mode)
        addItemType(999, R.layout.item_bet_my_mode)
    }

    override fun convert(helper: BaseViewHolder, item: BetMode) {
        when (helper.itemViewType) {
            0 -> {
                // Rows are looked up in datas by layoutPosition rather than taken from item, so
                // that position must index into the list this adapter displays.
                helper.setText(R.id.mode_big, datas[helper.layoutPosition].name)
                val view = helper.getView(R.id.mode_big) as TextView
                // Checked rows get a type-specific background and white text, while unchecked rows
                // share one neutral background with black text. Both branches set both properties
                // so that a recycled view does not keep the previous row's look.
                if (datas[helper.layoutPosition].checked) {
                    // For example, a checked row under type 444 gets bet_check_28_canada behind
                    // its name.
                    when (type) {
                        111 -> {
                            view.background =
                                ContextCompat.getDrawable(mContext, R.drawable.bet_check_28_speed)
                        }
                        222 -> {
                            view.background =
                                ContextCompat.getDrawable(mContext, R.drawable.bet_check_28_luck)
                        }
                        333 -> {
                            view.background =
                                ContextCompat.getDrawable(mContext, R.drawable.bet_check_16_luck)
                        }
                        444 -> {
                            view.background =
                                ContextCompat.getDrawable(mContext, R.drawable.bet_check_28_canada)
                        }
                        555->{
                            view.background =
                                ContextCompat.getDrawable(mContext, R.drawable.bet_check_28_sgp)
                        }
                    }
                    view.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.text_color_white
                        )
                    )
                } else {
                    view.background =
                        ContextCompat.getDrawable(mContext, R.drawable.bet_uncheck)
                    view.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.text_color_black
                        )
                    )
                }
            }
            1 -> {
                val view = helper.getView(R.id.mode_layout) as LinearLayout
                val viewLeft = helper.getView(R.id.mode_tv_l) as TextView
                val viewRight = helper.getView(R.id.mode_tv_r) as TextView
                // This uses the same checked/unchecked scheme as type 0, but the background goes
                // on the enclosing layout and both text views are recoloured. When unchecked, the
                // range caption uses a lighter gray than the name.
                if (datas[helper.layoutPosition].checked) {
                    viewLeft.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.text_color_white
                        )
                    )
                    viewRight.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.text_color_white
                        )
                    )
                    when (type) {
                        111 -> {
                            view.background =
                                ContextCompat.getDrawable(
                                    mContext,
                                    R.drawable.bet_check_28_speed
                                )
                        }
                        222 -> {
                            view.background =
                                ContextCompat.getDrawable(
                                    mContext,
                                    R.drawable.bet_check_28_luck
                                )
                        }
                        333 -> {
                            view.background =
                                ContextCompat.getDrawable(
                                    mContext,
                                    R.drawable.bet_check_16_luck
                                )
                        }
                        444 -> {
                            view.background =
                                ContextCompat.getDrawable(
                                    mContext,
                                    R.drawable.bet_check_28_canada
                                )
                        }
                        555->{
                            view.background =
                                ContextCompat.getDrawable(
                                    mContext,
                                    R.drawable.bet_check_28_sgp
                                )
                        }
                    }
                } else {
                    view.background =
                        ContextCompat.getDrawable(mContext, R.drawable.bet_uncheck)
                    viewLeft.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.text_color_black
                        )
                    )
                    viewRight.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.text_color_gray_light_3
                        )
                    )
                }
                // Captions depend on the type: codes 111, 222, 444 and 555 share ranges over 0-27,
                // while 333 uses ranges over 3-18. Names are matched exactly against six
                // single-character labels, and any other name leaves both text views as they were
                // from the previous binding.
                when (type) {
                    111, 222, 444,555 -> {
                        // The odd, even, middle and edge labels keep the name on the left and put
                        // the range on the right.
                        if (datas[helper.layoutPosition].name == "单") {
                            helper.setText(R.id.mode_tv_l, datas[helper.layoutPosition].name)
                            helper.setText(R.id.mode_tv_r, "1-27奇数")
                        }
                        if (datas[helper.layoutPosition].name == "双") {
                            helper.setText(R.id.mode_tv_l, datas[helper.layoutPosition].name)
                            helper.setText(R.id.mode_tv_r, "0-26偶数")
                        }
                        if (datas[helper.layoutPosition].name == "中") {
                            helper.setText(R.id.mode_tv_l, datas[helper.layoutPosition].name)
                            helper.setText(R.id.mode_tv_r, "10-17")
                        }
                        if (datas[helper.layoutPosition].name == "边") {
                            helper.setText(R.id.mode_tv_l, datas[helper.layoutPosition].name)
                            helper.setText(R.id.mode_tv_r, "0-9和18-27")
                        }
                        // Big and small replace the left text with a prefixed label instead of the
                        // bare name. For example, 大 under type 111 shows 压大 on the left and 14-27
                        // on the right, while 小 shows 0-13, so the two split 0-27 between 13 and
                        // 14.
                        if (datas[helper.layoutPosition].name == "大") {
                            viewLeft.text = "压大"
                            viewRight.text = "14-27"
                        }
                        if (datas[helper.layoutPosition].name == "小") {
                            viewLeft.text = "压小"
                            viewRight.text = "0-13"
                        }
                    }
                    // Ranges here cover 3-18. For instance, 大 gives 11-18 and 小 gives 3-10,
                    // splitting between 10 and 11, while 中 covers 8-13 and 边 covers the rest, 3-7
                    // and 14-18.
                    333 -> {
                        if (datas[helper.layoutPosition].name == "单") {
                            helper.setText(R.id.mode_tv_l, datas[helper.layoutPosition].name)
                            helper.setText(R.id.mode_tv_r, "3-17奇数")
                        }
                        if (datas[helper.layoutPosition].name == "双") {
                            helper.setText(R.id.mode_tv_l, datas[helper.layoutPosition].name)
                            helper.setText(R.id.mode_tv_r, "4-18偶数")
                        }
                        if (datas[helper.layoutPosition].name == "中") {
                            helper.setText(R.id.mode_tv_l, datas[helper.layoutPosition].name)
                            helper.setText(R.id.mode_tv_r, "8-13")
                        }
                        if (datas[helper.layoutPosition].name == "边") {
                            helper.setText(R.id.mode_tv_l, datas[helper.layoutPosition].name)
                            helper.setText(R.id.mode_tv_r, "3-7和14-18")
                        }
                        if (datas[helper.layoutPosition].name == "大") {
                            viewLeft.text = "压大"
                            viewRight.text = "11-18"
                        }
                        if (datas[helper.layoutPosition].name == "小") {
                            viewLeft.text = "压小"
                            viewRight.text = "3-10"
                        }
                    }
                }
            }
            // The tag gets its type-specific background whether or not the row is checked; here
            // checked only drives the view's enabled state.
            999 -> {
                val view = helper.getView(R.id.mode_tv) as TextView
                when (type) {
                    111 -> {
                        view.background =
                            ContextCompat.getDrawable(mContext, R.drawable.lable_bet_28_speed)
                    }
                    222 -> {
                        view.background =
                            ContextCompat.getDrawable(mContext, R.drawable.lable_bet_28_luck)
                    }
                    333 -> {
                        view.background =
                            ContextCompat.getDrawable(mContext, R.drawable.lable_bet_16_luck)
                    }
                    444 -> {
                        view.background =
                            ContextCompat.getDrawable(mContext, R.drawable.lable_bet_28_canada)
                    }
                    555->{
                        view.background =
                            ContextCompat.getDrawable(mContext, R.drawable.lable_bet_28_sgp)
                    }
                }
                // Visibility is forced on at every bind, so a recycled holder whose tag had been
                // hidden shows it again.
                helper.setVisible(R.id.mode_tv, true)
                helper.setText(R.id.mode_tv, datas[helper.layoutPosition].name)
                helper.setEnabled(
                    R.id.mode_tv, datas[helper.layoutPosition].checked
                )
            }
        }
    }

}
