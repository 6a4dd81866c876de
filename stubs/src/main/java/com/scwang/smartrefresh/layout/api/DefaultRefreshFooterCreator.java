// Stand-in for SmartRefreshLayout 1.x's default footer factory (see SmartRefreshLayout): the stand-in's
// footer is a text view.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;
import android.widget.TextView;

public interface DefaultRefreshFooterCreator {
    TextView createRefreshFooter(Context context, RefreshLayout layout);
}
