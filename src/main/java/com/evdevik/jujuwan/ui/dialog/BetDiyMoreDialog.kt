/*
 * Shows a bottom-anchored, scale-animated sheet with custom patterns in a four-column grid and
 * lets the user pick one of them. setDiyMode fills modeData and seeds positions from entries
 * already flagged isChecked. seModeType sets the adapter's type and tints sure_btn, and
 * setOnCheckListener stores the callback. Grid taps keep the isChecked flags and positions in
 * step, and the agree view hands positions to the listener before dismissing.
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
import com.evdevik.jujuwan.adapter.bet.BetDiyModeMoreAdapter
import com.evdevik.jujuwan.entity.Speed28CustomPatter

class BetDiyMoreDialog {


    class Builder(activity: Context) : BaseDialog.Builder<Builder>(activity), View.OnClickListener {

        /**
         * Row indices of checked patterns. After any grid tap it holds at most one index, though
         * setDiyMode may seed several.
         */
        private var positions=ArrayList<Int>()
        private var mListener: OnCheckListener? = null
        private var close: ImageView? = null
        private var recycler: RecyclerView? = null
        private var title: TextView? = null
        private var agree: FrameLayout? = null
        private var sure_btn: TextView? = null


        // 列表适配器
        private lateinit var adapter: BetDiyModeMoreAdapter
        private  var modeData = ArrayList<Speed28CustomPatter>()


        override fun onClick(v: View?) {
            when (v?.id) {

                // With nothing selected the agree tap is ignored and the sheet stays open.
                // Otherwise the listener receives this builder's own positions list, not a copy.
                R.id.agree -> if (positions.size>0){
                    mListener?.onCheckPosition(positions)
                    dismiss()
                }
                else ->{
                    positions.clear()
                    dismiss()
                }


            }
        }


        init {
            setContentView(R.layout.dialog_bet_more)
            setAnimStyle(AnimAction.SCALE)
            setGravity(Gravity.BOTTOM)
            close = findViewById(R.id.close)
            title = findViewById(R.id.textView)
            sure_btn= findViewById<TextView?>(R.id.sure_btn)
            recycler = findViewById(R.id.recycler)
            agree = findViewById(R.id.agree)
            close?.setOnClickListener(this@Builder)
            agree?.setOnClickListener(this)
            recycler?.layoutManager = GridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false)

            adapter = BetDiyModeMoreAdapter(modeData)
            recycler?.adapter = adapter
            adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                   // Tapping a checked row unchecks it and removes that index value from
                   // positions, which leaves nothing selected.
                   if (this@Builder.adapter.datas[position].isChecked){
                       this@Builder.adapter.datas[position].isChecked=false
                       positions.remove(position)
                       this@Builder.adapter.notifyDataSetChanged()
                   }else{
                       // Tapping an unchecked row makes it the only selection. For example, with
                       // row 0 checked, tapping row 2 clears positions and unchecks every row,
                       // then positions becomes [2] and row 2 is checked.
                       positions.clear()
                       for (i in 0 until this@Builder.adapter.datas.size) {
                           this@Builder.adapter.datas[i].isChecked=false}
                       positions.add(position)
                       this@Builder.adapter.datas[position].isChecked=true
                       this@Builder.adapter.notifyDataSetChanged()
                   }


                }

            })
        }

        /**
         * Records the index of every entry already marked isChecked, so flags on entries 1 and 3
         * give positions [1, 3]. It then appends the entries to modeData, the list the adapter was
         * built with, and refreshes the grid.
         */
        fun setDiyMode(data: List<Speed28CustomPatter>): Builder {
            //初始化选中
            for ((index, mode) in data.withIndex()){
                if (mode.isChecked){
                    positions.add(index)
                }
            }
            modeData.addAll(data)
            adapter.notifyDataSetChanged()
            return this
        }
        /**
         * Stores the type on the adapter and redraws it. Codes 111, 222, 333, 444 and 555 each
         * pick a different sure_btn background, and any other value leaves the background
         * unchanged.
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
        fun setOnCheckListener(listener: OnCheckListener)=apply {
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
         * Receives the indices of the selected patterns when the agree view is tapped with a
         * selection.
         */
        fun onCheckPosition(positions:ArrayList<Int>)
    }
}
