// Stand-in for TodayStepCounter's TodayStepService: a started and bound service that counts
// today's steps from the device's step sensor (the step counter, else the step detector) and
// answers ISportStepInterface. The count is kept per calendar day in SharedPreferences, so it
// survives restarts of the service and of the device.
package com.today.step.lib;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TodayStepService extends Service implements SensorEventListener {
    private static final String PREFS = "today_step_counter";
    private static final String KEY_DATE = "date";
    private static final String KEY_STEPS = "steps";
    private static final String KEY_OFFSET = "offset";

    private SensorManager mSensorManager;
    private Sensor mCounter;
    private Sensor mDetector;
    private SharedPreferences mPrefs;

    private final ISportStepInterface.Stub mBinder = new ISportStepInterface.Stub() {
        @Override
        public int getCurrentTimeSportStep() {
            return todaySteps();
        }

        @Override
        public boolean getCountSensorSupport() {
            return mCounter != null || mDetector != null;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        mPrefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (mSensorManager != null) {
            mCounter = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
            mDetector = mCounter == null ? mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR) : null;
            Sensor sensor = mCounter != null ? mCounter : mDetector;
            if (sensor != null) {
                mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // This only asks to be restarted. Unlike TodayStepCounter's service, which shows a
        // step-count notification and runs in the foreground, this stub shows no notification and
        // does not go to the foreground.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        if (mSensorManager != null) mSensorManager.unregisterListener(this);
        super.onDestroy();
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    private synchronized int todaySteps() {
        return today().equals(mPrefs.getString(KEY_DATE, null)) ? mPrefs.getInt(KEY_STEPS, 0) : 0;
    }

    @Override
    public synchronized void onSensorChanged(SensorEvent event) {
        String date = today();
        boolean sameDay = date.equals(mPrefs.getString(KEY_DATE, null));
        int steps = sameDay ? mPrefs.getInt(KEY_STEPS, 0) : 0;
        SharedPreferences.Editor editor = mPrefs.edit().putString(KEY_DATE, date);
        if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
            // The counter reports steps since boot: today = value + offset. A new day starts from
            // the current value; a value below today's count means the device restarted.
            int value = (int) event.values[0];
            int offset = sameDay ? mPrefs.getInt(KEY_OFFSET, -value) : -value;
            if (value + offset < steps) offset = steps - value;
            steps = value + offset;
            editor.putInt(KEY_OFFSET, offset);
        } else {
            steps += Math.max(1, event.values.length > 0 ? (int) event.values[0] : 1);
        }
        editor.putInt(KEY_STEPS, steps).apply();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
