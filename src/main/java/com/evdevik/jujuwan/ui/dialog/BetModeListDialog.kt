/*
 * Shows a scale-animated vertical list of enabled bet patterns, each row giving a name and a bean
 * total, and reports the tapped pattern. setModeList replaces the list contents and caps the
 * dialog height for long lists. A row tap passes that entry to the listener set by
 * setOnCheckListener and then dismisses.
 */
package com.evdevik.jujuwan.ui.dialog

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.common.action.AnimAction
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.BetCustomPattern

/**
 * @类型：类
 *
 * @Description 下注方式列表弹框
 *
 */
class BetModeListDialog {


    class Builder(activity: Context) : BaseDialog.Builder<Builder>(activity), View.OnClickListener {

        private var mListener: OnCheckModeListener? = null

        /**
         * setModeList refills this same list in place before notifying the adapter that was built
         * on it.
         */
        private var datas: ArrayList<BetCustomPattern.EnableBean> = ArrayList()
        private var recycler: RecyclerView? = null
        private var adapter: ModesAdapter? = null

        override fun onClick(v: View?) {
            dismiss()
        }


        init {
            setContentView(R.layout.dialog_list)
            setAnimStyle(AnimAction.SCALE)
            recycler = findViewById(R.id.recycler)
            adapter = ModesAdapter(datas)
            recycler?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            adapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    // The entry is read from the builder's own list at the tapped index. With no
                    // listener set, the dialog still dismisses.
                    mListener?.onChooseMode(datas[position])
                    dismiss()
                }

            })
            recycler?.adapter = adapter
        }


        //设置回调
        fun setOnCheckListener(listener: OnCheckModeListener) = apply {
            mListener = listener
        }

        fun setModeList(datas: List<BetCustomPattern.EnableBean>): Builder {
            // More than ten entries fixes the height to the dp_440 dimension, while ten or fewer
            // keep the default height.
            if (datas.size>10){
                setHeight(getActivity().resources.getDimension(R.dimen.dp_440).toInt())
            }
            this.datas.clear()
            this.datas.addAll(datas)
            adapter?.notifyDataSetChanged()
            return this
        }

        inner class ModesAdapter(data: List<BetCustomPattern.EnableBean>) : BaseQuickAdapter<BetCustomPattern.EnableBean, BaseViewHolder>(R.layout.item_dialog_bet_mode, data) {

            override fun convert(helper: BaseViewHolder, item: BetCustomPattern.EnableBean) {
                helper.setText(R.id.name_tv,item.name.toString())
                // Wraps the bean total in parentheses followed by the 聚豆 label, so a total of 50
                // shows as (50聚豆).
                helper.setText(R.id.price_tv,"("+item.totalBeans+"聚豆)")
            }

        }
    }


    interface OnCheckModeListener {

        fun onChooseMode(mode: BetCustomPattern.EnableBean)
    }
}
