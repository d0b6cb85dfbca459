/*
 * Static date helpers built on one parser, toDate, which turns a server time string into a Date
 * either from epoch digits or by trying patterns in turn. The string formatters pass the parsed
 * date to a fresh SimpleDateFormat and return the input unchanged when it can't be read, while the
 * month and year getters throw instead. Calendar arithmetic in the device's default time zone
 * shifts dates by hours, days and months.
 */
package com.evdevik.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers. Server times come as "yyyy-MM-dd HH:mm:ss" (shorter forms and epoch milliseconds
 * are read too). Names tell the output: "_" writes '-', "0"/"O" write '.', none writes the plain
 * pattern; server query dates are "yyyy-MM-dd".
 */
public class AppDateMgr {
    /**
     * Patterns are tried in order, and SimpleDateFormat.parse may stop before the end of the text,
     * so longer patterns come first; a date-only pattern placed first would accept a full
     * date-time and drop its time of day.
     */
    private static final String[] INPUT_PATTERNS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss",
            "yyyy/MM/dd", "yyyyMMddHHmmss", "yyyyMMdd", "yyyy-MM", "yyyyMM"};

    /** Reads a server time; null when it can't be read. */
    private static Date toDate(String time) {
        if (time == null) return null;
        String s = time.trim();
        if (s.isEmpty()) return null;
        // Ten or more digits are epoch time, with exactly ten meaning seconds and more meaning
        // milliseconds, so "1600000000" becomes 1600000000000 ms; fourteen digits are left to the
        // "yyyyMMddHHmmss" pattern.
        if (s.matches("\\d{10,}") && !s.matches("\\d{14}")) {
            long v = Long.parseLong(s);
            return new Date(s.length() == 10 ? v * 1000 : v);
        }
        for (String p : INPUT_PATTERNS) {
            try {
                // A new formatter is made per call because SimpleDateFormat keeps parse state and
                // can't be shared across threads; strict mode rejects out-of-range fields such as
                // month 13 instead of rolling them over.
                SimpleDateFormat f = new SimpleDateFormat(p, Locale.CHINA);
                f.setLenient(false);
                return f.parse(s);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    private static String format(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static String format(String time, String pattern) {
        Date d = toDate(time);
        // Unreadable text comes back as given, and null comes back as an empty string.
        return d == null ? (time == null ? "" : time) : format(d, pattern);
    }

    private static Calendar calendar(Date date) {
        Calendar c = Calendar.getInstance();
        // A null date throws here.
        c.setTime(date);
        return c;
    }

    private static Date addMonths(Date date, int months) {
        Calendar c = calendar(date);
        // Calendar clamps the day to the target month, so January 31 plus one month gives the last
        // day of February.
        c.add(Calendar.MONTH, months);
        return c.getTime();
    }

    /** Milliseconds of the time, 0 when it can't be read. */
    public static long parseYYYYMMDDHHMMSS(String time) {
        Date d = toDate(time);
        return d == null ? 0 : d.getTime();
    }

    /** Epoch milliseconds of the coming midnight. */
    public static long milliSecondsTomorrow() {
        Calendar c = Calendar.getInstance();
        // Adding a day before zeroing the fields lets month and year ends roll over.
        c.add(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** "刚刚", "n分钟前", "n小时前", "昨天 HH:mm", "MM-dd" this year, else "yyyy-MM-dd". */
    public static CharSequence formatFriendlyNew(String time) {
        Date d = toDate(time);
        if (d == null) return time == null ? "" : time;
        // A time in the future gives a negative diff, which skips every relative label and falls
        // through to a plain date.
        long diff = System.currentTimeMillis() - d.getTime();
        if (diff >= 0 && diff < 60_000L) return "刚刚";
        // A time 90 seconds old gives 90000 / 60000 = 1, so "1分钟前", because the division
        // truncates.
        if (diff >= 0 && diff < 3_600_000L) return diff / 60_000L + "分钟前";
        Calendar now = Calendar.getInstance();
        Calendar then = calendar(d);
        boolean sameYear = now.get(Calendar.YEAR) == then.get(Calendar.YEAR);
        // The day-of-year difference only counts within one year, so a time more than an hour old
        // from the last day of the previous year is shown with its year, not as yesterday.
        int dayDiff = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        if (diff >= 0 && sameYear && dayDiff == 0) return diff / 3_600_000L + "小时前";
        if (diff >= 0 && sameYear && dayDiff == 1) return "昨天 " + format(d, "HH:mm");
        return format(d, sameYear ? "MM-dd" : "yyyy-MM-dd");
    }

    /** Whole days from the time until now. */
    public static long daysBetweenTwoDate(String time) {
        Date d = toDate(time);
        if (d == null) return 0;
        // Integer division truncates, so a time 36 hours ago gives 1 and future times give 0 or
        // less.
        return (System.currentTimeMillis() - d.getTime()) / 86_400_000L;
    }

    /** True from two hours before the end time until the end time (the draw is running). */
    public static boolean compareRedData(String endTime) {
        Date end = toDate(endTime);
        if (end == null) return false;
        long now = System.currentTimeMillis();
        // Both ends are inclusive: for an end at 20:00 this is true from 18:00 through 20:00.
        return now >= end.getTime() - 2 * 3_600_000L && now <= end.getTime();
    }

    /** Day of the week, Sunday 0 to Saturday 6. */
    public static int getWeekNumber(Date date) {
        // Calendar numbers Sunday 1 to Saturday 7, hence the minus one.
        return calendar(date).get(Calendar.DAY_OF_WEEK) - 1;
    }

    public static String parseHh(String time) {
        // The "00" are digits, not pattern letters, so the minutes always print as 00: 10:45 gives
        // "10:00".
        return format(time, "HH:00");
    }

    public static String parseHhMm(String time) {
        return format(time, "HH:mm");
    }

    /** The time shifted by some hours, as "HH:mm". */
    public static String parseYYYYMMDDHHMMbyHour(String time, int hours) {
        Date d = toDate(time);
        if (d == null) return time == null ? "" : time;
        Calendar c = calendar(d);
        c.add(Calendar.HOUR_OF_DAY, hours);
        // Only the clock time is kept, so 23:30 plus 2 hours gives "01:30" and the change of day
        // is lost.
        return format(c.getTime(), "HH:mm");
    }

    /** Yesterday, "yyyy-MM-dd". */
    public static String parseLastDay() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -1);
        return format(c.getTime(), "yyyy-MM-dd");
    }

    public static int parseMm(Date date) {
        return parseMm(date, 0);
    }

    /** Month (1-12) of the date moved by some months. */
    public static int parseMm(Date date, int months) {
        // Month shifts cross year ends: December moved by 1 gives 1.
        return calendar(addMonths(date, months)).get(Calendar.MONTH) + 1;
    }

    /** Month (1-12) of a server time; throws when it can't be read. */
    public static int parseMm(String time) {
        Date d = toDate(time);
        if (d == null) throw new IllegalArgumentException("bad time: " + time);
        return calendar(d).get(Calendar.MONTH) + 1;
    }

    public static int parseYyyy(Date date) {
        return parseYyyy(date, 0);
    }

    /** Year of the date moved by some months. */
    public static int parseYyyy(Date date, int months) {
        // December moved by 1 month gives the following year.
        return calendar(addMonths(date, months)).get(Calendar.YEAR);
    }

    /** Year of a server time; throws when it can't be read. */
    public static int parseYyyy(String time) {
        Date d = toDate(time);
        if (d == null) throw new IllegalArgumentException("bad time: " + time);
        return calendar(d).get(Calendar.YEAR);
    }

    public static String parseMmDdHhMm(String time) {
        return format(time, "MM月dd日HH:mm");
    }

    public static String parseMm_DdHhMm(String time) {
        return format(time, "MM-dd HH:mm");
    }

    public static String parseMm_DdHhMmSs_C(String time) {
        return format(time, "MM月dd日 HH:mm:ss");
    }

    public static String parseMmODd(String time) {
        return format(time, "MM.dd");
    }

    public static String parseMmODdHhMm(String time) {
        return format(time, "MM.dd HH:mm");
    }

    public static String parseMmODd_HhMm(String time) {
        return format(time, "MM.dd HH:mm");
    }

    public static String parseYyyyMmDd(String time) {
        return format(time, "yyyy-MM-dd");
    }

    public static String parseYyyyMmDd(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    public static String parseYyyyMmDdHhMm(String time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    public static String parseYyyy0Mm0Dd(String time) {
        return format(time, "yyyy.MM.dd");
    }

    public static String parseYyyy0Mm0Dd(Date date) {
        return format(date, "yyyy.MM.dd");
    }

    public static String parseYyyy_Mm(Date date) {
        return format(date, "yyyy-MM");
    }

    public static String parseYyyy_Mm(String time) {
        return format(time, "yyyy-MM");
    }

    public static String todayYyyy_Mm() {
        return parseYyyy_Mm(new Date());
    }

    public static String todayYyyyMm() {
        return format(new Date(), "yyyy年MM月");
    }

    /** A month such as "202012" (or any readable time) as "yyyy-MM". */
    public static String parseYYYYMM__(String month) {
        return parseYYYYMM__(month, 0);
    }

    /** The month moved by some months, as "yyyy-MM". */
    public static String parseYYYYMM__(String month, int months) {
        Date d = toDate(month);
        if (d == null) return month == null ? "" : month;
        // "202012" is read by the "yyyyMM" pattern as the first day of that month, so with months
        // -1 the result is "2020-11".
        return format(addMonths(d, months), "yyyy-MM");
    }

    /** The date moved by some days, "yyyy-MM-dd". */
    public static String parseYYYYMMDDbyDay(Date date, int days) {
        Calendar c = calendar(date);
        c.add(Calendar.DAY_OF_MONTH, days);
        return format(c.getTime(), "yyyy-MM-dd");
    }

    /** First day of the date's month moved by some months, "yyyy-MM-dd". */
    public static String parseYYYYMMDDbyM(Date date, int months) {
        return parseYYYYMMDDbyM(date, months, true);
    }

    /**
     * With firstDay the first day of the moved month; without it the day before, i.e. the last day
     * of the month before the moved one ("yyyy-MM-dd").
     */
    public static String parseYYYYMMDDbyM(Date date, int months, boolean firstDay) {
        Calendar c = calendar(addMonths(date, months));
        // Setting day 1 after the shift means the input's day never matters; from mid-March with
        // months 0, the results are March 1 and the last day of February.
        c.set(Calendar.DAY_OF_MONTH, 1);
        if (!firstDay) {
            c.add(Calendar.DAY_OF_MONTH, -1);
        }
        return format(c.getTime(), "yyyy-MM-dd");
    }

    /** Seconds left split into day, hour and minute digits. */
    public static DHMData s2DHM(long seconds) {
        if (seconds < 0) seconds = 0;
        // 90061 s gives 1 day, 1 hour and 1 minute, and the last second is dropped; negative input
        // counts as 0.
        return new DHMData(seconds / 86400, (seconds % 86400) / 3600, (seconds % 3600) / 60);
    }
}
