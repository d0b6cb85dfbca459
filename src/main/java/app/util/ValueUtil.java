/*
 * Static conversions with no state; any input that can't be read falls back to zero rather than
 * throwing.
 */
package app.util;

/**
 * Conversions of loosely typed values (as JSON gives them).
 */
public class ValueUtil {

    /** A number or numeric text as an int; 0 for null or anything else. */
    public static int toInteger(Object value) {
        if (value instanceof Number) return ((Number) value).intValue();
        if (value instanceof Boolean) return ((Boolean) value) ? 1 : 0;
        if (value != null) {
            try {
                // Parsing as a double accepts decimals and exponents, and the cast then truncates:
                // " 3.9 " gives 3 and "1e3" gives 1000.
                return (int) Double.parseDouble(value.toString().trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return 0;
    }
}
