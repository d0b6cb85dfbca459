/*
 * Static text helpers for input checks and display. They detect punctuation or spaces, reject
 * passwords made of repeated or consecutive characters, truncate decimals and fen amounts to two
 * places, mask phone numbers, and shorten large counts to 万 units.
 */
package com.evdevik.jujuwan.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Pattern;

/**
 * Text checks and number formats for display.
 */
public class TextUtil {
    /**
     * Matches one ASCII or full-width punctuation mark or symbol, or any whitespace character.
     * Letters, digits, underscore and hyphen are not in the class.
     */
    private static final Pattern SPECIAL = Pattern.compile("[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？\\\\\"\\s]");

    /** True when the text holds special characters (punctuation, symbols or spaces). */
    public static boolean compileExChar(String text) {
        return text != null && SPECIAL.matcher(text).find();
    }

    /**
     * True for a too simple password: one character repeated, or a run counting up or down by one (123456, 654321,
     * abcdef). A digits-only one is fine: the money password (MoneyPsdActivity) takes digits only.
     */
    public static boolean compileSimple(String text) {
        // Null or empty text counts as too simple.
        if (text == null || text.isEmpty()) return true;
        boolean up = true, down = true, same = true;
        for (int i = 1; i < text.length(); i++) {
            // For "abc" every step is 1, so up stays true. Each flag is ANDed over all steps, so a
            // single change of direction, as in "1213", clears up, down and same. One character
            // has no steps and leaves all three true.
            int step = text.charAt(i) - text.charAt(i - 1);
            up &= step == 1;
            down &= step == -1;
            same &= step == 0;
        }
        return up || down || same;
    }

    /** Two decimals: 1.2345 gives 1.23. */
    public static BigDecimal point2BigDecimal(double value) {
        // DOWN truncates toward zero, so -1.239 gives -1.23. valueOf starts from the double's
        // shortest decimal string, so 0.1 stays 0.1.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.DOWN);
    }

    /** An amount in hundredths (fen) as yuan with two decimals: 1234 gives "12.34". */
    public static String formatMoney(Object amount) {
        try {
            // Any value whose string form is a decimal works, and the result is truncated: 1239
            // gives "12.39" and 5 gives "0.05". Null becomes the text "null", which fails to parse
            // and gives "0.00", as does any other non-numeric text.
            return new BigDecimal(String.valueOf(amount)).divide(new BigDecimal(100), 2, RoundingMode.DOWN).toPlainString();
        } catch (RuntimeException e) {
            return "0.00";
        }
    }

    /** A phone number with the middle four digits hidden: 138****8000. */
    public static String settingphone(String phone) {
        // Text shorter than 7 characters comes back unmasked. Otherwise the first three and last
        // four characters are kept around four stars.
        if (phone == null || phone.length() < 7) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /** A count for display: below 10000 as it is, else in 万 with one decimal (12345 gives "1.2万"). */
    public static String num2tring(Number count) {
        long n = count == null ? 0 : count.longValue();
        if (n < 10000) return String.valueOf(n);
        // Truncates rather than rounds, so 19999 gives "1.9万". A null count shows as "0".
        return BigDecimal.valueOf(n).divide(BigDecimal.valueOf(10000), 1, RoundingMode.DOWN).toPlainString() + "万";
    }
}
