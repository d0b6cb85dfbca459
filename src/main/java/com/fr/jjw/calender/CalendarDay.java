/*
 * One calendar cell. The date and the in-month flag are fixed when it is built, while the pick
 * state and points are set later when sign-in data arrives. MyCalendar reads them to draw the
 * cell.
 */
package com.fr.jjw.calender;

/**
 * A cell of the sign-in calendar: its date, the label drawn in it, and the sign-in state and
 * points of that day.
 */
public class CalendarDay {
    /**
     * Final, so a cell never changes its date; a different month builds new cells.
     */
    private final int year;
    private final int month;
    private final int day;
    private final boolean inMonth;
    private int pickState;
    /**
     * MyCalendar shows this under the date only when it is above 0.
     */
    private long pickPoints;

    public CalendarDay(int year, int month, int day, boolean inMonth) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.inMonth = inMonth;
    }

    public int getYear() {
        return year;
    }

    /** 1 to 12. */
    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** Whether the day belongs to the month the page shows (the first and last rows hold neighbours). */
    public boolean isInMonth() {
        return inMonth;
    }

    public String getLabel() {
        // Just the day number with no padding, for example 5 gives "5".
        return String.valueOf(day);
    }

    public int getPickState() {
        return pickState;
    }

    /**
     * Changes show only after MyCalendar.refresh redraws the page.
     */
    public void setPickState(int pickState) {
        this.pickState = pickState;
    }

    public long getPickPoints() {
        return pickPoints;
    }

    public void setPickPoints(long pickPoints) {
        this.pickPoints = pickPoints;
    }
}
