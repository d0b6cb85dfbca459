// Stand-in for OkGo 2.x HttpParams: form values (a put replaces the key's values unless
// isReplace is false) and file parts (files put under one key are all sent).
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HttpParams {
    public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    public void put(String key, Object value, boolean... isReplace) {
        if (key == null || value == null) return;
        if (value instanceof File) {
            List<File> files = fileParamsMap.get(key);
            if (files == null) fileParamsMap.put(key, files = new ArrayList<>());
            files.add((File) value);
            return;
        }
        boolean replace = isReplace == null || isReplace.length == 0 || isReplace[0];
        List<String> values = urlParamsMap.get(key);
        if (values == null || replace) urlParamsMap.put(key, values = new ArrayList<>());
        values.add(String.valueOf(value));
    }

    public void put(HttpParams params) {
        if (params == null) return;
        urlParamsMap.putAll(params.urlParamsMap);
        for (String key : params.fileParamsMap.keySet()) {
            for (File file : params.fileParamsMap.get(key)) put(key, file);
        }
    }
}
