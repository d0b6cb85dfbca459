/*
 * Draws a weekly step-count line chart with a tap-to-show value marker. onLayout computes the axis
 * origin, the spacing of the x labels and y grid, and averageY, the pixels-per-step scale taken
 * from the last y value. onDraw then draws the x axis with its labels, the dotted horizontal grid,
 * the step line with a filled area under it, and, for a tapped point, a marker bitmap.
 * onTouchEvent hit-tests the points with the same coordinate formula and stores clickIndex for the
 * next draw. setxValues and setyValues recompute spacing from the widths of the last layout, and
 * onLayout recomputes it again from whatever lists are set.
 */
package com.evdevik.jujuwan.ui.step;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evdevik.jujuwan.R;

import java.util.ArrayList;
import java.util.List;

public class LineChart extends View {
    /**
     * 原点的X坐标
     */
    private int originX;
    /**
     * 原点的Y坐标
     */
    private int originY;
    /**
     * 横坐标刻度间距
     */
    private float mSpaceX = 0;
    /**
     * 纵坐标刻度间距
     */
    private float mSpaceY = 0;
    /**
     * Y轴距离左边的边距
     */
    private int mYSpaceLeft = DensityUtil.dp2px(22);


    /**
     * Y轴的高度
     */
    private int mYLineHeight;
    /**
     * x坐标的长度
     */
    private int mXLineWidth;
    /**
     * x坐标距离底部的距离
     */
    private int mXSpaceBottom = DensityUtil.dp2px(30);
    /**
     * 刻度线长度
     */
    private int xScaleHeight = DensityUtil.dp2px(6);
    /**
     * Pixels per step on the y axis: mYLineHeight divided by the last y value, so that value maps
     * to the top of the drawing area. For example, a height of 300 px and a last value of 15000
     * give 0.02, and 5000 steps sit 100 px above originY.
     */
    private float averageY = 1;
    private float maxValueX = 7;//x轴最大值 默认7
    private float maxValueY = 20000; //y轴最大值默认2w

    private static final String TAG = "LineChart";
    /**
     * Content size inside the padding, set in onLayout and used to center the title.
     */
    private int width, height;
    /**
     * 周几
     */
    private int weekNumber = 1;

    private Paint coordinatePaint,//x轴
            paintOutCircle,//圆圈外部
            paintInnerCircle,//圆圈内部
            paintPointText,//标注文件
            paintText,//非周几文本
            paintTodayText,//周几文本
            paintYText,//y轴文本
            paintDotted;//虚线画笔
    private Paint paintLine,//折线画笔
            mPaintShader,//填充阴影
            paintBox;//标注方块


    // Y轴坐标
    private List<Float> yValues = new ArrayList<>();
    // X轴坐标
    private List<String> xValues = new ArrayList<>();

    /**
     * Step counts, one per x label index. Point i is drawn at x = originX + i * mSpaceX and y =
     * originY - value * averageY.
     */
    private List<Long> points = new ArrayList<>();
    private PopupWindow mPopWin;
    private boolean isClick;
    /**
     * Holds the point hit by the last touch, or -1. drawDataPoints draws the marker only when
     * isClick is set and this index is within points.
     */
    private int clickIndex = -1;

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    private void init(Context context, AttributeSet attrs) {
        // The default labels are seven entries, Monday to Sunday; weekNumber 1 to 7 picks which
        // one is highlighted.
        xValues.add("周一");
        xValues.add("周二");
        xValues.add("周三");
        xValues.add("周四");
        xValues.add("周五");
        xValues.add("周六");
        xValues.add("周日");

        // The default grid values run from 1000 to 15000 in steps of 1000; the last one, 15000,
        // sets averageY in onLayout.
        for (int i = 1; i <= 15; i++) {
            yValues.add(1000f * i);
        }
        initPaint();
    }


    private void initPaint() {
        Log.e(TAG, "initPaint");
        //步数折线
        coordinatePaint = new Paint(Paint.ANTI_ALIAS_FLAG);//x轴的画笔
        coordinatePaint.setStyle(Paint.Style.STROKE);// 设置空心
        coordinatePaint.setColor(ContextCompat.getColor(getContext(), R.color.title_bar_background_gray));
        coordinatePaint.setStrokeWidth(DensityUtil.dp2px(2));

        //X轴文字画笔
        paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintText.setColor(ContextCompat.getColor(getContext(), R.color.gray_23));
        paintText.setTextSize(DensityUtil.sp2px(12));

        //X轴周几文字画笔
        paintTodayText = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintTodayText.setColor(ContextCompat.getColor(getContext(), R.color.orange_8));
        paintTodayText.setTextSize(DensityUtil.sp2px(12));

        //Y轴文字画笔
        paintYText = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintYText.setColor(ContextCompat.getColor(getContext(), R.color.gray_23));
        paintYText.setTextSize(DensityUtil.sp2px(12));

        //折线虚线画笔
        paintDotted = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintDotted.setColor(ContextCompat.getColor(getContext(), R.color.title_bar_background_gray));
        paintDotted.setStyle(Paint.Style.STROKE);// 设置空心
        paintDotted.setStrokeWidth(1);

        //折线画笔
        paintLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintLine.setColor(ContextCompat.getColor(getContext(), R.color.blue_13));
        paintLine.setStyle(Paint.Style.STROKE);// 设置空心
        paintLine.setStrokeWidth(2);

        //阴影
        mPaintShader = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintShader.setColor(ContextCompat.getColor(getContext(), R.color.blue_14));
        mPaintShader.setStyle(Paint.Style.FILL);// 设置填充
        mPaintShader.setStrokeWidth(1);

        //外部蓝色圆
        paintOutCircle = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintOutCircle.setColor(ContextCompat.getColor(getContext(), R.color.blue_13));
        paintOutCircle.setStyle(Paint.Style.FILL);// 设置填充

        //内部白色圆
        paintInnerCircle = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintInnerCircle.setColor(ContextCompat.getColor(getContext(), R.color.white));
        paintInnerCircle.setStyle(Paint.Style.FILL);// 设置填充

        //标注方块画笔
        paintBox = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBox.setFilterBitmap(true);
        paintBox.setDither(true);

        //标注文字画笔
        paintPointText = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintPointText.setColor(ContextCompat.getColor(getContext(), R.color.blue_13));
        paintPointText.setStyle(Paint.Style.STROKE);
        paintPointText.setTextSize(DensityUtil.sp2px(16));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        Log.e(TAG, "onSizeChanged");
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Log.e(TAG, "onLayout changed:" + changed);
        // Values are recomputed only when the bounds change and persist across later layouts.
        if (changed) {
            width = getWidth() - getPaddingStart() - getPaddingEnd();
            height = getHeight() - getPaddingTop() - getPaddingBottom();
            // originX and the right gap both use mYSpaceLeft, so the x axis spans the width minus
            // that margin on each side.
            originX = mYSpaceLeft;
            originY = height - mXSpaceBottom;
            mXLineWidth = width - originX - mYSpaceLeft; //x轴长度
            mYLineHeight = height - mXSpaceBottom; //y轴高度
            // Both operands are int, so the spacing is truncated, e.g. a 605 px axis with seven
            // labels gives 605 / 6 = 100 px between labels.
            if (xValues.size() > 0) {
                //x轴坐标间距
                mSpaceX = mXLineWidth / (xValues.size() - 1);
            }
            if (yValues.size() > 0) {
                //y轴坐标间距
                mSpaceY = mYLineHeight / yValues.size();
                averageY = ((float) mYLineHeight) / ((float) yValues.get(yValues.size() - 1));
            }
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.e(TAG, "onDraw");
        // The axis and grid need labels, and the line and marker need points, so an empty points
        // list draws only the axes.
        if (xValues.size() > 0) {
            drawXLine(canvas);//x坐标
            drawXDashPathLine(canvas);//x坐标线(虚线)
        }
        if (points.size() > 0) {
            drawLine(canvas);//画折线
        }
        if (points.size() > 0) {
            drawDataPoints(canvas);//画点及文字
        }
    }

    /**
     * 画标题
     *
     * @param canvas
     */
    private void drawTitle(Canvas canvas) {
        //展示项
        canvas.save();
        // Moves the origin to the horizontal center below the top padding. Drawing at minus half
        // the text width then centers the text, and a baseline at the text height keeps the glyphs
        // inside the top.
        canvas.translate(width / 2, getPaddingTop());
        String showName = "LineChart";
        Rect rect = getTextRect(paintText, showName);
        canvas.drawText(showName, -rect.width() / 2, rect.height(), paintText);
        canvas.restore();
    }

    /**
     * 画Y轴各刻度处的横向线
     *
     * @param canvas
     */
    private void drawXDashPathLine(Canvas canvas) {
        Path mPath = new Path();// 路径
        float maxX = originX + mSpaceX * (xValues.size() - 1);
        for (int i = 1; i <= yValues.size(); ++i) {
            mPath.moveTo(originX, mYLineHeight - i * mSpaceY);
            mPath.lineTo(maxX, mYLineHeight - i * mSpaceY);
        }
        canvas.drawPath(mPath, paintDotted);
    }

    /**
     * 画X轴,及X轴上的文字
     *
     * @param canvas
     */
    private void drawXLine(Canvas canvas) {
        Path mPath = new Path();// 路径
        mPath.moveTo(originX, originY);
        // The axis path steps through each label position and ends at originX + (n - 1) * mSpaceX.
        for (int i = 0; i <= xValues.size() - 1; ++i) {
            mPath.lineTo(originX + (i * mSpaceX), originY);
        }
        canvas.drawPath(mPath, coordinatePaint);
// 画X轴的文字
        for (int i = 0; i < xValues.size(); ++i) {
            float startX = originX + (i * mSpaceX) - getTextWidth(paintText, xValues.get(i)) / 2;
            //x轴上该刻度的坐标减去文字宽度的一半，使文字居中
            int day = i + 1;
            // Labels count from 1, so the label whose position equals weekNumber uses the
            // highlight paint; weekNumber 7 picks the last label.
            if (day == weekNumber) {
                canvas.drawText(xValues.get(i), startX, originY + DensityUtil.dp2px(20), paintTodayText);
            } else {
                canvas.drawText(xValues.get(i), startX, originY + DensityUtil.dp2px(20), paintText);
            }
        }
    }

    /**
     * 画折线
     *
     * @param canvas
     */
    private void drawLine(Canvas canvas) {
        Path mPath = new Path();
        Path mShaderPath = new Path();
        // Both paths start at the first point. The loop then visits every point, the first one
        // again included, which adds a zero-length segment.
        mShaderPath.moveTo(originX, originY - (points.get(0)) * averageY);
        mPath.moveTo(originX, originY - (points.get(0)) * averageY);
        for (int i = 0; i < points.size(); ++i) {
            mPath.lineTo(originX + (i * mSpaceX), originY - (points.get(i)) * averageY);
            mShaderPath.lineTo(originX + (i * mSpaceX), originY - (points.get(i)) * averageY);
        }
        // The fill path drops from the last point to the x axis and runs back to originX, so the
        // filled area lies between the line and the axis.
        mShaderPath.lineTo(originX + ((points.size() - 1) * mSpaceX), originY);
        mShaderPath.lineTo(originX, originY);
        mShaderPath.close();
        // The line is drawn before the fill, so the fill paint lies over it.
        canvas.drawPath(mPath, paintLine);//画线
        //填充区域
        canvas.drawPath(mShaderPath, mPaintShader);
    }


    /**
     * 画点及文字
     *
     * @param canvas
     */
    private void drawDataPoints(Canvas canvas) {
        // Nothing is drawn unless the last touch hit a point whose index is still within the
        // current list.
        if (isClick && clickIndex > -1 && clickIndex < points.size()) {
            // A 3 dp filled circle, with a 1 dp circle of the inner paint on top, marks the tapped
            // point.
            canvas.drawCircle(originX + (clickIndex * mSpaceX), originY - points.get(clickIndex) * averageY, DensityUtil.dp2px(3), paintOutCircle);
            canvas.drawCircle(originX + (clickIndex * mSpaceX), originY - points.get(clickIndex) * averageY, DensityUtil.dp2px(1), paintInnerCircle);

            // boxLeft is the point's x, and boxRight is the y 7 dp above the point; the marker is
            // placed from these two values.
            float boxLeft = (originX + (clickIndex * mSpaceX));
            float boxRight = (originY - points.get(clickIndex) * averageY - DensityUtil.dp2px(7));
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // On every draw the marker layout is inflated and filled with the step count and unit.
            // It is then measured with unspecified specs to get its natural size and rendered into
            // a bitmap.
            View pointView = inflater.inflate(R.layout.layout_step_markview, null);
            TextView stepTv = pointView.findViewById(R.id.tv_step_mark);
            stepTv.setText("" + points.get(clickIndex));
            TextView stepUnitTv = pointView.findViewById(R.id.tv_step_unit);
            stepUnitTv.setText("步");
            pointView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            Bitmap bitmap = loadBitmapFromView(pointView, pointView.getMeasuredWidth(), pointView.getMeasuredHeight());

            // Centers the marker horizontally on the point, with its bottom 5 dp above boxRight.
            // It is then shifted to stay inside the left, right and top edges; e.g. a 120 px
            // marker over a point at x 30 starts at -30 and is moved to 0.
            float boxTextLeft = (int) (boxLeft - pointView.getMeasuredWidth() / 2);
            float boxTextTop = (int) (boxRight - DensityUtil.dp2px(5) - pointView.getMeasuredHeight());
            if (boxTextLeft < 0) {
                boxTextLeft = 0;
            }
            if (boxTextLeft + pointView.getMeasuredWidth() > getWidth()) {
                boxTextLeft = getWidth() - pointView.getMeasuredWidth();
            }
            if (boxTextTop < 0) {
                boxTextTop = 0;
            }
            canvas.drawBitmap(bitmap, boxTextLeft, boxTextTop, paintBox);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();
        //体现点的点击个，遍历list
        for (int i = 0; i < points.size(); i++) {
            float x = originX + i * mSpaceX;
            float y = originY - (points.get(i)) * averageY;
            // A touch hits a point when it lies within half the x spacing and half the y spacing
            // of it, e.g. 50 px horizontally and 10 px vertically for spacings of 100 and 20.
            if (Math.abs(touchX - x) < mSpaceX / 2 && Math.abs(touchY - y) < mSpaceY / 2) {
                // The first hit ends the loop and consumes the event.
                isClick = true;
                clickIndex = i;
                invalidate();
                return true;
            } else {
                // Each miss before a hit resets clickIndex and requests a redraw. If no point is
                // hit, clickIndex ends as -1, the marker disappears, and the event goes to the
                // base class.
                clickIndex = -1;
                invalidate();
            }
        }
        return super.onTouchEvent(event);
    }

    private void hideDetails() {
        if (mPopWin != null) {
            mPopWin.dismiss();
        }
    }


    /**
     * 获取文本宽度
     *
     * @param strings
     * @return
     */
    private float getTextWidth(Paint paint, String strings) {
        return paint.measureText(strings);
    }


    /**
     * 获取文本高度
     *
     * @param paint
     * @param str
     * @return
     */
    private int getTextHeight(Paint paint, String str) {
        Rect rect = new Rect();
        // The bounds come from the glyphs actually drawn, measured from the baseline, so the
        // height covers only these characters' ascent and descent.
        paint.getTextBounds(str, 0, str.length(), rect);
        return rect.height();
    }

    /**
     * 获取文本矩阵
     *
     * @param paint
     * @param str
     * @return
     */
    private Rect getTextRect(Paint paint, String str) {
        Rect rect = new Rect();
        paint.getTextBounds(str, 0, str.length(), rect);
        return rect;
    }

    /******************************************设置数据******************************************/

    /**
     * 设置周几
     *
     * @param number
     */
    public void setWeekNumbr(int number) {
        // 0 is mapped to 7, so it selects the last label; other values pass through unchanged.
        if (number == 0) {
            this.weekNumber = 7;
        } else {
            this.weekNumber = number;
        }
    }
    public List<String> getxValues() {
        return xValues;
    }

    /**
     * 设置X轴坐标
     *
     * @param xValues
     */
    public void setxValues(List<String> xValues) {
        // The list is kept by reference, so later edits to it show up on the next layout or draw.
        // No redraw is requested here, unlike in setPoints.
        this.xValues = xValues;
        if (xValues.size() > 0) {
            //x轴坐标间距
            mSpaceX = mXLineWidth / (xValues.size() - 1);
        }
    }

    public List<Float> getyValues() {
        return yValues;
    }

    /**
     * 设置Y轴坐标
     *
     * @param yValues
     */
    public void setyValues(List<Float> yValues) {
        // Uses the same int division and scale as onLayout. averageY maps the last element to the
        // axis top, so a larger value earlier in the list lies above the top.
        this.yValues = yValues;
        if (yValues.size() > 0) {
            //y轴坐标间距
            mSpaceY = mYLineHeight / yValues.size();
            averageY = ((float) mYLineHeight) / ((float) yValues.get(yValues.size() - 1));
        }
    }

    public List<Long> getPointData() {
        return points;
    }

    /**
     * 设定点
     *
     * @param points
     */
    public void setPoints(List<Long> points) {
        // The list is stored by reference and a redraw is requested. Values are not rescaled, so
        // counts above the last y value plot above the axis top.
        this.points = points;
        //要求重画
        invalidate();
    }

    public float getMaxValueX() {
        return maxValueX;
    }

    public void setMaxValueX(float maxValueX) {
        this.maxValueX = maxValueX;
    }

    public float getMaxValueY() {
        return maxValueY;
    }

    public void setMaxValueY(float maxValueY) {
        this.maxValueY = maxValueY;
    }


    /****************************************************************************************/

    private Bitmap loadBitmapFromView(View v, int width, int height) {
        Bitmap b = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);//创建一个相应大小的bitmap
        Canvas c = new Canvas(b);
        // Laying the view out at its measured size before drawing gives its children positions.
        // The ARGB_8888 bitmap keeps the marker's transparent areas transparent.
        v.layout(0, 0, width, height);
        v.draw(c);
        return b;
    }
}
