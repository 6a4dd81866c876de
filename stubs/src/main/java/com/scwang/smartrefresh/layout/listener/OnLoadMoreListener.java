// Stand-in for SmartRefreshLayout 1.x's OnLoadMoreListener (no registry serves the 1.x library).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    /** Called when the user has pulled the content up past its end far enough to load more. */
    void onLoadMore(RefreshLayout refreshLayout);
}
