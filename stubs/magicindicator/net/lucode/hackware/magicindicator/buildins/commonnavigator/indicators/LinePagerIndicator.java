// Stand-in for MagicIndicator's LinePagerIndicator: a rounded line under the current title that
// slides toward the next title as the pager scrolls. Width follows the mode: the whole title
// (MATCH_EDGE), the title's content (WRAP_CONTENT) or lineWidth (EXACTLY).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private float mYOffset;
    private List<Integer> mColors;
    private List<PositionData> mPositionDataList;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mLineHeight = 3 * density;
        mLineWidth = 10 * density;
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    private float left(PositionData d) {
        if (mMode == MODE_WRAP_CONTENT) return d.mContentLeft;
        if (mMode == MODE_EXACTLY) return d.mLeft + (d.width() - mLineWidth) / 2;
        return d.mLeft;
    }

    private float right(PositionData d) {
        if (mMode == MODE_WRAP_CONTENT) return d.mContentRight;
        if (mMode == MODE_EXACTLY) return d.mLeft + (d.width() + mLineWidth) / 2;
        return d.mRight;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) return;
        int size = mPositionDataList.size();
        // Positions outside the list are clamped to its first or last title, so the line stops
        // there; the library instead imitates a title box beyond either end.
        PositionData current = mPositionDataList.get(Math.min(Math.max(position, 0), size - 1));
        PositionData next = mPositionDataList.get(Math.min(Math.max(position + 1, 0), size - 1));
        if (mColors != null && !mColors.isEmpty()) {
            int c = mColors.get(Math.abs(position) % mColors.size());
            int n = mColors.get(Math.abs(position + 1) % mColors.size());
            mPaint.setColor(ArgbEvaluatorHolder.eval(positionOffset, c, n));
        }
        mLineRect.left = left(current) + (left(next) - left(current)) * positionOffset;
        mLineRect.right = right(current) + (right(next) - right(current)) * positionOffset;
        mLineRect.top = getHeight() - mLineHeight - mYOffset;
        mLineRect.bottom = getHeight() - mYOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // The library's onPageSelected does nothing; this one moves the line straight to the
        // selected title at offset 0.
        onPageScrolled(position, 0, 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public float getLineHeight() {
        return mLineHeight;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public float getRoundRadius() {
        return mRoundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public float getYOffset() {
        return mYOffset;
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }

    public List<Integer> getColors() {
        return mColors;
    }

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
        if (colors.length > 0) mPaint.setColor(colors[0]);
    }
}
