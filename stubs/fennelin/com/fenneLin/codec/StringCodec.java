// Stand-in for the Ym SDK's codec (com.fenneLin.codec.StringCodec): a file-name-safe key for a url (MD5, hex).
package com.fenneLin.codec;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StringCodec {
    public static String encode(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return Integer.toHexString(String.valueOf(text).hashCode());
        }
    }
}
