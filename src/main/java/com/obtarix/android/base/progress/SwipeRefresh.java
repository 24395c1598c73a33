/*
 * Connects a SwipeRefreshLayout over a ListView to a callback that starts a refresh. The pull
 * gesture is allowed only while the list is scrolled to its very top. The spinner is stopped when
 * the callback reports that no refresh began or when refreshing is turned off.
 */
package com.obtarix.android.base.progress;

import android.widget.AbsListView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obtarix.android.base.R;
import com.obtarix.android.base.utils.JavaUtils;

public class SwipeRefresh implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "SwipeRefresh";

    private ListView listView;
    protected SwipeRefreshLayout swipeLayout;
    protected SwipeRefreshCb swipeRefreshCb;
    protected boolean swipeRefreshEnabled = true;

    public interface SwipeRefreshCb {
        boolean onRefresh();
    }

    public SwipeRefresh() {
        JavaUtils.inject(this);
    }

    /**
     * setUpSwipeRefreshLayout reads swipeLayout, so it must be assigned first; listView must not
     * be null.
     */
    public void setSwipeLayout(SwipeRefreshLayout swipeLayout, ListView listView, SwipeRefreshCb swipeRefreshCb) {
        this.swipeRefreshCb = swipeRefreshCb;
        this.swipeLayout = swipeLayout;
        setUpSwipeRefreshLayout();
        this.listView = listView;
        this.listView.setOnScrollListener(onScrollListener);
    }

    /**
     * Disabling also stops a running spinner; while disabled, the scroll listener leaves the
     * layout's enabled state alone.
     */
    public void enableProgress(boolean enable) {
        swipeRefreshEnabled = enable;
        swipeLayout.setEnabled(enable);
        if (!swipeRefreshEnabled) {
            cancelRefresh();
        }
    }

    public void cancelRefresh() {
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
    }

    protected void setUpSwipeRefreshLayout() {
        if (swipeLayout != null) {
            swipeLayout.setOnClickListener(view -> {
            });
            swipeLayout.setColorSchemeResources(
                R.color.progress_circle_color_blue, R.color.progress_circle_color_blue);
            swipeLayout.setOnRefreshListener(this);
        }
    }

    @Override
    public void onRefresh() {
        // A false result means no refresh was started, so the spinner stops at once;
        // setSwipeLayout must have run before a pull, since the callback is not null-checked.
        if (!swipeRefreshCb.onRefresh()) {
            cancelRefresh();
        }
    }

    protected AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view,
                             int firstVisibleItem,
                             int visibleItemCount,
                             int totalItemCount) {
            if (!swipeRefreshEnabled) {
                return;
            }
            // Pull is enabled only when the first row is shown and its top edge is not above the
            // list. Example: firstVisibleItem 0 with a top of -12 disables it, and a list with no
            // children counts as top 0.
            int topRowVerticalPosition = (listView == null || listView.getChildCount() == 0) ?
                0 : listView.getChildAt(0).getTop();
            swipeLayout.setEnabled(firstVisibleItem == 0 && topRowVerticalPosition >= 0);
        }
    };
}
