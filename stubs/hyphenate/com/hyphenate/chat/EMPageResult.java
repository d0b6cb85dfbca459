// Stand-in for the Easemob IM SDK (com.hyphenate.chat): one numbered page of a listing.
package com.hyphenate.chat;

import java.util.List;

public class EMPageResult<T> {
    private final List<T> data;
    private final int pageCount;

    public EMPageResult(List<T> data, int pageCount) {
        this.data = data;
        this.pageCount = pageCount;
    }

    public List<T> getData() {
        return data;
    }

    public int getPageCount() {
        return pageCount;
    }
}
