/*
 * Binds category names to rows of a quick adapter and draws one row as selected, chosen by its
 * layout position.
 */
package com.evdevik.jujuwan.logic.task.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evdevik.jujuwan.R

/**
 * The category menu on the left; the selected row is drawn selected. Taps arrive as child clicks
 * on left_menu_item.
 */
class LeftMenuAdapter(context: Context, data: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_task_left_menu, data) {

    /**
     * Position of the selected row; it starts at 0, so the first row is selected before any tap.
     */
    private var selected = 0

    fun selectItem(position: Int) {
        selected = position
        // A full refresh redraws both the previously selected row and the new one.
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.left_menu_item, item)
        helper.getView<android.view.View>(R.id.left_menu_item).isSelected = helper.layoutPosition == selected
        // Registers the row as a child-click target, so the adapter's item-child-click listener
        // receives the tap.
        helper.addOnClickListener(R.id.left_menu_item)
    }
}
