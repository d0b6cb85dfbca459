/*
 * An immutable value of six single-digit strings, built from day, hour and minute counts for a
 * countdown shown as two digits per unit.
 */
package com.evdevik.common.utils;

/**
 * A remaining time split into two digits each for days, hours and minutes, one string per digit.
 */
public class DHMData {
    private final String day10;
    private final String day1;
    private final String hour10;
    private final String hour1;
    private final String min10;
    private final String min1;

    public DHMData(long days, long hours, long minutes) {
        // Days are clamped to 0..99 to fit two digits, so 7 gives "0" and "7"; hours and minutes
        // are not clamped, and when they come from s2DHM they stay below 24 and 60.
        days = Math.min(Math.max(days, 0), 99);
        day10 = String.valueOf(days / 10);
        day1 = String.valueOf(days % 10);
        hour10 = String.valueOf(hours / 10);
        hour1 = String.valueOf(hours % 10);
        min10 = String.valueOf(minutes / 10);
        min1 = String.valueOf(minutes % 10);
    }

    public String getDay10() { return day10; }
    public String getDay1() { return day1; }
    public String getHour10() { return hour10; }
    public String getHour1() { return hour1; }
    public String getMin10() { return min10; }
    public String getMin1() { return min1; }
}
