/*
 * Turns values that may be missing into text for display.
 */
package com.fr.jjw.util;

/**
 * Text for a view from a value that may be missing: null gives "", anything else its string.
 */
public class TextFormatter {

    public static String format(Object value) {
        // For example, null gives an empty string, 0 gives "0" and Boolean.FALSE gives "false".
        return value == null ? "" : String.valueOf(value);
    }

    public static String toDisplayText(Object value) {
        return format(value);
    }

    public static String formatName(Object name) {
        return format(name);
    }
}
