/*
 * Recovers a callback's generic type argument by reflection so that replies can be parsed into it.
 */
package com.http.network.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reads the type argument a callback subclass gives its generic superclass, e.g. UserEntity for
 * new ACallback&lt;UserEntity&gt;() {...}.
 */
public class NetWorkUtil {

    public static <T> Type getType(T callback) {
        Class<?> c = callback.getClass();
        // Walks up the class chain to the first parameterised superclass, and a raw subclass
        // yields Object.class. For a class extending ACallback<List<User>> it returns List<User>.
        while (c != null && c != Object.class) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                return ((ParameterizedType) superType).getActualTypeArguments()[0];
            }
            c = c.getSuperclass();
        }
        return Object.class;
    }

    /**
     * For a callback of CacheResult&lt;X&gt;, the X inside.
     */
    public static <T> Type getSubType(T callback) {
        Type type = getType(callback);
        // For CacheResult<User> this gives User, and a non-generic type comes back unchanged.
        if (type instanceof ParameterizedType) {
            return ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        return type;
    }
}
