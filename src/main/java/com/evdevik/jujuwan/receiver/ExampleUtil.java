/*
 * Stateless helper; trim removes every character up to and including space, so text of only tabs
 * or newlines also counts as blank.
 */
package com.evdevik.jujuwan.receiver;

/**
 * Helpers for the push receivers.
 */
public class ExampleUtil {

    /** True for null, "" and text of blanks only. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
