/*
 * A quantity stepper that inflates a layout holding a plus button, a minus button and an editable
 * number box, and keeps an integer count between 1 and a settable maximum. Button clicks change
 * the amount field, write it into the box and notify the one registered listener. Typed text goes
 * through afterTextChanged, which puts out-of-range values back to 1 or the maximum by rewriting
 * the box. Each setText in the class goes back through afterTextChanged, since this view is the
 * box's text watcher.
 */
package com.evdevik.jujuwan.ui.shop

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton

import com.evdevik.jujuwan.R

/**
 * 自定义数量加减控件
 */
class AddDeleteView : LinearLayout, View.OnClickListener,
    TextWatcher,
    View.OnFocusChangeListener {

    /**
     * 实际控件
     */
    lateinit var et_number: EditText

    /**
     * 数量的变化监听
     */
    private var listener: OnAmountChangeListener? = null

    /**
     * 数量
     */
    private var amount = 1;
    /**
     * Upper bound for the count, 100 unless setAmountMax is given a positive value.
     */
    private var amountMax = 100;

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Both shorter constructors delegate here, so initView runs exactly once per instance.
        initView()
    }

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * 初始化视图
     */
    private fun initView() {
        // The layout is attached to this view, so the findViewById calls below search inside it.
        inflate(context, R.layout.layout_add_delete, this)
        val btnAdd = findViewById<AppCompatButton>(R.id.btn_add)
        val btnDelete = findViewById<AppCompatButton>(R.id.btn_delete)
        et_number = findViewById(R.id.et_number)

        //设置数量框的文本变化监听
        et_number.addTextChangedListener(this)
        //设置数量框的焦点变化监听
        et_number.onFocusChangeListener = this
        //添加点击事件
        btnAdd.setOnClickListener(this)
        btnDelete.setOnClickListener(this)
    }

    /**
     * When the box loses focus while empty it is refilled with "1", and that text goes through
     * afterTextChanged, which sets amount to 1 and notifies the listener.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            if (et_number.text.toString().isEmpty()) {
                et_number.setText("1")
            }
        }
    }

    fun getNumber(): Int {
        return amount
    }

    /**
     * Zero or negative values are ignored, and the current count is not re-checked against the new
     * bound here.
     */
    fun setAmountMax(number: Int) {
        if (number > 0) {
            amountMax = number
        }
    }

    /**
     * Resets through the text box, so afterTextChanged updates amount and notifies the listener.
     */
    fun resetNumber() {
        et_number.setText("1")
    }

    /**
     * Empty text leaves amount unchanged. With max 100, typing 150 rewrites the box to "100",
     * which re-enters here and reports 100; typing 0 rewrites it to "1".
     */
    override fun afterTextChanged(s: Editable?) {
        if (s.toString().isEmpty()) return
        val newAmount = s.toString().toInt()
        amount = newAmount
        //超过库存
        if (newAmount > amountMax) {
            et_number.setText(amountMax.toString())
            return
        }
        //小于1
        if (newAmount < 1) {
            et_number.setText("1")
            return
        }
        //数量变化，回调
        listener?.onAmountChange(this, newAmount)
    }

    override fun onClick(v: View?) {
        // Clearing focus first triggers onFocusChange, so an empty box is refilled before the step
        // is applied.
        et_number.clearFocus()
        when (v?.id) {
            R.id.btn_add -> {//若商品数量小于最大值，单击加号后商品数量自动加一
                // At the bound nothing happens: with amount 100 and max 100 the plus button is
                // ignored, and at amount 1 the minus button is ignored.
                if (amount < amountMax) {
                    amount++
                    et_number.setText(amount.toString())
                    //数量变化，回调
                    listener?.onAmountChange(this, amount)
                }
            }

            R.id.btn_delete -> {
                if (amount > 1) {
                    amount--
                    et_number.setText(amount.toString())
                    //数量变化，回调
                    listener?.onAmountChange(this, amount)
                }
            }
        }
    }

    /**
     * Only one listener is held, so a later call replaces the earlier one.
     */
    fun addOnAmountChangeListener(listener: OnAmountChangeListener) {
        this.listener = listener
    }


    interface OnAmountChangeListener {
        fun onAmountChange(v: View, amount: Int)
    }


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

}
