/*
 * Shows a centered, scale-animated list of BetNumberBean entries in a dialog and reports the
 * tapped one to the caller. The Builder's init hands the same datas list to ModesAdapter, so
 * setNumberList refills that list in place and notifies the adapter instead of building a new
 * adapter. A tap looks up the entry by position, passes it to the OnCheckNumberListener if one is
 * set, and then dismisses the dialog.
 */
package com.evdevik.jujuwan.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.common.action.AnimAction
import com.evdevik.common.dialog.BaseDialog
import com.evdevik.jujuwan.R
import com.evdevik.jujuwan.entity.BetAutoData.BetNumberBean

class BetNumberListDialog {

    class Builder(activity: Context) : BaseDialog.Builder<Builder>(activity), View.OnClickListener
     {
         private var mListener: OnCheckNumberListener? = null

         // The adapter holds this exact list, so it must be changed in place and never reassigned,
         // or the adapter would keep showing the old list.
         private var datas: ArrayList<BetNumberBean> = arrayListOf()

         private var recycler: RecyclerView? = null
         private var adapter: ModesAdapter? = null

        init {

            setContentView(R.layout.dialog_list)
            setAnimStyle(AnimAction.SCALE)
            setGravity(Gravity.CENTER)

            recycler = findViewById(R.id.recycler)
            adapter = ModesAdapter(datas)
            recycler?.layoutManager = LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false)
            // The listener is read when the tap happens, so setOnCheckListener can be called after
            // init. With no listener set, a tap only closes the dialog.
            adapter?.setOnItemClickListener { _, _, i ->
                mListener?.onChooseNumber(datas[i])
                dismiss()
            }
            recycler?.adapter = adapter

        }


         inner class ModesAdapter(data: List<BetNumberBean>) : BaseQuickAdapter<BetNumberBean, BaseViewHolder>(R.layout.item_dialog_bet_mode, data) {


             override fun convert(helper: BaseViewHolder, item: BetNumberBean) {

                 val bean = data[helper.layoutPosition]

                 helper.setText(R.id.name_tv,bean.betNumber.toString())
                 helper.setVisible(R.id.tag_tv,false)



             }
         }

        override fun onClick(v: View?) {

            dismiss()

        }

        fun setOnCheckListener(listener: OnCheckNumberListener): Builder {
            this.mListener = listener
            return this
        }

         // Copies the caller's entries into the shared list, so later changes to the caller's list
         // are not shown.
         fun setNumberList(datas: ArrayList<BetNumberBean>):Builder{
             this.datas.clear()
             this.datas.addAll(datas)
             adapter?.notifyDataSetChanged()

             return this

         }

    }

     interface OnCheckNumberListener {
         fun onChooseNumber(number: BetNumberBean)

    }

}
