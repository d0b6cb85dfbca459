/*
 * Shows a bottom-anchored, scale-animated sheet with a six-column grid of preset bet names and
 * collects the names the user picks. The grid is filled once during init from
 * BetConfig.BET_28_STANDARD_MORE. The "叠加" entry toggles repeat, which switches taps between
 * single selection and freely adding or removing names. data holds the picked names and is shared
 * by the tap handler, setDefaultMode and the agree click, which hands it to the listener before
 * dismissing.
 */
package com.evdevik.jujuwan.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.evdevik.common.action.AnimAction
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.adapter.bet.BetModeMoreAdapter
import com.evdevik.jujuwan.config.BetConfig
import com.evdevik.jujuwan.entity.BetMode

class BetMoreDialog {



    class Builder(activity: Context) : BaseDialog.Builder<Builder>(activity), View.OnClickListener {

        override fun onClick(v: View?) {
            when (v?.id) {
                // An empty selection leaves the sheet open. Close, or any other registered view,
                // dismisses without a callback and keeps data as it is.
                R.id.agree -> if (data.size > 0) {
                    mListener?.OnCheck(data)
                    dismiss()
                }
                else -> dismiss()
            }
        }


        /**
         * Names of the selected items, in the order they were picked. This list itself is passed
         * to the listener.
         */
        private var data: ArrayList<String> = ArrayList()
        /**
         * True while the "叠加" item is checked, which lets several names be selected at once.
         */
        private var repeat = false
        private var mListener: OnCheckListener? = null
        private var close: ImageView? = null
        private var recycler: RecyclerView? = null
        private var title: TextView? = null
        private var agree: FrameLayout? = null
        private var sure_btn: TextView? = null


        // 列表适配器
        private lateinit var adapter: BetModeMoreAdapter
        private val modeData = ArrayList<BetMode>()


        /**
         * Only type 112 adds items, one unchecked BetMode per name in BET_28_STANDARD_MORE. Other
         * types leave modeData unchanged.
         */
        private fun buildBetMode(type: Int) {

            when (type) {

                112 -> {
                    for (i in BetConfig.BET_28_STANDARD_MORE) {
                        modeData.add(BetMode(i, false))
                    }

                }
            }
        }

        init {
            setContentView(R.layout.dialog_bet_more)
            setAnimStyle(AnimAction.SCALE)
            setGravity(Gravity.BOTTOM)
            close = findViewById(R.id.close)
            title = findViewById(R.id.textView)
            recycler = findViewById(R.id.recycler)
            agree = findViewById(R.id.agree)
            sure_btn= findViewById<TextView?>(R.id.sure_btn)
            close?.setOnClickListener(this@Builder)
            agree?.setOnClickListener(this)
            // The items must be in modeData before the adapter is created and attached below.
            buildBetMode(112)
            recycler?.layoutManager = GridLayoutManager(activity, 6, GridLayoutManager.VERTICAL, false)
            adapter = BetModeMoreAdapter(modeData)
            recycler?.adapter = adapter
            adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    // Tapping "叠加" flips only repeat and its own check mark. Selected names are
                    // kept, so turning repeat off leaves several rows checked until the next tap
                    // on a name.
                    if (this@Builder.adapter.datas[position].name == "叠加") {
                        repeat = !repeat
                        this@Builder.adapter.datas[position].checked = repeat
                        this@Builder.adapter.notifyDataSetChanged()
                    } else {

                        if (!repeat) {
                            // In single selection, data is emptied first. Tapping the already
                            // checked name therefore leaves nothing selected, and tapping another
                            // name unchecks every row, "叠加" included, before selecting it.
                            data.clear()
                            if (this@Builder.adapter.datas[position].checked) {
                                this@Builder.adapter.datas[position].checked = false
                                this@Builder.adapter.notifyDataSetChanged()
                            } else {
                                for (i in 0 until this@Builder.adapter.datas.size) {
                                    this@Builder.adapter.datas[i].checked=false}
                                data.add(this@Builder.adapter.datas[position].name)
                                this@Builder.adapter.datas[position].checked=true
                                this@Builder.adapter.notifyDataSetChanged()
                            }

                        } else {
                            // Multiple selection toggles the tapped name. With A checked, tapping
                            // B gives data [A, B], and tapping A again gives [B]. remove drops the
                            // first equal name.
                            if (!this@Builder.adapter.datas[position].checked ) {
                                data.add(this@Builder.adapter.datas[position].name)
                                this@Builder.adapter.datas[position].checked = true
                                this@Builder.adapter.notifyDataSetChanged()
                            } else {
                                data.remove(this@Builder.adapter.datas[position].name)
                                this@Builder.adapter.datas[position].checked = false
                                this@Builder.adapter.notifyDataSetChanged()
                            }
                        }


                    }
                }

            })
        }

        /**
         * Adds the given names to data and checks the matching rows. With more than one name, the
         * "叠加" row is also checked and repeat is turned on. So [A, B] checks A, B and "叠加", while
         * [A] checks only A.
         */
        fun setDefaultMode(data: MutableList<String>): Builder {
            this.data.addAll(data)
            for (i in 0 until adapter.datas.size) {
                if (data.size > 1) {
                    if (adapter.datas[i].name == "叠加") {
                        adapter.datas[i].checked = true
                        repeat = true
                        continue
                    }
                }
                data.forEach({
                    if (it == adapter.datas[i].name) {
                        adapter.datas[i].checked = true
                    }
                })
            }

            adapter.notifyDataSetChanged()
            return this
        }

        /**
         * Sets the adapter type and redraws the grid. Codes 111 to 555, in steps of 111, each
         * choose a sure_btn background, and any other value leaves it as is.
         */
        fun seModeType(type:Int): Builder {
            adapter.type=type
            adapter.notifyDataSetChanged()
            when(type){
            111-> sure_btn?.background= ContextCompat.getDrawable(getActivity(),R.drawable.btn_4dp_28_speed)
            222-> sure_btn?.background= ContextCompat.getDrawable(getActivity(),R.drawable.btn_4dp_28_luck)
            333-> sure_btn?.background= ContextCompat.getDrawable(getActivity(),R.drawable.btn_4dp_16_luck)
            444-> sure_btn?.background= ContextCompat.getDrawable(getActivity(),R.drawable.btn_4dp_28_canada)
            555-> sure_btn?.background= ContextCompat.getDrawable(getActivity(),R.drawable.btn_4dp_28_sgp)
            }

            return this
        }



        //设置回调
        fun setOnCheckListener(listener: OnCheckListener) = apply {
            mListener = listener
        }


    }


    /**
     * @类型：接口
     *
     * @Description  选中回调
     */

    interface OnCheckListener {
        /**
         * Called with the selected names when the agree view is tapped and at least one name is
         * selected.
         */
        fun OnCheck(data:MutableList<String>)
    }
}
