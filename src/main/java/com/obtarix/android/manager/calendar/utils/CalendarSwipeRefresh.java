/*
 * SwipeRefreshLayout subclass that sits between the layout and a caller's refresh listener.
 * Registering a listener stores it, applies the purple colour scheme and installs this object as
 * the layout's listener, so each refresh is forwarded through onRefresh.
 */
package com.obtarix.android.manager.calendar.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obtarix.android.manager.R;

public class CalendarSwipeRefresh extends SwipeRefreshLayout
    implements SwipeRefreshLayout.OnChildScrollUpCallback,
    SwipeRefreshLayout.OnRefreshListener {

  private SwipeRefreshLayout.OnRefreshListener onRefreshListener;

  public CalendarSwipeRefresh(Context context) {
    super(context);
  }

  public CalendarSwipeRefresh(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
    this.onRefreshListener = onRefreshListener;
    super.setColorSchemeResources(R.color.purple);
    super.setOnRefreshListener(this);
  }

  @Override public void onRefresh() {
    this.onRefreshListener.onRefresh();
  }

  /**
   * If this object is installed as the layout's child scroll-up callback, this true answer means a
   * pull gesture never starts a refresh.
   */
  @Override public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, @Nullable View child) {
    return true;
  }
}
