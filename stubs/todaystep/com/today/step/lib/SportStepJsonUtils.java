// Stand-in for TodayStepCounter's SportStepJsonUtils: distance, calories and walking time worked
// out from a step count (a 0.7 m stride, 0.04 kcal a step, 100 steps a minute).
package com.today.step.lib;

import java.util.Locale;

public class SportStepJsonUtils {
    public static String getDistanceByStep(int steps) {
        return String.format(Locale.US, "%.2f", steps * 0.7f / 1000f);
    }

    public static String getCalorieByStep(int steps) {
        return String.format(Locale.US, "%.1f", steps * 0.04f);
    }

    public static int getHourByStep(int steps) {
        return (int) (steps / 100 / 60);
    }

    public static int getMinuteByStep(int steps) {
        return (int) (steps / 100 % 60);
    }
}
