/*
 * Percent-encodes text for Alipay order strings the way encodeURIComponent does, starting from
 * URLEncoder's form encoding.
 */
package com.evdevik.jujuwan.utils.alipay;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Alipay order helpers.
 */
public class OrderInfoUtil2_0 {

    /** URL-encodes the text as JavaScript's encodeURIComponent does (UTF-8, spaces as %20). */
    public static String encodeURIComponent(String text) {
        // Null gives an empty string rather than the text "null".
        if (text == null) return "";
        try {
            // URLEncoder writes spaces as +, so + becomes %20. The characters ! ' ( ) ~ that
            // encodeURIComponent leaves alone are decoded back. A literal + in the input was
            // already encoded as %2B, so it is not touched.
            return URLEncoder.encode(text, "UTF-8").replace("+", "%20").replace("%21", "!")
                    .replace("%27", "'").replace("%28", "(").replace("%29", ")").replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
