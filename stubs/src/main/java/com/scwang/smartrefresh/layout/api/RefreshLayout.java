// Stand-in for SmartRefreshLayout 1.x's RefreshLayout interface (no registry serves the 1.x
// library): the calls the app makes on a refresh container and receives in its listeners.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /** Ends a running refresh; success tells whether the data came in. */
    RefreshLayout finishRefresh(boolean success);

    /** Ends a running load-more; success tells whether the data came in. */
    RefreshLayout finishLoadMore(boolean success);

    /** Ends a running load-more and stops further load-more until the next refresh. */
    RefreshLayout finishLoadMoreWithNoMoreData();
}
