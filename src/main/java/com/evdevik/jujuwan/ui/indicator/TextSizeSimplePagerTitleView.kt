/*
 * A MagicIndicator tab title with a text size that callers can change: bold in the selected color
 * when chosen, normal weight in the normal color otherwise, both at the stored pixel size. onLeave
 * and onEnter blend the color by the scroll fraction, and the content bounds give the box of the
 * text centered in the view, for indicators sized to the text.
 */
package com.evdevik.jujuwan.ui.indicator

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.util.TypedValue
import com.evdevik.jujuwan.R
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 *
 * 文件描述：可设置文字大小的指示器titleview
 *
 */
class TextSizeSimplePagerTitleView(context: Context?) :
    SimplePagerTitleView(context), IMeasurablePagerTitleView {
    /**
     * Text size in pixels, read from the sp_16 dimension until setDimens replaces it.
     */
    var dimen = resources.getDimensionPixelSize(R.dimen.sp_16)
    /**
     * Takes a dimension resource id; the new size only shows at the next onSelected or
     * onDeselected call, since nothing here applies it right away.
     */
    fun setDimens(sid: Int) {
        dimen = resources.getDimensionPixelSize(sid)
    }

    override fun onSelected(index: Int, totalCount: Int) {
        setTextColor(mSelectedColor)
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        setTextSize(TypedValue.COMPLEX_UNIT_PX, dimen.toFloat())
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        setTextColor(mNormalColor)
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        setTextSize(TypedValue.COMPLEX_UNIT_PX, dimen.toFloat())
    }

    override fun onLeave(
        index: Int,
        totalCount: Int,
        leavePercent: Float,
        leftToRight: Boolean
    ) { // 实现颜色渐变
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor))
    }

    override fun onEnter(
        index: Int,
        totalCount: Int,
        enterPercent: Float,
        leftToRight: Boolean
    ) { // 实现颜色渐变
        // At enterPercent 0 the color is the normal one and at 1 the selected one, so the entering
        // tab fades in while the leaving tab fades out.
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor))
    }

    override fun getContentLeft(): Int {
        val rect = Rect()
        getPaint().getTextBounds(
            getText().toString(), 0,
            getText().length, rect
        )
        val textWidth: Int = rect.width()
        return getLeft() + getWidth() / 2 - textWidth / 2
    }

    override fun getContentTop(): Int {
        val metrics = getPaint().getFontMetrics()
        val contentHeight = metrics.bottom - metrics.top
        return (getHeight() / 2 - contentHeight / 2).toInt()
    }

    override fun getContentRight(): Int {
        val rect = Rect()
        getPaint().getTextBounds(
            getText().toString(),
            0,
            getText().length,
            rect
        )
        val textWidth: Int = rect.width()
        // Mirrors getContentLeft: left 100, width 200 and text width 60 give a right edge of 100 +
        // 100 + 30 = 230.
        return getLeft() + getWidth() / 2 + textWidth / 2
    }

    override fun getContentBottom(): Int {
        val metrics = getPaint().getFontMetrics()
        val contentHeight = metrics.bottom - metrics.top
        return (getHeight() / 2 + contentHeight / 2).toInt()
    }

    override fun getSelectedColor(): Int {
        return mSelectedColor
    }

    override fun setSelectedColor(selectedColor: Int) {
        this.mSelectedColor = selectedColor
    }

    override fun getNormalColor(): Int {
        return mNormalColor
    }

    override fun setNormalColor(normalColor: Int) {
        this.mNormalColor = normalColor
    }
}
