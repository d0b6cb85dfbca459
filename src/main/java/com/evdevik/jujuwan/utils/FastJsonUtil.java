package com.evdevik.jujuwan.utils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON with fastjson.
 */
public class FastJsonUtil {

    /** A JSON array such as "[1,2,3]" as a list of the class; empty for null or unreadable text. */
    public static <T> List<T> parseListResult(String json, Class<T> clazz) {
        if (json == null || json.trim().isEmpty()) return new ArrayList<>();
        try {
            List<T> list = JSON.parseArray(json, clazz);
            return list == null ? new ArrayList<T>() : list;
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }
}
