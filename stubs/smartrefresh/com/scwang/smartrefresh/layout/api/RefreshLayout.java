// Stand-in for SmartRefreshLayout 1.x RefreshLayout: the refresh layout as its listeners see it.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    boolean autoRefresh();

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);
}
