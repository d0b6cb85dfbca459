/*
 * Converts between Date and text with SimpleDateFormat in the Chinese locale. A null date formats
 * to an empty string and unparseable text parses to null, so callers check for those values
 * instead of catching exceptions.
 */
package com.fr.jjw.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates to text and back in a given pattern, e.g. "yyyy-MM-dd HH:mm:ss".
 */
public class DateUtils {

    public static String format(Date date, String pattern) {
        // Builds a new SimpleDateFormat on every call, since one instance cannot be shared across
        // threads; a malformed pattern still throws IllegalArgumentException.
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String formatDate(Date date, String pattern) {
        return format(date, pattern);
    }

    /** Null when the text does not match the pattern. */
    public static Date parse(String text, String pattern) {
        // Only the start of the text has to match and the format is lenient, so trailing
        // characters are ignored and a month of 13 rolls into the next year instead of failing.
        try {
            return text == null ? null : new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
