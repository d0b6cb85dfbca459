/*
 * Selectable bet mode; its name picks its view type in a multi-item list adapter.
 */
package com.evdevik.jujuwan.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

class BetMode(var name: String = "",var checked:Boolean =false):MultiItemEntity {
    override fun getItemType(): Int {
        // Any other name, including the empty default, yields 999.
        return when(name){
            "全包" -> 0
            "大","小","单","双","中","边" -> 1
            else -> 999
        }
    }

}
