/*
 * A LinearLayout that shows a countdown as two-digit day, hour and minute cells and refreshes them
 * once per second. initView inflates the cells and styles them from the CountDownTimer attributes.
 * start cancels any running count, then subscribes to an RxJava interval whose ticks become
 * remaining seconds, and AppDateMgr.s2DHM turns each value into the text for the cells. When the
 * count reaches zero the optional listener is told, and onViewDestroy stops the ticks early.
 */
package com.evdevik.jujuwan.ui.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evdevik.common.utils.AppDateMgr;
import com.evdevik.common.utils.DHMData;
import com.evdevik.jujuwan.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class CountdownTimerView extends LinearLayout {

    private TextView day10 = null;
    private TextView day = null;
    private TextView hour10 = null;
    private TextView hour = null;
    private TextView min10 = null;
    private TextView min = null;
    /**
     * Handle of the running countdown subscription, stored in onSubscribe; start and onViewDestroy
     * use it to cancel.
     */
    private Disposable mdDisposable;
    private OnTimeListener listener;

    public CountdownTimerView(Context context) {
        this(context, null);
    }

    public CountdownTimerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountdownTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CountdownTimerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // The styleable entries are read by index and the array is recycled after the last read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CountDownTimer);
        // index 0: background drawable, index 1: text color
        final Drawable background = typedArray.getDrawable(0);

        // Inflating with this as the root attaches the layout to this view, so the lookups below
        // search its children.
        final View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_count_down, this);

        // The colour falls back to white when the attribute is missing, and it is applied only to
        // the day, hour and minute labels, not to the digit cells.
        int color = typedArray.getColor(1,
                ContextCompat.getColor(context, R.color.text_color_white));
        day10 = (TextView) inflate.findViewById(R.id.day10_tv);
        day = (TextView) inflate.findViewById(R.id.day_tv);
        TextView dayText = (TextView) inflate.findViewById(R.id.day);
        dayText.setTextColor(color);
        this.hour10 = (TextView) inflate.findViewById(R.id.hour10_tv);
        this.hour = (TextView) inflate.findViewById(R.id.hour_tv);
        TextView hourText = (TextView) inflate.findViewById(R.id.hour);
        hourText.setTextColor(color);
        this.min10 = (TextView) inflate.findViewById(R.id.min10_tv);
        this.min = (TextView) inflate.findViewById(R.id.min_tv);
        TextView minText = (TextView) inflate.findViewById(R.id.minute);
        minText.setTextColor(color);
        // Without a drawable attribute the digit cells keep the background from the layout.
        if (background != null) {
            this.day10.setBackground(background);
            this.day.setBackground(background);
            this.hour10.setBackground(background);
            this.hour.setBackground(background);
            this.min10.setBackground(background);
            this.min.setBackground(background);
        }

        typedArray.recycle();
    }

    /**
     * The duration is cut to whole seconds by integer division, so 90500 ms counts from 90
     * seconds.
     */
    public void start(long milliSecond) {
        // Any earlier countdown is cancelled first, so two intervals never write to the same
        // cells.
        onViewDestroy();
        // The first tick fires at once, so the starting value shows without a one-second delay;
        // observeOn moves the updates to the main thread so setText runs there.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        // Tick n maps to seconds minus n, and take allows seconds plus 1 ticks, so
                        // 90 seconds emits 90, 89 … 0 and then completes.
                        return milliSecond / 1000 - (aLong.intValue());
                    }
                })
                .take(milliSecond / 1000 + 1)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mdDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // The remaining-seconds value goes to AppDateMgr.s2DHM, and each getter of
                        // the result supplies the text of one digit cell.
                        DHMData ts = AppDateMgr.s2DHM(aLong);
                        day10.setText(ts.getDay10());
                        day.setText(ts.getDay1());
                        hour10.setText(ts.getHour10());
                        hour.setText(ts.getHour1());
                        min10.setText(ts.getMin10());
                        min.setText(ts.getMin1());
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // The listener is read only here, after the zero frame has been shown, so
                        // a listener set during the count is still used.
                        if (listener != null) {
                            listener.onTimerFinish();
                        }
                        mdDisposable.dispose();
                    }
                });
    }

    /**
     * Does nothing before the first start, or once the countdown has finished or been cancelled.
     */
    public void onViewDestroy() {
        if (null != mdDisposable && !mdDisposable.isDisposed()) {
            mdDisposable.dispose();
        }
    }

    public void setListener(OnTimeListener listener) {
        this.listener = listener;
    }

    public interface OnTimeListener{
        void onTimerFinish();
    }
}
