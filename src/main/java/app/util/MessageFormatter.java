package app.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Replaces each "{}" in a pattern with the next argument, in order. Arrays are expanded element by
 * element.
 */
public class MessageFormatter {

    /**
     * Get the throwable passed as the last message argument.
     *
     * @param args message arguments
     * @return the last argument if it is a throwable else null
     */
    public final static Throwable getThrowable(final Object[] args) {
        if (args == null || args.length == 0) {
            return null;
        }
        // Only the last argument is checked. A Throwable in any other position is formatted as
        // ordinary text.
        final Object lastEntry = args[args.length - 1];
        return lastEntry instanceof Throwable ? (Throwable) lastEntry : null;
    }

    /**
     * Strip the last argument.
     *
     * @param args message arguments
     * @return message arguments, excluding the last argument
     */
    public static Object[] stripThrowable(final Object[] args) {
        // Precondition: args is non-empty. format only calls this after getThrowable found a
        // Throwable.
        if (args == null || args.length == 0) {
            throw new IllegalStateException(
                    "non-sensical empty or null argument array");
        }

        // Example: [a, b, ex] becomes [a, b].
        final int stripped = args.length - 1;
        final Object[] strippedArgs = new Object[stripped];
        System.arraycopy(args, 0, strippedArgs, 0, stripped);

        return strippedArgs;
    }

    /**
     * Formats a message with parameters, in a variable arity way.
     *
     * @param messagePattern the message pattern containing zero, one, two or more placeholders
     * @param arguments      the arguments for the placeholders
     * @return The formatted message.
     */
    public static final FormattedMessage format(final String messagePattern, final Object[] arguments) {
        final Throwable throwable = getThrowable(arguments);
        // A trailing Throwable does not fill a placeholder. "x {}" with [ex] keeps "x {}" as it
        // is, and FormattedMessage then drops the throwable.
        return format(messagePattern, throwable != null ? stripThrowable(arguments) : arguments, throwable);
    }

    /**
     * Check if the character at index is preceded with a '\' character.
     */
    public static final boolean isEscaped(String messagePattern, int i) {
        // Guards index 0 so that charAt(i - 1) never reads position -1.
        if (i == 0) {
            return false;
        }
        return messagePattern.charAt(i - 1) == '\\';
    }

    public static final FormattedMessage format(final String messagePattern, final Object[] argArray,
                                                final Throwable throwable) {

        if (messagePattern == null) {
            return new FormattedMessage(null, argArray, throwable);
        }

        // With null arguments the pattern is returned untouched, placeholders included.
        if (argArray == null) {
            return new FormattedMessage(messagePattern);
        }

        // The extra 50 is only a capacity hint for inserted values.
        final StringBuilder sbuf = new StringBuilder(messagePattern.length() + 50);
        int i = 0;
        // The loop runs once per argument. Extra arguments are ignored, and extra placeholders
        // stay literal: "a {} b {}" with [1] gives "a 1 b {}".
        for (int L = 0; L < argArray.length; L++) {

            int j = messagePattern.indexOf("{}", i);

            if (j == -1) {
                // no more variables
                if (i == 0) { // this is a simple string
                    // No placeholder was found at all, so the original pattern is returned without
                    // copying.
                    return new FormattedMessage(messagePattern, argArray, throwable);
                } else {
                    // add the tail string which contains no variables and return
                    // the result.
                    sbuf.append(messagePattern, i, messagePattern.length());
                    return new FormattedMessage(sbuf.toString(), argArray, throwable);
                }
            } else {
                if (isEscaped(messagePattern, j)) {
                    if (!isDoubleEscaped(messagePattern, j)) {
                        // "a \{} b" with [1] gives "a {} b". The backslash is dropped, '{' is
                        // written, and i moves onto '}' so that it is copied as ordinary text.
                        L--; // escaped {} is literal, so the argument is not consumed
                        sbuf.append(messagePattern, i, j - 1);
                        sbuf.append('{');
                        i = j + 1;
                    } else {
                        // escaped backslash, the argument is still inserted
                        sbuf.append(messagePattern, i, j - 1);
                        // A fresh map per top-level argument means cycle tracking never carries
                        // over between arguments.
                        appendValue(sbuf, argArray[L], new HashMap<Object[], Object>());
                        i = j + 2;
                    }
                } else {
                    // normal case
                    sbuf.append(messagePattern, i, j);
                    appendValue(sbuf, argArray[L], new HashMap<Object[], Object>());
                    i = j + 2;
                }
            }
        }
        // append the characters following the last {} pair.
        sbuf.append(messagePattern, i, messagePattern.length());
        return new FormattedMessage(sbuf.toString(), argArray, throwable);
    }

    /**
     * Check if the character two positions before index is a '\' character.
     *
     * @param messagePattern message text, must not be null
     * @param index          character position in string to check, must have a valid value.
     * @return true if and only if the character at index - 2 is a '\' character.
     */
    public static final boolean isDoubleEscaped(final String messagePattern, final int index) {
        return index >= 2
                && messagePattern.charAt(index - 2) == '\\';
    }

    /**
     * Append the value to the StringBuilder, handling arrays and recursive arrays of arrays.
     *
     * @param buffer the buffer to append to
     * @param value  the value to append
     * @param seen   a map used to handle recursive arrays
     */
    public static void appendValue(final StringBuilder buffer, final Object value,
                                   final Map<Object[], Object> seen) {
        // null becomes the text "null". Primitive arrays need their own overloads because they
        // cannot be cast to Object[].
        if (value == null) {
            buffer.append("null");
        } else if (!value.getClass().isArray()) {
            appendObject(buffer, value);
        } else if (value instanceof boolean[]) {
            appendArray(buffer, (boolean[]) value);
        } else if (value instanceof byte[]) {
            appendArray(buffer, (byte[]) value);
        } else if (value instanceof char[]) {
            appendArray(buffer, (char[]) value);
        } else if (value instanceof short[]) {
            appendArray(buffer, (short[]) value);
        } else if (value instanceof int[]) {
            appendArray(buffer, (int[]) value);
        } else if (value instanceof long[]) {
            appendArray(buffer, (long[]) value);
        } else if (value instanceof float[]) {
            appendArray(buffer, (float[]) value);
        } else if (value instanceof double[]) {
            appendArray(buffer, (double[]) value);
        } else {
            // Covers every reference array, such as String[], and arrays nested inside them.
            appendArray(buffer, (Object[]) value, seen);
        }
    }

    /**
     * Exceptions from toString are not caught and escape from format.
     */
    public static void appendObject(final StringBuilder buffer, final Object obj) {
        buffer.append(obj.toString());
    }

    public static void appendArray(final StringBuilder buffer, final Object[] array,
                                   final Map<Object[], Object> seen) {
        buffer.append('[');
        // seen holds the arrays on the current recursion path, compared by identity. A
        // self-containing array a = {1, a} prints "[1, [...]]" instead of recursing forever.
        if (!seen.containsKey(array)) {
            // The entry is removed afterwards, so an array that appears twice side by side, as in
            // {x, x}, prints in full both times.
            seen.put(array, null);
            final int len = array.length;
            for (int i = 0; i < len; i++) {
                appendValue(buffer, array[i], seen);
                if (i != len - 1) {
                    buffer.append(", ");
                }
            }
            // allow repeat siblings
            seen.remove(array);
        } else {
            buffer.append("...");
        }
        buffer.append(']');
    }

    /**
     * All primitive overloads share the same layout: {1, 2} gives "[1, 2]" and an empty array
     * gives "[]".
     */
    public static void appendArray(final StringBuilder buffer, final boolean[] array) {
        buffer.append('[');
        final int len = array.length;
        for (int i = 0; i < len; i++) {
            buffer.append(array[i]);
            if (i != len - 1) {
                buffer.append(", ");
            }
        }
        buffer.append(']');
    }

    public static void appendArray(final StringBuilder buffer, final byte[] array) {
        buffer.append('[');
        final int len = array.length;
        for (int i = 0; i < len; i++) {
            buffer.append(array[i]);
            if (i != len - 1) {
                buffer.append(", ");
            }
        }
        buffer.append(']');
    }

    /**
     * chars are written as characters, so {'a', 'b'} gives "[a, b]".
     */
    public static void appendArray(final StringBuilder buffer, final char[] array) {
        buffer.append('[');
        final int len = array.length;
        for (int i = 0; i < len; i++) {
            buffer.append(array[i]);
            if (i != len - 1) {
                buffer.append(", ");
            }
        }
        buffer.append(']');
    }

    public static void appendArray(final StringBuilder buffer, final short[] array) {
        buffer.append('[');
        final int len = array.length;
        for (int i = 0; i < len; i++) {
            buffer.append(array[i]);
            if (i != len - 1) {
                buffer.append(", ");
            }
        }
        buffer.append(']');
    }

    public static void appendArray(final StringBuilder buffer, final int[] array) {
        buffer.append('[');
        final int len = array.length;
        for (int i = 0; i < len; i++) {
            buffer.append(array[i]);
            if (i != len - 1) {
                buffer.append(", ");
            }
        }
        buffer.append(']');
    }

    public static void appendArray(final StringBuilder buffer, final long[] array) {
        buffer.append('[');
        final int len = array.length;
        for (int i = 0; i < len; i++) {
            buffer.append(array[i]);
            if (i != len - 1) {
                buffer.append(", ");
            }
        }
        buffer.append(']');
    }

    public static void appendArray(final StringBuilder buffer, final float[] array) {
        buffer.append('[');
        final int len = array.length;
        for (int i = 0; i < len; i++) {
            buffer.append(array[i]);
            if (i != len - 1) {
                buffer.append(", ");
            }
        }
        buffer.append(']');
    }

    public static void appendArray(final StringBuilder buffer, final double[] array) {
        buffer.append('[');
        final int len = array.length;
        for (int i = 0; i < len; i++) {
            buffer.append(array[i]);
            if (i != len - 1) {
                buffer.append(", ");
            }
        }
        buffer.append(']');
    }
}
