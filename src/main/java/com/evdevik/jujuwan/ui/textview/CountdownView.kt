/*
 * A LinearLayout that inflates the countdown layout into itself and keeps references to six digit
 * text views, the tens and ones places for days, hours and minutes. Every constructor leads to the
 * four-argument one, which calls initView once.
 */
package com.evdevik.jujuwan.ui.textview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.evdevik.jujuwan.R

class CountdownView : LinearLayout {
    private lateinit var day10: TextView
    private lateinit var day: TextView
    private lateinit var hour10: TextView
    private lateinit var hour: TextView
    private lateinit var min10: TextView
    private lateinit var min: TextView

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    ) {
    }

    /**
     * The four-argument LinearLayout constructor it calls needs API level 21 or higher.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    ) {
        initView()
    }


    private fun initView() {
        // The layout is inflated into this view, which returns this view, so the digit views show
        // and are looked up in it.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_count_down, this)
        // These lateinit fields are assigned during construction, so they are set before any other
        // member can read them.
        day10 = view.findViewById(R.id.day10_tv)
        day = view.findViewById(R.id.day_tv)
        hour10 = view.findViewById(R.id.hour10_tv)
        hour = view.findViewById(R.id.hour_tv)
        min10 = view.findViewById(R.id.min10_tv)
        min = view.findViewById(R.id.min_tv)
    }
}
