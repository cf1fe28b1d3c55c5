// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no Maven registry serves:
// the refresh layout's interface, with the members the project calls.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout finishRefresh();
}
