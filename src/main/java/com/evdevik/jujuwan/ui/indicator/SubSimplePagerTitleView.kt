/*
 * A MagicIndicator tab title that shows bold text in the selected color when its tab is chosen,
 * and normal-weight text in the normal color otherwise, at the same sp_16 pixel size in both
 * states. While the pager scrolls, onLeave and onEnter blend the color between the two by the
 * scroll fraction. The content bounds give the box of the text centered in the view, so an
 * indicator can be fitted to the text instead of the whole tab.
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
 * 文件描述：指示器的titleview
 *
 */
class SubSimplePagerTitleView(context: Context?) :
    SimplePagerTitleView(context), IMeasurablePagerTitleView {
    override fun onSelected(index: Int, totalCount: Int) {
        setTextColor(mSelectedColor)
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        // getDimensionPixelSize already returns pixels, so the size is set in COMPLEX_UNIT_PX to
        // avoid scaling it a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.sp_16).toFloat())
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        setTextColor(mNormalColor)
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.sp_16).toFloat())
    }

    override fun onLeave(
        index: Int,
        totalCount: Int,
        leavePercent: Float,
        leftToRight: Boolean
    ) { // 实现颜色渐变
        // At leavePercent 0 the color is fully the selected one and at 1 fully the normal one; 0.5
        // gives the midpoint of each ARGB channel.
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor))
    }

    override fun onEnter(
        index: Int,
        totalCount: Int,
        enterPercent: Float,
        leftToRight: Boolean
    ) { // 实现颜色渐变
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor))
    }

    override fun getContentLeft(): Int {
        val rect = Rect()
        getPaint().getTextBounds(
            getText().toString(),
            0,
            getText().length,
            rect
        )
        val textWidth: Int = rect.width()
        // The text is taken as centered horizontally: left 100, width 200 and text width 60 give
        // 100 + 100 - 30 = 170.
        return getLeft() + getWidth() / 2 - textWidth / 2
    }

    override fun getContentTop(): Int {
        val metrics = getPaint().getFontMetrics()
        val contentHeight = metrics.bottom - metrics.top
        // Height comes from the font metrics, not from the glyphs, so it stays the same for any
        // text; view height 100 and metrics height 40 give a top of 30.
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
