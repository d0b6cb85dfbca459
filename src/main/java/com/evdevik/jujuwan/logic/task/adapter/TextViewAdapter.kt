/*
 * Shows a list of strings in a RecyclerView, one TextView per row. The item layout is chosen from
 * the size of the list, not from the row's position. getItemViewType picks the type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder writes the string at that
 * position into the holder's text view.
 */
package com.evdevik.jujuwan.logic.task.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evdevik.jujuwan.R

class TextViewAdapter(private var list: MutableList<String>) :
    RecyclerView.Adapter<TextViewAdapter.ViewHolder>() {
    private var HORIZONTAL = 0
    private val VERTICAL = 1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
       val view :View
        if (viewType == VERTICAL ){
             view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_textview, parent, false)
        }else{
             view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_textview_horizontal, parent, false)
        }
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }
    /**
     * The type depends only on list.size, so every row gets the same type. For example, 20 items
     * all inflate item_textview, while 19, 21 or any other count all inflate
     * item_textview_horizontal.
     */
    override fun getItemViewType(position: Int): Int {
        // 如果大小等于20，使用竖版布局，否则使用横版布局
        return if (list.size == 20) VERTICAL else HORIZONTAL
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.mText.text =list[position]
    }
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mText: TextView = itemView.findViewById<View>(com.fr.jjw.R.id.text) as TextView
    }
}
