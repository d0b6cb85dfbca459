/*
 * A ProgressBar subclass that paints its own horizontal bar: a rounded background track, a rounded
 * fill whose width scales with progress over max, a circle at the fill's end, and three vertical
 * divider lines that split the track into quarters. init reads the colours and circle radius from
 * styled attributes, falling back to resources, and builds every paint once. onSizeChanged then
 * derives the width, height and top offset that all draw methods read, so drawing relies on a size
 * pass first. onDraw paints background, then progress, then dividers, so the lines sit on top of
 * the fill.
 */
package com.evdevik.jujuwan.ui.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.evdevik.jujuwan.R;

public class InvationProgressBar extends ProgressBar implements View.OnClickListener {
    private Paint mScaleLinePaint;//刻度线的画笔
    private int mScaleLineColor;
    private Paint mBackgroundPaint;//背景画笔(除去进度条，剩余的部分)
    private int mBackgroundColor;
    private Paint mProgressPaint;//进度条画笔
    private int mProgressColor;
    private Paint mTextPaint;//进度文字
    private int mTextSize;
    private int mTextColor;
    private int mCornerRadius = 0;
    private Context context;
    private float mRoundRadius = 0;
    private final float topX = 0;
    /**
     * Set to half of mRoundRadius in onSizeChanged; the track starts this far down from the top.
     */
    private float topY = 0;
    /**
     * Width of the track after horizontal padding, and its height after vertical padding and
     * mRoundRadius; both stay 0 until onSizeChanged runs.
     */
    private float mValidWidth, mValidHeight;

    public InvationProgressBar(Context context) {
        this(context, null);
    }

    public InvationProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InvationProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        this.context = context;
        mTextSize = (int) getResources().getDimensionPixelSize(R.dimen.sp_16);//这个代表默认大小
        // The getColor and getDimension calls below read by index, so 0, 1 and 2 follow the order
        // of attributes in the InvationProgressBar styleable.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.InvationProgressBar, 0, 0);
        try {
            mCornerRadius = (int) context.getResources().getDimension(R.dimen.dp_4);//圆角
            mScaleLineColor = context.getResources().getColor(R.color.gray_27);//刻度线颜色
            mBackgroundColor = typedArray.getColor(0, context.getResources().getColor(R.color.white_20));//背景颜色
            mProgressColor = typedArray.getColor(1, context.getResources().getColor(R.color.invation_progress));//进度条颜色
            mRoundRadius = typedArray.getDimension(2, context.getResources().getDimension(R.dimen.dp_6));//圆半径
        } finally {//确保TypedArray被回收
            typedArray.recycle();
        }
        normalBackgroundPaint();
        backgroundPaint();
        progressPaint();
        textPaint();
        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
    }

    //初始化刻度线的画笔
    public void normalBackgroundPaint() {
        mScaleLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mScaleLinePaint.setColor(mScaleLineColor);
        mScaleLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mScaleLinePaint.setStrokeWidth(1);
    }

    //初始化外背景的画笔(除去进度条，剩余的部分)
    public void backgroundPaint() {
        mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackgroundPaint.setColor(mBackgroundColor);
        mBackgroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    //初始化进度条画笔
    public void progressPaint() {
        mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressPaint.setColor(mProgressColor);
        mProgressPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    public void textPaint() {
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    //设置进度条背景颜色
    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.mBackgroundColor = backgroundColor;
        this.mBackgroundPaint.setColor(this.mBackgroundColor);
        // Schedules the redraw 10 ms later through the message queue, so this call also works off
        // the UI thread.
        postInvalidateDelayed(10);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mValidWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // Example: height 24px, radius 6px and no padding give a height of 18 and a topY of 3, so
        // the track spans y 3 to 21.
        mValidHeight = getHeight() - getPaddingTop() - getPaddingBottom() - mRoundRadius;
        topY = mRoundRadius / 2;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        onDrawBg(canvas);
        onDrawProgress(canvas);
        onDrawScaleLine(canvas);
    }

    public void onDrawBg(Canvas canvas) {
        RectF rate = new RectF(topX, topY, topX + mValidWidth, topY + mValidHeight);
        canvas.drawRoundRect(rate, mCornerRadius, mCornerRadius, mBackgroundPaint);
    }

    public void onDrawScaleLine(Canvas canvas) {
        Path path = new Path();
        // Splits the width into quarters; the loop runs i from 1 to 3, so a width of 200 gives
        // lines at 50, 100 and 150 and none at the ends.
        float valueWidthPatch = mValidWidth / 4;
        for (int i = 1; i < 4; i++) {
            float x = topX + (valueWidthPatch * i);
            float y = topY;
            path.moveTo(x, y);
            float toY = topY + mValidHeight;
            path.lineTo(x, toY);
        }
        canvas.drawPath(path, mScaleLinePaint);
    }

    public void onDrawProgress(Canvas canvas) {
        // Float division because mValidWidth is a float, e.g. width 200, max 100 and progress 30
        // give 60; with max 0 the result is Infinity, or NaN at progress 0.
        float currentWidth = mValidWidth / getMax() * getProgress();
        if (currentWidth > context.getResources().getDimension(R.dimen.dp_3)) {//进度条的宽度大于dp_3
            //用实际走过的宽度减去dp_3
            RectF rate = new RectF(topX, topY, currentWidth - (int) context.getResources().getDimension(R.dimen.dp_3), topY + mValidHeight);
            canvas.drawRoundRect(rate, mCornerRadius, mCornerRadius, mProgressPaint);
        } else {//宽度较小时直接按实际宽度绘制
            RectF rate = new RectF(topX, topY, currentWidth, topY + mValidHeight);
            canvas.drawRoundRect(rate, mCornerRadius, mCornerRadius, mProgressPaint);
        }
        // Below the circle's diameter the circle stays centred at mRoundRadius. Otherwise its
        // centre sits dp_6 back from the fill end. Example: with a radius of 18px, a width of 30
        // keeps the centre at 18, and a width of 60 moves it to 42.
        if (currentWidth < mRoundRadius * 2) {//进度较小时圆固定在起点，否则跟随进度末端
            // Vertical centre uses the full view height, not the padded track.
            canvas.drawCircle(mRoundRadius, getHeight() / 2, (int) context.getResources().getDimension(R.dimen.dp_6), mProgressPaint);
        } else {
            canvas.drawCircle(currentWidth - (int) context.getResources().getDimension(R.dimen.dp_6), getHeight() / 2, (int) context.getResources().getDimension(R.dimen.dp_6), mProgressPaint);
        }
    }

    public void onDrawFinished(Canvas canvas) {
        // Covers the whole track with the background paint, then with the progress paint drawn
        // over it.
        RectF rate = new RectF(topX, topY, topX + mValidWidth, mValidHeight);
        canvas.drawRoundRect(rate, mCornerRadius, mCornerRadius, mBackgroundPaint);

        RectF progressRate = new RectF(topX, topY, topX + mValidWidth, mValidHeight);
        canvas.drawRoundRect(progressRate, mCornerRadius, mCornerRadius, mProgressPaint);
    }

    public void onDrawInstanled(Canvas canvas) {
        // Fills the whole track with the progress colour alone.
        RectF rate = new RectF(topX, topY, topX + mValidWidth, mValidHeight);
        canvas.drawRoundRect(rate, mCornerRadius, mCornerRadius, mProgressPaint);
    }

    //绘制以自身大小为标准
    private void drawText(Canvas canvas, String str) {
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());

        int dx = (int) mTextPaint.measureText(str);
        // ascent is negative, so the sum is negative for typical fonts, e.g. -12 plus 4 gives -8;
        // subtracting half of it moves the baseline down by 4 and centres the text vertically.
        int dy = (int) (mTextPaint.descent() + mTextPaint.ascent());
        // Coordinates are relative to the padded origin set by the translate above.
        canvas.drawText(str, (mValidWidth) / 2 - (dx / 2), (mValidHeight) / 2 - (dy / 2), mTextPaint);
        canvas.restore();
    }
}
