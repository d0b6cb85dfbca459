/*
 * Splitting copies each group out of the source, so the result does not follow later changes to
 * it.
 */
package com.evdevik.jujuwan.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * List helpers.
 */
public class ListUtils {

    /** Splits the list in order into groups of n (the last may be shorter). */
    public static <T> List<List<T>> averageAssign(List<T> source, int n) {
        List<List<T>> result = new ArrayList<>();
        // A null source or a non-positive n gives an empty list.
        if (source == null || n <= 0) return result;
        for (int i = 0; i < source.size(); i += n) {
            // For example, 7 items with n 3 give groups of 3, 3 and 1.
            result.add(new ArrayList<>(source.subList(i, Math.min(i + n, source.size()))));
        }
        return result;
    }
}
