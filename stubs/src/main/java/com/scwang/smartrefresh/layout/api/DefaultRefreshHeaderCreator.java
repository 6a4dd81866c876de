// Stand-in for SmartRefreshLayout 1.x's default header factory (see SmartRefreshLayout): the stand-in's
// header is a text view.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;
import android.widget.TextView;

public interface DefaultRefreshHeaderCreator {
    TextView createRefreshHeader(Context context, RefreshLayout layout);
}
