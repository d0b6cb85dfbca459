/*
 * Parses with fastjson's JSON.parseArray and converts element by element, so one list can mix
 * nested lists and plain values.
 */
package com.evdevik.jujuwan.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.util.TypeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON with fastjson.
 */
public class FastJsonUtil {

    /**
     * A JSON array such as "[1,2,3]" as a list of the class; an array of arrays such as "[[3,100],[7,50]]" (the
     * bet screens' number and beans pairs) as a list of lists of the class. Empty for null or unreadable text.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> parseListResult(String json, Class<T> clazz) {
        if (json == null || json.trim().isEmpty()) return new ArrayList<>();
        try {
            List<Object> list = new ArrayList<>();
            for (Object item : JSON.parseArray(json)) {
                // A nested array converts each of its elements to clazz. Any other element, a
                // number or an object, is converted by TypeUtils.castToJavaBean.
                list.add(item instanceof JSONArray ? ((JSONArray) item).toJavaList(clazz) : TypeUtils.castToJavaBean(item, clazz));
            }
            // For input of arrays of arrays the elements are List<T>, not T, so the caller has to
            // read them as lists.
            return (List<T>) list;
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }
}
