// Stand-in for SmartRefreshLayout 1.x's OnRefreshListener (no registry serves the 1.x library).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    /** Called when the user has pulled the content down far enough to refresh. */
    void onRefresh(RefreshLayout refreshLayout);
}
