/*
 * Draws a ProgressBar as a rounded button whose face and click action both depend on
 * mCurrentState. init reads the colours, label and text size from the ButtonProgressBar styleable
 * and builds the paints that onDraw uses. While downloading, onDraw fills a bar in proportion to
 * getProgress()/getMax(). Once progress equals max, onDraw switches the state to finished itself.
 * onClick asks for the install-packages permission before starting, and otherwise forwards clicks
 * to StateChangeListener. The permission request and its toast use the Activity given through
 * setActivity.
 */
package com.evdevik.jujuwan.ui.progress;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.evdevik.common.utils.ToastUtil;
import com.evdevik.jujuwan.R;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * @Description: 下载按钮进度显示
 */
public class DownloadButtonProgressBar extends ProgressBar implements View.OnClickListener {
    /**
     * Codes for mCurrentState. Callers set them through setState, and onClick and onDraw also
     * change them.
     */
    public static final int STATUS_PROGRESS_BAR_BEGIN = 0;
    public static final int STATUS_PROGRESS_BAR_DOWNLOADING = 1;
    public static final int STATUS_PROGRESS_BAR_PAUSE = 2;
    public static final int STATUS_PROGRESS_BAR_FINISH = 3;
    public static final int STATUS_PROGRESS_BAR_INSTANLLED = 4;
    public static final int STATUS_PROGRESS_BAR_UNLOGIN = 5;
    private int mCurrentState = DownloadButtonProgressBar.STATUS_PROGRESS_BAR_BEGIN;
    /**
     * Label for the begin and unlogin faces; the styleable's index 2 can replace it.
     */
    private String startText = "立即试玩";//默认开始下载
    private String installText="点击安装";
    private String openText="打开应用";
    private Paint mBackgroundPaint;//圆角矩形背景画笔
    private int mNormalBackgroundColor;//正常背景颜色
    private Paint mNormalBackgroundPaint;//正常背景画笔
    private int mBackgroundColor;//圆角矩形背景颜色
    private int mProgressColor; // 圆角矩形下载中背景
    private Paint mProgressPaint;//圆角矩形已下载的部分
    private Paint mTextPaint;
    private int mTextColor;
    private int mTextSize;
    private Activity mActivity;
    private int mCornerRadius=0;
    /**
     * Every rectangle starts at this origin and spans mValidWidth by mValidHeight. The rectangles
     * are not shifted by padding.
     */
    private final int topX = 0;
    private final int topY = 0;
    /**
     * Size minus padding, refreshed in onSizeChanged and shared by all drawing helpers.
     */
    private int mValidWidth;//控件绘制的宽度
    private int mValidHeight;//控件绘制的高度
    private static final int API_LEVEL_LOLLIPOP = 21;//安卓版本

    public DownloadButtonProgressBar(Context context) {
        this(context, null);
    }
    public DownloadButtonProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public DownloadButtonProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs){
        // Fallback text size, kept when styleable index 4 is absent.
        mTextSize= getResources().getDimensionPixelSize(R.dimen.sp_16);
        TypedArray indexedArr =
                getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ButtonProgressBar, 0, 0);
        try {
            mCornerRadius=(int)context.getResources().getDimension(R.dimen.dp_4);
            mNormalBackgroundColor = context.getResources().getColor(R.color.red_common);
            // Attributes are read by position 0–4 in the styleable's order, each with a resource
            // or white default.
            mBackgroundColor = indexedArr.getColor(0, context.getResources().getColor(R.color.gray_24));
            mProgressColor = indexedArr.getColor(1, context.getResources().getColor(R.color.red_common));
            mTextColor = indexedArr.getColor(3, Color.WHITE);
            mTextSize = indexedArr.getDimensionPixelSize(4, mTextSize);
            // Only a non-null string replaces the default label.
            if (indexedArr.getString(2) != null) {
                startText= indexedArr.getString(2);
            }
        } finally {
            // Recycling in finally releases the TypedArray even if a read throws.
            indexedArr.recycle();
        }
        // The paints are built after the colours are read, because each paint takes its colour
        // once at creation.
        normalBackgroundPaint();
        backgroundPaint();//初始化背景画笔
        progressPaint();//初始化进度画笔
        textPaint();//初始化文字画笔
        setOnClickListener(this);

    }

    public void normalBackgroundPaint(){
        mNormalBackgroundPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        mNormalBackgroundPaint.setColor(mNormalBackgroundColor);
        mNormalBackgroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    /**
     * 设置圆角背景画笔
     */
    public void backgroundPaint(){
        mBackgroundPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackgroundPaint.setColor(mBackgroundColor);
        mBackgroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    /**
     *设置进度画笔
     */
    public void progressPaint(){
        mProgressPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressPaint.setColor(mProgressColor);
        mProgressPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    public void textPaint(){
        mTextPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    /**
     * Updates the paint as well, since the paint keeps its own colour from init. super is not
     * called, so the View's own background is untouched.
     */
    public void setBackgroundColor(int color) {
        this.mBackgroundColor = color;
        mBackgroundPaint.setColor(color);
        postInvalidateDelayed(10);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Padding is subtracted once here, and onDraw's helpers reuse the result.
        mValidWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        mValidHeight = getHeight() - getPaddingTop() - getPaddingBottom();
    }


    /**
     * 根据当前状态绘制
     * @param canvas
     */
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each state has its own face. STATUS_PROGRESS_BAR_PAUSE has no case, so for it only the
        // base ProgressBar drawing appears.
        switch (mCurrentState) {
            case STATUS_PROGRESS_BAR_FINISH:
                onDrawFinished(canvas);
                break;
            case STATUS_PROGRESS_BAR_DOWNLOADING:
                // Integer percent, truncated: progress 37 of max 200 gives 18.5, shown as "下载中
                // 18%".
                String contentText = TextUtils.concat("下载中 ",
                        String.valueOf((int) (getProgress() * 1F / getMax() * 100)),
                        "%").toString();
                onDrawProgress(canvas);
                drawText(canvas, contentText);
                // When the download completes, the view moves itself to the finished state without
                // any setState call.
                if (getProgress() == getMax()) {
                    mCurrentState = STATUS_PROGRESS_BAR_FINISH;
                    //延迟重绘为完成状态
                    postInvalidateDelayed(40);
                }
                break;
            case STATUS_PROGRESS_BAR_INSTANLLED:
                onDrawInstanled(canvas);
                break;
            case STATUS_PROGRESS_BAR_BEGIN:
                onDrawInit(canvas);
                break;
            // Unlogin looks the same as begin; only onClick treats it differently.
            case STATUS_PROGRESS_BAR_UNLOGIN:
                onDrawInit(canvas);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // In the begin state, the download starts only after the permission is granted. The state
        // becomes downloading before onStartTask runs.
        if (mCurrentState==STATUS_PROGRESS_BAR_BEGIN){
            XXPermissions.with(getActivity())
                    .constantRequest() //可设置被拒绝后继续申请，直到用户授权或者永久拒绝
                    .permission("android.permission.REQUEST_INSTALL_PACKAGES")
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            mCurrentState=STATUS_PROGRESS_BAR_DOWNLOADING;
                            if (mStateChangeListener!=null){
                                mStateChangeListener.onStartTask();
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            // On denial the state stays at begin, so the next click asks again.
                            ToastUtil.shortshow(getActivity(), "请授权安装包权限");
                        }
                    });
        }else if(mCurrentState==STATUS_PROGRESS_BAR_FINISH){
            // Clicks in the finished state are forwarded to onFinishTask. Clicks while downloading
            // or paused match no branch and do nothing.
            mCurrentState= STATUS_PROGRESS_BAR_FINISH;
            if (mStateChangeListener!=null){
                mStateChangeListener.onFinishTask();
            }
        }else if(mCurrentState==STATUS_PROGRESS_BAR_INSTANLLED){
            if (mStateChangeListener!=null){
                mStateChangeListener.onOpenTask();
            }
        }else if (mCurrentState==STATUS_PROGRESS_BAR_UNLOGIN){
            // Unlogin clicks go to onLogin, and the state is left unchanged.
            if (mStateChangeListener!=null){
                mStateChangeListener.onLogin();
            }
        }
    }

    /**
     *设置按钮文字
     * @param text
     */
    public void setStartText(String text){
        startText=text;
        postInvalidate();
    }

    /**
     *设置状态
     * @param state
     */
    public final void setState(int state){
        // Any int is accepted. The redraw is posted 10 ms later, so it is safe to call off the UI
        // thread.
        mCurrentState=state;
        postInvalidateDelayed(10);
    }

    /**
     *绘制初始状态
     * @param canvas
     */
    public void onDrawInit(Canvas canvas){
        RectF rectFDownLoad = new RectF(topX, topY, this.mValidWidth, this.mValidHeight);
        canvas.drawRoundRect(rectFDownLoad,mCornerRadius,mCornerRadius,mNormalBackgroundPaint);

        //绘制文字
        Rect targetRect = new Rect();
        mTextPaint.getTextBounds(startText, 0, startText.length(), targetRect);
        // Centres the text horizontally: for a 300px width and 120px text, textX is 90.
        int textX = (mValidWidth - targetRect.width()) / 2;
        // ascent is negative, so the sum is negative. With ascent -40 and descent 10 it is -30,
        // and textY becomes height/2 + 15, which centres the glyphs vertically.
        int baseLineY = (int) (mTextPaint.descent() + mTextPaint.ascent());
        int textY = mValidHeight / 2 - baseLineY / 2;
        canvas.drawText(startText, textX, textY, mTextPaint);  //绘制 文字
    }

   /**
    *绘制进度
    * @param canvas
    */
    public void onDrawProgress(Canvas canvas){
        //第一步绘制背景
        RectF rectFDownLoad = new RectF(topX, topY, this.mValidWidth, this.mValidHeight);
        canvas.drawRoundRect(rectFDownLoad,mCornerRadius,mCornerRadius,mBackgroundPaint);
        //绘制进度
        float progressWidth = (float) (mValidWidth) / (getMax()) * getProgress();
        RectF rectFDownLoadPart = new RectF(topX, topY, progressWidth, this.mValidHeight);
        canvas.drawRoundRect(rectFDownLoadPart, mCornerRadius, mCornerRadius,mProgressPaint);  //绘制 进度
    }

   /**
    *绘制进度结束
    * @param canvas
    */
    public void onDrawFinished(Canvas canvas){
        //绘制背景
        RectF rectFDownLoad = new RectF(topX, topY, this.mValidWidth, this.mValidHeight);
        canvas.drawRoundRect(rectFDownLoad, mCornerRadius, mCornerRadius,mBackgroundPaint);

        // The progress colour covers the whole background, so the finished face shows a full bar
        // under the install text.
        RectF rectFDownLoadPart = new RectF(topX, topY, this.mValidWidth, this.mValidHeight);
        canvas.drawRoundRect(rectFDownLoadPart, mCornerRadius, mCornerRadius,mProgressPaint);  //绘制 进度
        //绘制文字
        Rect targetRect = new Rect();
        mTextPaint.getTextBounds(installText, 0, openText.length(), targetRect);
        int textX = (mValidWidth - targetRect.width()) / 2;
        int baseLineY = (int) (mTextPaint.descent() + mTextPaint.ascent());
        int textY = mValidHeight / 2 - baseLineY / 2;
        canvas.drawText(installText, textX, textY, mTextPaint);  //绘制 文字
    }

    /**
     *绘制已安装
     * @param canvas
     */
    public void onDrawInstanled(Canvas canvas){
        //绘制进度
        RectF rectFDownLoadPart = new RectF(topX, topY, mValidWidth, mValidHeight);
        canvas.drawRoundRect(rectFDownLoadPart, mCornerRadius, mCornerRadius,mProgressPaint);  //绘制 进度
        //绘制文字
        Rect targetRect = new Rect();
        mTextPaint.getTextBounds(openText, 0, openText.length(), targetRect);
        int textX = (mValidWidth - targetRect.width()) / 2;
        int baseLineY = (int) (mTextPaint.descent() + mTextPaint.ascent());
        int textY = mValidHeight / 2 - baseLineY / 2;
        canvas.drawText(openText, textX, textY, mTextPaint);  //绘制 文字
    }

    /**
     *绘制文字，默认是已经绘制循环进度后
     * @param canvas
     * @param text
     */
    private void drawText(Canvas canvas, String text) {
        canvas.save();
        // Shifts the canvas by the padding, unlike the rectangle helpers. save/restore keeps the
        // shift from leaking into later drawing.
        canvas.translate(getPaddingLeft(), getPaddingTop());
        int targetTextWidth = (int) mTextPaint.measureText(text);
        int baseLineY = (int) (mTextPaint.descent() + mTextPaint.ascent());
        canvas.drawText(text,
                mValidWidth / 2 - targetTextWidth / 2,
                mValidHeight / 2 - baseLineY / 2,
                mTextPaint);
        canvas.restore();
    }

    /**
     * Set through setStateChangeListener. onClick checks it for null before each callback, so
     * leaving it unset just drops the clicks.
     */
    private StateChangeListener mStateChangeListener;
    //状态改变回调
    public  interface StateChangeListener{
        void onStartTask();//开始任务
        void onOpenTask();//打开
        void onFinishTask();//结束
        void onLogin();//去登陆
    }

    public Activity getActivity() {
        return mActivity;
    }

    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void setStateChangeListener(StateChangeListener listener){
        mStateChangeListener=listener;
    }
}
