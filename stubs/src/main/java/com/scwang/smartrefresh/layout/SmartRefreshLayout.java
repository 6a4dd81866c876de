// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which no
// registry serves: a container around one scrolling child that runs pull-down refresh and pull-up
// load-more with a text header and footer, and the finish calls the app makes.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int IDLE = 0;
    private static final int PULLING_DOWN = 1;
    private static final int PULLING_UP = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING = 4;

    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private final TextView header;
    private final TextView footer;
    private final int touchSlop;
    /** How far (px) the content must be pulled to start a refresh or a load-more. */
    private final int triggerDistance;

    private int state = IDLE;
    /** Current pull: above 0 the header shows, below 0 the footer shows. */
    private float offset;
    private float downY;
    private boolean noMoreData;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
        header = headerCreator != null ? headerCreator.createRefreshHeader(context, this) : indicator(context);
        footer = footerCreator != null ? footerCreator.createRefreshFooter(context, this) : indicator(context);
        header.setText("下拉刷新");
        footer.setText("上拉加载更多");
        addView(header);
        addView(footer);
    }

    private static TextView indicator(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFF999999);
        view.setTextSize(13);
        return view;
    }

    /** The header every refresh layout made after this call gets. */
    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    /** The footer every refresh layout made after this call gets. */
    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    /** The first child that is neither the header nor the footer: the scrolling content. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = content();
        int width = 0;
        int height = 0;
        if (content != null && content.getVisibility() != GONE) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width = content.getMeasuredWidth();
            height = content.getMeasuredHeight();
        }
        width = resolveSize(Math.max(width + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()), widthMeasureSpec);
        height = resolveSize(Math.max(height + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int indicatorWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int indicatorHeight = MeasureSpec.makeMeasureSpec(triggerDistance, MeasureSpec.EXACTLY);
        header.measure(indicatorWidth, indicatorHeight);
        footer.measure(indicatorWidth, indicatorHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        View content = content();
        if (content != null) {
            content.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + content.getMeasuredWidth(), getPaddingTop() + content.getMeasuredHeight());
        }
        // The header waits just above the top edge and the footer just below the bottom edge;
        // moveTo slides them in together with the content.
        header.layout(0, -triggerDistance, width, 0);
        footer.layout(0, height, width, height + triggerDistance);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return startPullIfAllowed(ev.getY() - downY);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                startPullIfAllowed(dy);
                if (state == PULLING_DOWN) {
                    moveTo(Math.max(0, (dy - touchSlop) / 2));
                } else if (state == PULLING_UP) {
                    moveTo(Math.min(0, (dy + touchSlop) / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == PULLING_DOWN) {
                    if (offset >= triggerDistance) {
                        startRefresh();
                    } else {
                        reset();
                    }
                } else if (state == PULLING_UP) {
                    if (-offset >= triggerDistance) {
                        startLoadMore();
                    } else {
                        reset();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Starts a pull when the finger has moved past the touch slop and the content cannot scroll
     * further that way. Load-more needs a listener and is off after finishLoadMoreWithNoMoreData.
     */
    private boolean startPullIfAllowed(float dy) {
        if (state == PULLING_DOWN || state == PULLING_UP) {
            return true;
        }
        if (state != IDLE) {
            return false;
        }
        View content = content();
        if (dy > touchSlop && (content == null || !content.canScrollVertically(-1))) {
            state = PULLING_DOWN;
            return true;
        }
        if (dy < -touchSlop && loadMoreListener != null && !noMoreData
                && (content == null || !content.canScrollVertically(1))) {
            state = PULLING_UP;
            return true;
        }
        return false;
    }

    private void moveTo(float newOffset) {
        offset = newOffset;
        View content = content();
        if (content != null) {
            content.setTranslationY(newOffset);
        }
        header.setTranslationY(newOffset);
        footer.setTranslationY(newOffset);
        if (state == PULLING_DOWN) {
            header.setText(newOffset >= triggerDistance ? "释放立即刷新" : "下拉刷新");
        } else if (state == PULLING_UP) {
            footer.setText(-newOffset >= triggerDistance ? "释放立即加载" : "上拉加载更多");
        }
    }

    private void reset() {
        state = IDLE;
        moveTo(0);
    }

    private void startRefresh() {
        state = REFRESHING;
        // A new refresh starts from the first page again, so load-more is allowed once more.
        noMoreData = false;
        footer.setText("上拉加载更多");
        moveTo(triggerDistance);
        header.setText("正在刷新…");
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else {
            finishRefresh(true);
        }
    }

    private void startLoadMore() {
        state = LOADING;
        moveTo(-triggerDistance);
        footer.setText("正在加载…");
        loadMoreListener.onLoadMore(this);
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        if (state == REFRESHING) {
            header.setText(success ? "刷新完成" : "刷新失败");
            // The layout snaps back at once, so the finish text is never shown. In the library,
            // finishRefresh is delayed and a close animation runs before the header hides.
            reset();
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        if (state == LOADING) {
            footer.setText(success ? "上拉加载更多" : "加载失败");
            // This also resets at once, unlike the library, which delays the finish and animates
            // the footer away.
            reset();
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        footer.setText("没有更多数据了");
        if (state == LOADING) {
            reset();
        }
        return this;
    }
}
