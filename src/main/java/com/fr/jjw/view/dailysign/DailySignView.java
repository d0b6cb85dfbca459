/*
 * Shows a reward box in the middle of the layout, with up to seven reward bubbles on a half-circle
 * above it, one per daily reward category, and flies the bubbles into the box when the reward is
 * claimed. setRecordConfigDaily builds the bubbles into viewList. Once data with wages is set,
 * viewList has seven slots that match the categories, with null for an absent one. onLayout then
 * centers each bubble on the matching arc point. startAllTranslationAnimator makes the bubbles bob
 * up and down. getReward opens the box and calls back2Box, which shrinks each bubble onto the box
 * and removes it; when the bubble in the highest slot arrives, it shows the received image and
 * notifies the IBoxAnimatorend listener.
 */
package com.fr.jjw.view.dailysign;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fr.jjw.R;
import com.fr.jjw.beans.RecordConfigDaily;
import com.fr.jjw.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class DailySignView extends RelativeLayout {

    private Context mContext = null;

    /**
     * Container whose window position is subtracted from midImageView's to turn window coordinates
     * into local offsets.
     */
    private RelativeLayout mRootView = null;

    private ImageView midImageView = null;//里面的图片

    /**
     * Shown in place of midImageView once the day's reward counts as received.
     */
    private ImageView gettedImageView = null;//里面的图片

    /**
     * Bobbing animators, kept index-aligned with viewList; a null entry stands for an empty slot,
     * so animators.get(p) always belongs to viewList.get(p).
     */
    private List<ObjectAnimator> animators = new ArrayList<>();

    /**
     * Center of midImageView in mRootView's coordinates, recomputed on every arc layout by
     * computeCenterPoint.
     */
    private Point centerPoint = new Point();//圆点

    /**
     * Arc positions appended by calculateItemPositions; entry p is where the bubble in slot p is
     * centered.
     */
    private List<Point> pionts = new ArrayList<>();//位置

    /**
     * After setRecordConfigDaily, holds seven slots in the fixed order page, card, bet, activity,
     * extend, reward, exp; a category without a positive value holds null, so each index stays
     * tied to its category.
     */
    private List<View> viewList = new ArrayList<>();//拼圆点

    private RecordConfigDaily recordConfigDaily;//重状态数据实体

    /**
     * Told when the box animation starts in getReward and when the last bubble reaches the box in
     * back2Box.
     */
    private IBoxAnimatorend boxlistener;//盒子动画回调监听

    /**
     * Slot of the last non-null bubble, or -1 when there is none; back2Box finishes the sequence
     * only when this slot's flight ends.
     */
    private int lastIndex = -1;

    /**
     * Bubble size in pixels, converted once from 60 dp by 65 dp in the constructor and applied by
     * every build method.
     */
    private int popWidth = 0;//弹窗宽度

    private int popHeight = 0;//弹窗高度

    public DailySignView(Context context) {
        this(context, null);
    }

    public DailySignView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public DailySignView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, 0);
        mContext = context;
        popWidth = DensityUtil.dip2px(mContext, 60f);
        popHeight = DensityUtil.dip2px(mContext, 65f);
        initView();
    }

    public RecordConfigDaily getRecordConfigDaily() {
        return recordConfigDaily;
    }

    public void setRecordConfigDaily(RecordConfigDaily recordConfigDaily) {
        // Bubbles added by an earlier call are stopped and detached from this layout, and
        // lastIndex is reset to -1 before the list is rebuilt.
        endAllTranslationAnimator();
        for (View oldView : viewList) {
            if (oldView != null) {
                removeView(oldView);
            }
        }
        viewList.clear();
        lastIndex = -1;
        this.recordConfigDaily = recordConfigDaily;
        if (recordConfigDaily != null && recordConfigDaily.getDailyWages() != null && recordConfigDaily.getDailyWages().getWages() != null) {
            RecordConfigDaily.DailyWagesBean.WagesBean wagesBean = recordConfigDaily.getDailyWages().getWages();
            RecordConfigDaily.MedalInfoBean medalInfoBean = recordConfigDaily.getMedalInfo();
            RecordConfigDaily.ExpInfoBean expInfoBean = recordConfigDaily.getExpInfo();
            // A day already received shows the received image right away; its bubbles are still
            // built, in their greyed received look.
            if (wagesBean.getIsreceive() == 1) {
                change2getState();
            }
            // Each of the seven checks fills exactly one slot, either through a build method that
            // inserts at its own index or with null. For example, if only card and exp are
            // positive, viewList becomes [null, card, null, null, null, null, exp] and lastIndex
            // is 6.
            if (wagesBean.getPagewages() > 0) {
                buildPageRoundView(wagesBean, medalInfoBean);
                lastIndex = 0;
            } else {
                viewList.add(null);
            }
            if (wagesBean.getCardwages() > 0) {
                buildCardRoundView(wagesBean, medalInfoBean);
                lastIndex = 1;
            } else {
                viewList.add(null);
            }
            if (wagesBean.getBetwages() > 0) {
                buildBetRoundView(wagesBean, medalInfoBean);
                lastIndex = 2;
            } else {
                viewList.add(null);
            }
            if (wagesBean.getActivitylevel() > 0) {
                buildActivityRoundView(wagesBean, medalInfoBean);
                lastIndex = 3;
            } else {
                viewList.add(null);
            }
            if (wagesBean.getExtendwages() > 0) {
                buildExtendRoundView(wagesBean, medalInfoBean);
                lastIndex = 4;
            } else {
                viewList.add(null);
            }
            if (wagesBean.getRewardwages() > 0) {
                buildRewardRoundView(wagesBean, medalInfoBean);
                lastIndex = 5;
            } else {
                viewList.add(null);
            }
            if (wagesBean.getExpwages() > 0) {
                buildExpRoundView(wagesBean, medalInfoBean, expInfoBean);
                lastIndex = 6;
            } else {
                viewList.add(null);
            }
            // The new children need a layout pass so onLayout can move them onto the arc.
            requestLayout();
            invalidate();
        }


    }

    /**
     * Inflates the box layout into this view as its first child and gives the closed box a fixed
     * 118 by 104 dp size, centered. gettedImageView keeps the size the layout gives it.
     */
    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_daily_sign, this);
        mRootView = (RelativeLayout) view.findViewById(R.id.relativeLayout);
        midImageView = (ImageView) view.findViewById(R.id.mid_img);
        //重新计算图片大小
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dip2px(mContext, 118f), DensityUtil.dip2px(mContext, 104f));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);//设置在父布局的中间
        midImageView.setLayoutParams(layoutParams);

        midImageView.setBackgroundResource(R.mipmap.box_close);
        gettedImageView = (ImageView) view.findViewById(R.id.mid_img_geted);
        midImageView.setClickable(true);
        gettedImageView.setClickable(true);
    }


    public ImageView getMiddleView() {
        return midImageView;
    }

    public ImageView getGetView() {
        return gettedImageView;
    }

    /**
     * Starts the claim sequence: it notifies the listener, swaps in the larger open box, then
     * flies every bubble into it through back2Box. The end callback comes only from back2Box, and
     * only when at least one bubble exists, that is when lastIndex is 0 or more.
     */
    public void getReward() {
        //播放盒子动画
        if (boxlistener != null) {
            boxlistener.boxAnimatorStart();
        }

        change2OpenState();
        back2Box();

    }

    /**
     * Hides the closed or open box and shows the received image. It is called from
     * setRecordConfigDaily for a received day and at the end of back2Box.
     */
    public void change2getState() {
        midImageView.setVisibility(View.GONE);
        gettedImageView.setVisibility(View.VISIBLE);

    }

    /**
     * 改变盒子状态
     */
    private void change2OpenState() {
        // Replaces the layout params with a larger 141 by 127 dp size, still centered, for the
        // open box image.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dip2px(mContext, 141f), DensityUtil.dip2px(mContext, 127f));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);//设置在父布局的中间
        midImageView.setLayoutParams(layoutParams);
        midImageView.setBackgroundResource(R.mipmap.box_open);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // After the default pass, the first child is measured once more with this view's own
        // specs; initView adds it before any bubble.
        if (getChildCount() > 0) {
            this.measureChild(getChildAt(0), widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // super places every child by its layout params first; the loop below then overrides the
        // bubbles' bounds.
        super.onLayout(changed, left, top, right, bottom);
        if (recordConfigDaily == null || recordConfigDaily.getDailyWages() == null || recordConfigDaily.getDailyWages().getWages() == null) {
            return;
        }
        int warges = recordConfigDaily.getDailyWages().getWages().getDaywages();
        // With no positive daily total, the bubbles keep the positions that super gave them.
        if (warges <= 0) return;

        calculateItemPositions();

        for (int p = 0; p < viewList.size(); p++) {

            if (viewList.get(p) != null) {
                // Centers the bubble on its arc point. A 120 by 130 px bubble at point (93, 250)
                // gets left 33, top 185, right 153 and bottom 315.
                int childleft = pionts.get(p).getX() - viewList.get(p).getWidth() / 2;
                int childtop = pionts.get(p).getY() - viewList.get(p).getHeight() / 2;
                int childright = childleft + viewList.get(p).getWidth();
                int childbotom = childtop + viewList.get(p).getHeight();
                viewList.get(p).layout(childleft, childtop, childright, childbotom);
            }

        }

    }


    /**
     * Converts midImageView's window position into an offset within mRootView and adds half its
     * size. A box at window (140, 300) with the root at (20, 100) and a size of 236 by 208 gives
     * the center (238, 304).
     */
    private void computeCenterPoint() {
        int rootLocaions[] = new int[2];
        mRootView.getLocationInWindow(rootLocaions);
        int midLocaions[] = new int[2];
        midImageView.getLocationInWindow(midLocaions);
        int midWidth = midImageView.getWidth() / 2;
        centerPoint.setX(midLocaions[0] - rootLocaions[0] + midWidth);//圆点x
        int midHeight = midImageView.getHeight() / 2;
        centerPoint.setY(midLocaions[1] - rootLocaions[1] + midHeight);//圆点y
    }

    private void calculateItemPositions() {
        //计算最外圈路径
        computeCenterPoint();
        // The radius equals the center x minus 40 dp, so the arc's left end lies at x = 40 dp and
        // its right end mirrors it about the center.
        float radius = centerPoint.getX() - DensityUtil.dip2px(mContext, 40f);
        RectF rectF = new RectF(centerPoint.getX() - radius, centerPoint.getY() - radius,
                centerPoint.getX() + radius, centerPoint.getY() + radius);
        //add arc
        Path path = new Path();
        // The arc starts at 180 degrees, the left end, and sweeps 180 degrees clockwise in screen
        // coordinates, where y grows downward. It therefore traces the upper half of the circle
        // through the top to the right end.
        path.addArc(rectF, 180, 180);
        PathMeasure pathMeasure = new PathMeasure(path, false);
        // The seven points lie at sixths of the arc length, 30 degrees apart. With center (180,
        // cy) and radius 100, point 0 is (80, cy), point 1 truncates to (93, cy - 50), point 3 is
        // (180, cy - 100) and point 6 is (280, cy).
        for (int i = 0; i < 7; i++) {
            //get a point's coordinate and tangent vector at a specified distance of pathMeasure
            float[] coordinate = {0, 0};
            pathMeasure.getPosTan(i * pathMeasure.getLength() / 6, coordinate, null);
            pionts.add(new Point((int) coordinate[0], (int) coordinate[1]));
        }

    }

    /**
     * Starts an endless bob for each bubble, from +5 dp to -5 dp and back over 1.5 s at constant
     * speed. It appends to animators, so it expects that list to be empty for entry p to match
     * slot p; endAllTranslationAnimator empties it.
     */
    public void startAllTranslationAnimator() {
        for (int p = 0; p < viewList.size(); p++) {
            //开始平移动画
            if (viewList.get(p) == null) {
                // The null placeholder keeps animators.get(p) paired with viewList.get(p).
                animators.add(null);
                continue;
            }

            ObjectAnimator translation = ObjectAnimator.ofFloat(viewList.get(p), "translationY", DensityUtil.dip2px(mContext, 5f), DensityUtil.dip2px(mContext, -5f), DensityUtil.dip2px(mContext, 5f));
            translation.setInterpolator(new LinearInterpolator());
            translation.setRepeatCount(ValueAnimator.INFINITE);
            translation.setDuration(1500);
            translation.start();
            animators.add(translation);
        }


    }

    /**
     * Ends the bobbing, then flies each bubble onto the box. Each bubble removes itself on
     * arrival, and only the flight of slot lastIndex calls the end callback, makes the box
     * unclickable and shows the received image.
     */
    public void back2Box() {
        endAllTranslationAnimator();
        for (int p = 0; p < viewList.size(); p++) {
            if (viewList.get(p) != null) {
                final View view = viewList.get(p);
                // index is captured so the listener can tell whether this flight belongs to the
                // last bubble.
                final int index = p;
                //移动到中央
                translation2zero(viewList.get(p)).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        removeView(view);//结束时移除view
                        if (index == lastIndex) {
                            if (boxlistener != null) {
                                boxlistener.boxAnimatorend();
                            }
                            midImageView.setClickable(false);
                            change2getState();

                        }
                    }
                });
            }

        }
    }

    /**
     * Clears animators once every slot has been handled, so a later start appends from index 0 and
     * the indices match viewList again.
     */
    public void endAllTranslationAnimator() {
        for (int p = 0; p < viewList.size(); p++) {
            if (viewList.get(p) != null) {
                //取消平移动画
                if (p < animators.size() && animators.get(p) != null) {
                    // end() assigns the final keyframe, +5 dp, before cancel() stops the animator;
                    // the size check covers the case where bobbing was never started and animators
                    // is empty.
                    animators.get(p).end();
                    animators.get(p).cancel();
                }
                viewList.get(p).clearAnimation();
            }

        }
        animators.clear();

    }

    /**
     * Moves a bubble to a point inset into midImageView by a quarter of its width and height,
     * while shrinking it to 10% over 1 s on a hardware layer. It starts the animator and returns
     * it so the caller can attach an end listener. A box at offset (120, 200) in mRootView with a
     * size of 236 by 208 gives the target (179, 252).
     */
    private ViewPropertyAnimator translation2zero(View view) {
        int rootLocaions[] = new int[2];
        mRootView.getLocationInWindow(rootLocaions);
        int midLocaions[] = new int[2];
        midImageView.getLocationInWindow(midLocaions);
        float targetX = midLocaions[0] - rootLocaions[0] + midImageView.getWidth() / 4;
        float targetY = midLocaions[1] - rootLocaions[1] + midImageView.getHeight() / 4;
        ViewPropertyAnimator animatorAlpha = view.animate().scaleX(0.1f).scaleY(0.1f)
                .x(targetX).y(targetY).withLayer()
                .setDuration(1000);//平移到中央
        animatorAlpha.start();
        return animatorAlpha;
    }


    /**
     * Registers the single receiver for the box start and end events; a later call replaces the
     * earlier one.
     */
    public void setListener(IBoxAnimatorend listener) {
        boxlistener = listener;
    }

    /**
     * 当日洗码
     */
    private void buildPageRoundView(RecordConfigDaily.DailyWagesBean.WagesBean wagesBean, RecordConfigDaily.MedalInfoBean medalInfoBean) {
        // Inflates one bubble with mRootView as the parent for its layout params but does not
        // attach it, then fixes its size to popWidth by popHeight. The same steps open every build
        // method below.
        View addView = LayoutInflater.from(mContext).inflate(R.layout.view_daily_sign_round, mRootView, false);
        addView.setLayoutParams(new LinearLayout.LayoutParams(popWidth, popHeight));
        LinearLayout qipaoLinearLayout = (LinearLayout) addView.findViewById(R.id.qipao_layout);
        ImageView jubiImageView = (ImageView) addView.findViewById(R.id.jubi_img);
        TextView jubiTextView = (TextView) addView.findViewById(R.id.jubi_tv);
        TextView nameTextView = (TextView) addView.findViewById(R.id.reward_name_tv);
        String wages = String.valueOf(wagesBean.getPagewages());
        // isreceive equal to 1 switches the background, the amount color and the medal icon to
        // their received variants.
        qipaoLinearLayout.setBackgroundResource(wagesBean.getIsreceive() == 1 ? R.mipmap.qipao_getted : R.mipmap.qipao);
        jubiTextView.setTextColor(mContext.getResources().getColor(wagesBean.getIsreceive() == 1 ? R.color.gray_18 : R.color.white));
        jubiTextView.setText(wages);
        nameTextView.setText(mContext.getString(R.string.dail_sign_view_page));
        RecordConfigDaily.MedalInfoBean.PagemedalBean pagemedalBean = medalInfoBean.getPagemedal();
        // Without medal data, the plain level-1 coin is used even for a received day. Medal types
        // 1 to 3 pick the matching coin, and any other type falls back to level 1.
        if (pagemedalBean == null) {
            jubiImageView.setBackgroundResource(R.mipmap.jubi_1);
        } else {
            switch (pagemedalBean.getMedalType()) {
                case 1:
                    jubiImageView.setBackgroundResource(wagesBean.getIsreceive() == 1 ? R.mipmap.jubi_1_getted : R.mipmap.jubi_1);
                    break;
                case 2:
                    jubiImageView.setBackgroundResource(wagesBean.getIsreceive() == 1 ? R.mipmap.jubi_2_getted : R.mipmap.jubi_2);
                    break;
                case 3:
                    jubiImageView.setBackgroundResource(wagesBean.getIsreceive() == 1 ? R.mipmap.jubi_3_getted : R.mipmap.jubi_3);
                    break;
                default:
                    jubiImageView.setBackgroundResource(wagesBean.getIsreceive() == 1 ? R.mipmap.jubi_1_getted : R.mipmap.jubi_1);
                    break;
            }
        }
        // viewList was just cleared, so inserting at 0 appends. Each later build method can insert
        // at its own index only because every earlier slot has already been filled.
        viewList.add(0, addView);
        addView(addView);
    }

    private void buildCardRoundView(RecordConfigDaily.DailyWagesBean.WagesBean wagesBean, RecordConfigDaily.MedalInfoBean medalInfoBean) {
        // Works like buildPageRoundView but uses the card amount and card medal, and fills slot 1.
        View addView = LayoutInflater.from(mContext).inflate(R.layout.view_daily_sign_round, mRootView, false);
        addView.setLayoutParams(new LinearLayout.LayoutParams(popWidth, popHeight));
        LinearLayout qipaoLinearLayout = (LinearLayout) addView.findViewById(R.id.qipao_layout);
        ImageView jubiImageView = (ImageView) addView.findViewById(R.id.jubi_img);
        TextView jubiTextView = (TextView) addView.findViewById(R.id.jubi_tv);
        TextView nameTextView = (TextView) addView.findViewById(R.id.reward_name_tv);
        qipaoLinearLayout.setBackgroundResource(wagesBean.getIsreceive() == 1 ? R.mipmap.qipao_getted : R.mipmap.qipao);
        jubiTextView.setTextColor(mContext.getResources().getColor(wagesBean.getIsreceive() == 1 ? R.color.gray_18 : R.color.white));
        jubiTextView.setText(String.valueOf(wagesBean.getCardwages()));
        nameTextView.setText(mContext.getString(R.string.dail_sign_view_card));
        RecordConfigDaily.MedalInfoBean.CardmedalBean cardmedalBean = medalInfoBean.getCardmedal();
        if (cardmedalBean == null) {
            jubiImageView.setBackgroundResource(R.mipmap.jubi_1);
        } else {
            switch (cardmedalBean.getMedalType()) {
                case 1:
                    jubiImageView.setBackgroundResource(wagesBean.getIsreceive() == 1 ? R.mipmap.jubi_1_getted : R.mipmap.jubi_1);
                    break;
                case 2:
                    jubiImageView.setBackgroundResource(wagesBean.getIsreceive() == 1 ? R.mipmap.jubi_2_getted : R.mipmap.jubi_2);
                    break;
                case 3:
                    jubiImageView.setBackgroundResource(wagesBean.getIsreceive() == 1 ? R.mipmap.jubi_3_getted : R.mipmap.jubi_3);
                    break;
                default:
                    jubiImageView.setBackgroundResource(wagesBean.getIsreceive() == 1 ? R.mipmap.jubi_1_getted : R.mipmap.jubi_1);
                    break;
            }
        }
        viewList.add(1, addView);
        addView(addView);
    }

    /**
     * 当日投注
     */
    private void buildBetRoundView(RecordConfigDaily.DailyWagesBean.WagesBean wagesBean, RecordConfigDaily.MedalInfoBean medalInfoBean) {
        // Works like buildPageRoundView but uses the bet amount and bet medal, and fills slot 2.
        View addView = LayoutInflater.from(mContext).inflate(R.layout.view_daily_sign_round, mRootView, false);
        addView.setLayoutParams(new LinearLayout.LayoutParams(popWidth, popHeight));
        LinearLayout qipaoLinearLayout = (LinearLayout) addView.findViewById(R.id.qipao_layout);
        ImageView jubiImageView = (ImageView) addView.findViewById(R.id.jubi_img);
        TextView jubiTextView = (TextView) addView.findViewById(R.id.jubi_tv);
        TextView nameTextView = (TextView) addView.findViewById(R.id.reward_name_tv);
        qipaoLinearLayout.setBackgroundResource(wagesBean.getIsreceive() == 1 ? R.mipmap.qipao_getted : R.mipmap.qipao);
        jubiTextView.setTextColor(mContext.getResources().getColor(wagesBean.getIsreceive() == 1 ? R.color.gray_18 : R.color.white));
        jubiTextView.setText(String.valueOf(wagesBean.getBetwages()));
        nameTextView.setText(mContext.getString(R.string.dail_sign_view_bet));
        RecordConfigDaily.MedalInfoBean.BetmedalBean betmedalBean = medalInfoBean.getBetmedal();
        if (betmedalBean == null) {
            jubiImageView.setBackgroundResource(R.mipmap.jubi_1);
        } else {
            switch (betmedalBean.getMedalType()) {
                case 1:
                    jubiImageView.setBackgroundResource(wagesBean.getIsreceive() == 1 ? R.mipmap.jubi_1_getted : R.mipmap.jubi_1);
                    break;
                case 2:
                    jubiImageView.setBackgroundResource(wagesBean.getIsreceive() == 1 ? R.mipmap.jubi_2_getted : R.mipmap.jubi_2);
                    break;
                case 3:
                    jubiImageView.setBackgroundResource(wagesBean.getIsreceive() == 1 ? R.mipmap.jubi_3_getted : R.mipmap.jubi_3);
                    break;
                default:
                    jubiImageView.setBackgroundResource(wagesBean.getIsreceive() == 1 ? R.mipmap.jubi_1_getted : R.mipmap.jubi_1);
                    break;
            }
        }
        viewList.add(2, addView);
        addView(addView);
    }

    /**
     * 当日活跃度
     */
    private void buildActivityRoundView(RecordConfigDaily.DailyWagesBean.WagesBean wagesBean, RecordConfigDaily.MedalInfoBean medalInfoBean) {
        View addView = LayoutInflater.from(mContext).inflate(R.layout.view_daily_sign_round, mRootView, false);
        addView.setLayoutParams(new LinearLayout.LayoutParams(popWidth, popHeight));
        LinearLayout qipaoLinearLayout = (LinearLayout) addView.findViewById(R.id.qipao_layout);
        ImageView jubiImageView = (ImageView) addView.findViewById(R.id.jubi_img);
        TextView jubiTextView = (TextView) addView.findViewById(R.id.jubi_tv);
        TextView nameTextView = (TextView) addView.findViewById(R.id.reward_name_tv);
        qipaoLinearLayout.setBackgroundResource(wagesBean.getIsreceive() == 1 ? R.mipmap.qipao_getted : R.mipmap.qipao);
        jubiTextView.setTextColor(mContext.getResources().getColor(wagesBean.getIsreceive() == 1 ? R.color.gray_18 : R.color.white));
        // The activity level is cast to int and shown with a percent sign, so a level of 80 shows
        // as 80%. The medal data is not read; a separate activity icon is used instead.
        jubiTextView.setText(String.valueOf((int) wagesBean.getActivitylevel()) + "%");
        nameTextView.setText(mContext.getString(R.string.dail_sign_view_activity));


        if (wagesBean.getIsreceive() == 1) {
            jubiImageView.setBackgroundResource(R.mipmap.jubi_huoyue_getted);
        } else {
            jubiImageView.setBackgroundResource(R.mipmap.jubi_huoyue);
        }

        // Fills slot 3.
        viewList.add(3, addView);
        addView(addView);
    }

    /**
     * 当日佣金
     */
    private void buildExtendRoundView(RecordConfigDaily.DailyWagesBean.WagesBean wagesBean, RecordConfigDaily.MedalInfoBean medalInfoBean) {
        // Works like buildPageRoundView but uses the extend amount and extend medal, and fills
        // slot 4.
        View addView = LayoutInflater.from(mContext).inflate(R.layout.view_daily_sign_round, mRootView, false);
        addView.setLayoutParams(new LinearLayout.LayoutParams(popWidth, popHeight));
        LinearLayout qipaoLinearLayout = (LinearLayout) addView.findViewById(R.id.qipao_layout);
        ImageView jubiImageView = (ImageView) addView.findViewById(R.id.jubi_img);
        TextView jubiTextView = (TextView) addView.findViewById(R.id.jubi_tv);
        TextView nameTextView = (TextView) addView.findViewById(R.id.reward_name_tv);
        qipaoLinearLayout.setBackgroundResource(wagesBean.getIsreceive() == 1 ? R.mipmap.qipao_getted : R.mipmap.qipao);
        jubiTextView.setTextColor(mContext.getResources().getColor(wagesBean.getIsreceive() == 1 ? R.color.gray_18 : R.color.white));
        jubiTextView.setText(String.valueOf(wagesBean.getExtendwages()));
        nameTextView.setText(mContext.getString(R.string.dail_sign_view_extend));
        RecordConfigDaily.MedalInfoBean.ExtendmedalBean extendmedalBean = medalInfoBean.getExtendmedal();
        if (extendmedalBean == null) {
            jubiImageView.setBackgroundResource(R.mipmap.jubi_1);
        } else {
            switch (extendmedalBean.getMedalType()) {
                case 1:
                    jubiImageView.setBackgroundResource(wagesBean.getIsreceive() == 1 ? R.mipmap.jubi_1_getted : R.mipmap.jubi_1);
                    break;
                case 2:
                    jubiImageView.setBackgroundResource(wagesBean.getIsreceive() == 1 ? R.mipmap.jubi_2_getted : R.mipmap.jubi_2);
                    break;
                case 3:
                    jubiImageView.setBackgroundResource(wagesBean.getIsreceive() == 1 ? R.mipmap.jubi_3_getted : R.mipmap.jubi_3);
                    break;
                default:
                    jubiImageView.setBackgroundResource(wagesBean.getIsreceive() == 1 ? R.mipmap.jubi_1_getted : R.mipmap.jubi_1);
                    break;
            }
        }
        viewList.add(4, addView);
        addView(addView);

    }

    /**
     * 月度返水
     */
    private void buildRewardRoundView(RecordConfigDaily.DailyWagesBean.WagesBean wagesBean, RecordConfigDaily.MedalInfoBean medalInfoBean) {
        // Works like buildPageRoundView but uses the reward amount and reward medal, and fills
        // slot 5.
        View addView = LayoutInflater.from(mContext).inflate(R.layout.view_daily_sign_round, mRootView, false);
        addView.setLayoutParams(new LinearLayout.LayoutParams(popWidth, popHeight));
        LinearLayout qipaoLinearLayout = (LinearLayout) addView.findViewById(R.id.qipao_layout);
        ImageView jubiImageView = (ImageView) addView.findViewById(R.id.jubi_img);
        TextView jubiTextView = (TextView) addView.findViewById(R.id.jubi_tv);
        TextView nameTextView = (TextView) addView.findViewById(R.id.reward_name_tv);
        qipaoLinearLayout.setBackgroundResource(wagesBean.getIsreceive() == 1 ? R.mipmap.qipao_getted : R.mipmap.qipao);
        jubiTextView.setTextColor(mContext.getResources().getColor(wagesBean.getIsreceive() == 1 ? R.color.gray_18 : R.color.white));
        jubiTextView.setText(String.valueOf(wagesBean.getRewardwages()));
        nameTextView.setText(mContext.getString(R.string.dail_sign_view_reward));
        RecordConfigDaily.MedalInfoBean.RewardmedalBean rewardmedalBean = medalInfoBean.getRewardmedal();
        if (rewardmedalBean == null) {
            jubiImageView.setBackgroundResource(R.mipmap.jubi_1);
        } else {
            switch (rewardmedalBean.getMedalType()) {
                case 1:
                    jubiImageView.setBackgroundResource(wagesBean.getIsreceive() == 1 ? R.mipmap.jubi_1_getted : R.mipmap.jubi_1);
                    break;
                case 2:
                    jubiImageView.setBackgroundResource(wagesBean.getIsreceive() == 1 ? R.mipmap.jubi_2_getted : R.mipmap.jubi_2);
                    break;
                case 3:
                    jubiImageView.setBackgroundResource(wagesBean.getIsreceive() == 1 ? R.mipmap.jubi_3_getted : R.mipmap.jubi_3);
                    break;
                default:
                    jubiImageView.setBackgroundResource(wagesBean.getIsreceive() == 1 ? R.mipmap.jubi_1_getted : R.mipmap.jubi_1);
                    break;
            }
        }
        viewList.add(5, addView);
        addView(addView);
    }



    /**
     * 经验赠送
     */
    @SuppressLint("SetTextI18n")
    private void buildExpRoundView(RecordConfigDaily.DailyWagesBean.WagesBean wagesBean, RecordConfigDaily.MedalInfoBean medalInfoBean, RecordConfigDaily.ExpInfoBean expInfoBean) {
        View addView = LayoutInflater.from(mContext).inflate(R.layout.view_daily_sign_round, mRootView, false);
        addView.setLayoutParams(new LinearLayout.LayoutParams(popWidth, popHeight));
        LinearLayout qipaoLinearLayout = (LinearLayout) addView.findViewById(R.id.qipao_layout);
        ImageView jubiImageView = (ImageView) addView.findViewById(R.id.jubi_img);
        TextView jubiTextView = (TextView) addView.findViewById(R.id.jubi_tv);
        TextView nameTextView = (TextView) addView.findViewById(R.id.reward_name_tv);
        qipaoLinearLayout.setBackgroundResource(wagesBean.getIsreceive() == 1 ? R.mipmap.qipao_getted : R.mipmap.qipao);
        jubiTextView.setTextColor(mContext.getResources().getColor(wagesBean.getIsreceive() == 1 ? R.color.gray_18 : R.color.white));
        jubiTextView.setText(String.valueOf(wagesBean.getExpwages()));
        // The level name falls back to 平民 when none is given. It picks the coin tier and prefixes
        // the bubble label.
        String expName = "平民";
        if (expInfoBean != null && expInfoBean.getExpname() != null) {
            expName = expInfoBean.getExpname();
        }
        // 财神 gives the tier-3 coin, the next four names give tier 2, and any other name, the
        // fallback included, gives tier 1.
        if (expName.equals("财神")) {
            jubiImageView.setBackgroundResource(wagesBean.getIsreceive() == 1 ? R.mipmap.jubi_3_getted : R.mipmap.jubi_3);
        } else if (expName.equals("小财主") || expName.equals("大财主") || expName.equals("土豪") || expName.equals("首富")) {
            jubiImageView.setBackgroundResource(wagesBean.getIsreceive() == 1 ? R.mipmap.jubi_2_getted : R.mipmap.jubi_2);
        } else {
            jubiImageView.setBackgroundResource(wagesBean.getIsreceive() == 1 ? R.mipmap.jubi_1_getted : R.mipmap.jubi_1);
        }

        nameTextView.setText(expName + mContext.getString(R.string.dail_sign_view_exp));
        // Slot 6 is the last one, so when this bubble exists it sets lastIndex to 6 and ends the
        // back2Box sequence.
        viewList.add(6, addView);
        addView(addView);
    }
}
