/*
 * Keeps one data list and one click listener for its subclasses. onBindViewHolder attaches the tap
 * handler to each row and then hands the rest of the binding to onBindItem.
 */
package com.evdevik.jujuwan.adapter.bet

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A plain RecyclerView adapter over [datas] that reports taps on a row to its
 * [OnItemClickListener] with the row's position. Subclasses create and bind the rows.
 */
abstract class BaseRecyclerViewAdapter<T, VH : RecyclerView.ViewHolder>(val context: Context) :
    RecyclerView.Adapter<VH>() {

    var datas: List<T> = ArrayList()
    /**
     * Null until set, and taps are ignored while it is null.
     */
    private var listener: OnItemClickListener? = null

    /** Shows [list]; the adapter keeps the list itself, so later changes show on notify. */
    fun setList(list: List<T>) {
        datas = list
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int = datas.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        // The position is read when the row is tapped, so it follows any moves since binding. It
        // can be RecyclerView.NO_POSITION (-1) while the row is being removed.
        holder.itemView.setOnClickListener { v -> listener?.onItemClick(v, holder.adapterPosition) }
        onBindItem(holder, position)
    }

    abstract fun onBindItem(holder: VH, position: Int)

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
