/*
 * Abstract subclass of CountDownTimer that redeclares onTick and onFinish as abstract, so every
 * subclass must supply both; the timing and cancel() come from the platform class.
 */
package com.evdevik.common.utils;

import android.os.CountDownTimer;

/**
 * A count-down whose ticks and end the caller overrides; cancel() stops it.
 */
public abstract class MyCountDownTimer extends CountDownTimer {

    public MyCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public abstract void onTick(long millisUntilFinished);

    @Override
    public abstract void onFinish();
}
