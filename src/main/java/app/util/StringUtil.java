/*
 * Null-tolerant string checks, "{}" pattern formatting and a sanitizer that strips control
 * characters and outer whitespace; all methods are static and keep no state.
 */
package app.util;

/**
 * String checks, "{}" formatting through MessageFormatter, and key clean-up for JSON.
 */
public class StringUtil {

    public static boolean isEmpty(CharSequence s) {
        // Null counts as empty, so callers need no separate null check.
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    /** Fills each "{}" of the pattern with the next argument. */
    public static String format(String pattern, Object... args) {
        return MessageFormatter.format(pattern, args).getMessage();
    }

    /** The text trimmed, with control characters removed; null stays null. */
    public static CharSequence sanitize(CharSequence s) {
        if (s == null) return null;
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Control characters are dropped before the trim, so "\t a \n" first becomes " a " and
            // then "a".
            if (!Character.isISOControl(c)) sb.append(c);
        }
        return sb.toString().trim();
    }
}
