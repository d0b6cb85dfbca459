/*
 * Formats ints as Chinese numerals by walking the decimal digits from the highest place, adding
 * one place unit per non-zero digit and one 零 per run of zeros. It also formats ints as binary
 * strings padded to a minimum width.
 */
package com.evdevik.jujuwan.utils;

/**
 * Number formats: Chinese numerals and fixed-width binary.
 */
public class NumberUtil {
    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};

    /** 3 gives "三", 12 gives "十二", 105 gives "一百零五" (up to 9999). */
    public static String int2chineseNum(int number) {
        if (number == 0) return DIGITS[0];
        if (number < 0) return "负" + int2chineseNum(-number);
        if (number >= 10000) return String.valueOf(number);
        String s = String.valueOf(number);
        StringBuilder sb = new StringBuilder();
        // Set by a run of zero digits; the next non-zero digit gets a single 零 first. So 1005
        // gives 一千零五, while trailing zeros add nothing, as 1200 gives 一千二百.
        boolean zero = false;
        for (int i = 0; i < s.length(); i++) {
            int d = s.charAt(i) - '0';
            int unit = s.length() - 1 - i;
            if (d == 0) {
                zero = true;
                continue;
            }
            if (zero) sb.append(DIGITS[0]);
            zero = false;
            // Only a leading 1 in the tens place is dropped, so 12 gives 十二 but 112 keeps it as
            // 一百一十二.
            if (!(d == 1 && unit == 1 && i == 0)) sb.append(DIGITS[d]);
            sb.append(UNITS[unit]);
        }
        return sb.toString();
    }

    /** The number in binary, left-padded with zeros to at least length digits. */
    public static String toBinary(int number, int length) {
        // Negative numbers come out as their 32 two's-complement bits. Padding only lengthens the
        // string, so 5 with length 8 gives 00000101, and a length below the digit count changes
        // nothing.
        StringBuilder s = new StringBuilder(Integer.toBinaryString(number));
        while (s.length() < length) s.insert(0, '0');
        return s.toString();
    }
}
