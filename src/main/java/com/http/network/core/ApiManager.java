/*
 * Process-wide registry mapping each tag to the disposables started under it. Requests add
 * themselves, finished ones are removed, and cancel disposes a tag's whole list. All map access is
 * under the instance lock.
 */
package com.http.network.core;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Keeps the running requests under their tag so NetWorkManager.cancelTag can dispose them.
 */
public class ApiManager {
    private static final ApiManager INSTANCE = new ApiManager();
    private final Map<Object, List<Disposable>> running = new HashMap<>();

    public static ApiManager get() {
        return INSTANCE;
    }

    public synchronized void add(Object tag, Disposable disposable) {
        List<Disposable> list = running.get(tag);
        if (list == null) {
            list = new ArrayList<>();
            running.put(tag, list);
        }
        list.add(disposable);
    }

    /**
     * Drops a finished request.
     */
    public synchronized void remove(Disposable disposable) {
        Iterator<List<Disposable>> it = running.values().iterator();
        while (it.hasNext()) {
            List<Disposable> list = it.next();
            list.remove(disposable);
            // Empty lists are dropped, so a tag with nothing running leaves no entry.
            if (list.isEmpty()) {
                it.remove();
            }
        }
    }

    public void cancel(Object tag) {
        List<Disposable> list;
        synchronized (this) {
            // The list is taken out of the map under the lock and disposed outside it, so a
            // remove() triggered by disposal cannot change the list being iterated.
            list = running.remove(tag);
        }
        if (list != null) {
            for (Disposable d : list) {
                d.dispose();
            }
        }
    }
}
