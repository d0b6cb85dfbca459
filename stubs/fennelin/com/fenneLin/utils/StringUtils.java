// Stand-in for the Ym SDK's string helpers (com.fenneLin.utils.StringUtils).
package com.fenneLin.utils;

public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }
}
