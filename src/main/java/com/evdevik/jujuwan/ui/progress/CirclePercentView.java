/*
 * Draws a circular progress ring around a centred icon and lets the user drag the view around
 * inside its parent. Progress is held in currentProgress on a 0–100 scale. setPercentage sets it
 * directly, and setPercentageAnimator eases it there over 500 ms. onDraw turns it into a clockwise
 * arc from 12 o'clock. Both setters report reaching 100 through OnProgressListener.onOver. Touch
 * handling moves the view with setX/setY, clamped to the parent size captured on ACTION_DOWN;
 * onDestoryView cancels a running animation.
 */
package com.evdevik.jujuwan.ui.progress;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.evdevik.jujuwan.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 下载进度
 */

public class CirclePercentView extends View {
    /**
     * Used as the ring's stroke width in pixels (3dp), and onDraw insets the ring by half of it so
     * the stroke lines up with the view edge.
     */
    private int radius;
    private RectF rectF;
    private Paint mRoundPaint;
    private float ratio;
    private float startAngle = -90;
    private float currentAngle = 0;
    /**
     * Progress on a 0–100 scale, drawn as currentProgress * 3.6 degrees, so 50 gives a 180° half
     * ring and 100 a full circle.
     */
    private float currentProgress;
    private final static String TAG = "CirclePercentView";
    private float lastAngle;
    private Context mContext;
    private ObjectAnimator animator;
    /**
     * 动画时长
     */
    public static final int ANIMATOR_DURATION = 500;
    /**
     * Raw screen coordinates of the last handled touch point; each move shifts the view by the
     * difference from these.
     */
    private int lastX, lastY;	//上次移动的点
    /**
     * parent对象的可用高度
     */
    private int parentHeight;
    /**
     * parent对象的可用宽度
     */
    private int parentWidth;
    /**
     * 判断是否移动
     */
    private boolean isDrag;
    /**
     * Receives onOver when progress reaches 100, from either setter.
     */
    private OnProgressListener mListener;
    private Bitmap mBitmap;

    public CirclePercentView(Context context) {
        this(context,null);
    }
    public CirclePercentView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }
    /**
     * The centre icon is decoded once here and reused by every onDraw call.
     */
    public CirclePercentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext=context;
        initPaint();
        ratio = 3;
        radius = UIUtil.dip2px(mContext, 3);
        mBitmap = BitmapFactory.decodeResource(this.getContext().getResources(), R.mipmap.icon_progress_fire);

    }

    /**
     * One round-capped stroke paint serves both the grey track and the red arc; onDraw switches
     * its colour between the two draws.
     */
    private void initPaint(){
        mRoundPaint=new Paint();
        mRoundPaint.setStyle(Paint.Style.STROKE);
        mRoundPaint.setStrokeCap(Paint.Cap.ROUND);
        mRoundPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Both axes use half the width, so the drawing is centred only when the view is as tall as
        // it is wide.
        int centre = getWidth()/2;// 获取中心点
        // 在中心绘制图标
        Bitmap centerBitmap = mBitmap;
        // The source rect takes the top-left 17×34 dp of the bitmap, and rect1 places it in a
        // 17×34 dp box centred on (centre, centre).
        Rect rect = new Rect(0, 0, UIUtil.dip2px(mContext, 17), UIUtil.dip2px(mContext, 34));
        Rect rect1 = new Rect(centre - UIUtil.dip2px(mContext, 17) / 2, centre - UIUtil.dip2px(mContext, 34) / 2, centre + UIUtil.dip2px(mContext, 17) / 2, centre + UIUtil.dip2px(mContext, 34) / 2);
        canvas.drawBitmap(centerBitmap, rect, rect1, new Paint(Paint.ANTI_ALIAS_FLAG));

        // 画底色
        mRoundPaint.setStrokeWidth(radius);
        mRoundPaint.setColor(ContextCompat.getColor(mContext, R.color.gray_progress));
        // The path radius is half the width minus half the stroke, so the stroke, which is centred
        // on the path, reaches out to the view edge.
        canvas.drawCircle(centre, centre, centre- radius/2, mRoundPaint); // 圆环的半径
        // The arc bounds are built on the first draw only and then reused, so they keep the size
        // the view had at that moment.
        if (rectF == null) {
            rectF = new RectF(radius/2,radius/2, 2*centre-radius/2, 2*centre-radius/2); // 圆环的外接矩形，区别于半径
        }
        // 画进度数值
        mRoundPaint.setColor(ContextCompat.getColor(mContext, R.color.red_common));

        canvas.drawArc(rectF, -90, currentProgress * 3.6f, false, mRoundPaint); // 根据进度画圆弧

        // Every draw requests another one, so the view keeps redrawing; this is also how values
        // written by the animator reach the screen.
        invalidate();
    }

    //进度
    public void setPercentage(float percentage) {
        currentProgress=percentage;
        invalidate();
        // Any value at or above 100 fires onOver, and it fires again on each such call.
        if (currentProgress >= 100) {
            if (mListener != null) {
                mListener.onOver();
            }
        }
    }

    //添加动画
    public void setPercentageAnimator(final float percentage) {
        // Animates from the progress shown now to the target; the update listener below is what
        // writes each value into currentProgress.
        animator = ObjectAnimator.ofFloat(this, "progress", currentProgress, percentage);
        animator.setDuration(ANIMATOR_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentProgress  = (Float) animation.getAnimatedValue();
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only an exact target of 100 fires onOver here, unlike setPercentage's >= 100.
                // ValueAnimator also calls onAnimationEnd after a cancel.
                if (percentage == 100) {
                    if (mListener != null) {
                        mListener.onOver();
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }

    public OnProgressListener getListener() {
        return mListener;
    }

    public void setOnProgressListener(OnProgressListener listener) {
        this.mListener = listener;
    }

    public interface OnProgressListener {
        void onOver();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();

        // Masking drops the pointer index bits, so the plain DOWN/MOVE/UP cases match.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);

                isDrag = false;//每次按下的时候设置isDrag的状态为false;
                //请求所有父层View不要拦截该view的事件
                getParent().requestDisallowInterceptTouchEvent(true);
                //记录手指在屏幕上的坐标
                lastX = rawX;
                lastY = rawY;
                // The parent size is re-read on each press, so the clamp below follows the
                // parent's current bounds.
                if (getParent() != null) {
                    ViewGroup parent = (ViewGroup) getParent();
                    parentHeight = parent.getHeight();
                    parentWidth = parent.getWidth();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                //parentHeight > 0 && parentWidth > 0用于判定parent的尺寸已经获取成功
                isDrag = parentHeight > 0 && parentWidth > 0 ? true : false;
                if (isDrag) {
                    //计算我们手指的移动距离
                    int dx = rawX - lastX;
                    int dy = rawY - lastY;
                    //计算出来的距离大于0才移动
                    isDrag = Math.sqrt(dx * dx + dy * dy) > 0 ? true : false;
                    if (isDrag) {
                        float l = getX() + dx;
                        float b = getY() + dy;

                        //限制在parent范围内
                        if (l < 0) {
                            l = 0;
                        } else if (l > parentWidth - getWidth()) {
                            l = parentWidth - getWidth();
                        }

                        if (b < 0) {
                            b = 0;
                        } else if (b > parentHeight - getHeight()) {
                            b = parentHeight - getHeight();
                        }

                        setX(l);
                        setY(b);

                        // The reference point advances only after a move, so the next delta is
                        // measured from where the view was last placed.
                        lastX = rawX;
                        lastY = rawY;
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                // A tap leaves the view pressed after release; a drag clears the pressed state.
                setPressed(isDrag ? false : true);
                break;
        }
        // During a drag the event goes to View's default handling. Otherwise it is consumed here
        // without it, so a tap never reaches the default click handling.
        return isDrag ? super.onTouchEvent(event) : true;
    }

    //判断是否没有拖动且停靠在左右边缘
    private boolean isNotDrag() {
        if (!isDrag && (getX()==0 || getX()==parentWidth-getWidth())) {
            return true;
        }
        return false;
    }
    /**
     * 销毁时调用该方法取消动画animator
     */
    public void onDestoryView() {
        // Only a running animator is cancelled and released; a finished one stays referenced.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
            animator = null;
        }
    }
}
