/*
 * Plain holder for one calendar day's date and its pick data. None of the values is checked or
 * converted.
 */
package com.fr.jjw.beans;

/**
 * A day of the sign-in calendar with its pick state and the points picked that day.
 */
public class RedEnvelopeCalendarInfo {
    /**
     * The date parts are stored separately and never checked against each other.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Stored as given; this class gives no meaning to its values.
     */
    private int pickState;
    /**
     * A long, so large totals fit; unset reads as 0.
     */
    private long pickPoints;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getPickState() {
        return pickState;
    }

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
