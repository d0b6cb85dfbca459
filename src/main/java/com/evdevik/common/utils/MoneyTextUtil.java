/*
 * Formats amounts for display with BigDecimal, so no binary rounding enters the text. addComma
 * builds a grouping pattern with exactly as many decimals as the value carries. The change*2Y
 * methods all share one division by 100, truncated to two places.
 */
package com.evdevik.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Money display: thousands separators and conversion of the server's hundredth units to yuan.
 */
public class MoneyTextUtil {

    /** "1234567" gives "1,234,567", "1234.5" gives "1,234.5"; text that is no number is returned as it is. */
    public static String addComma(String number) {
        if (number == null) {
            // Null text is shown as 0.
            return "0";
        }
        BigDecimal value;
        try {
            // Surrounding blanks are trimmed for parsing, but a non-numeric string is returned
            // unchanged and untrimmed.
            value = new BigDecimal(number.trim());
        } catch (NumberFormatException e) {
            return number;
        }
        return format(value);
    }

    public static String addComma(double number) {
        // valueOf goes through Double.toString, so 0.1 formats as 0.1 and not as its long binary
        // expansion.
        return format(BigDecimal.valueOf(number));
    }

    private static String format(BigDecimal value) {
        // Trailing zeros are stripped first, so 12.50 keeps one decimal. A negative scale, such as
        // 1200 has after stripping, is clamped to 0.
        int scale = Math.max(0, value.stripTrailingZeros().scale());
        StringBuilder pattern = new StringBuilder("#,##0");
        if (scale > 0) {
            pattern.append('.');
            for (int i = 0; i < scale; i++) pattern.append('0');
        }
        return new DecimalFormat(pattern.toString()).format(value);
    }

    /** Fen to yuan with two decimals: "12345" gives "123.45". */
    public static String changeF2Y(String amount) {
        return hundredthsToYuan(amount);
    }

    /** Coins (hundredths of a yuan, as withdrawals send them) to yuan. */
    public static String changeJubi2Y(String coins) {
        return hundredthsToYuan(coins);
    }

    /** Shells (hundredths of a yuan) to yuan. */
    public static String changeShell2Y(String shells) {
        return hundredthsToYuan(shells);
    }

    private static String hundredthsToYuan(String amount) {
        try {
            // RoundingMode.DOWN truncates, so "12345.9" gives 123.45 and "-5" gives -0.05. Null or
            // non-numeric input lands in the catch and gives 0.00.
            return new BigDecimal(amount.trim()).divide(new BigDecimal(100), 2, RoundingMode.DOWN).toPlainString();
        } catch (RuntimeException e) {
            return "0.00";
        }
    }

    /** Count of decimal places in the number: 12.5 gives 1, 12.05 gives 2, 12.0 gives 0. */
    public static int getNumberDecimalDigits(double number) {
        // Going through Double.toString avoids the exact binary expansion that new
        // BigDecimal(double) would give, where 0.1 would carry dozens of places.
        int scale = new BigDecimal(Double.toString(number)).stripTrailingZeros().scale();
        return Math.max(scale, 0);
    }
}
