package com.obtarix.android.manager.calendar.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * View pager that pages "without end" both ways: with an {@link InfinitePagerAdapter} item 0 is
 * placed far from the start (real count * 100), and {@link #setCurrentItem(int)} takes an item
 * relative to that start page.
 */
public class InfiniteViewPager extends ViewPager {

  /**
   * Asked before a touch is handled: while it reports dragging, the pager does not page.
   */
  public interface InfiniteViewPagerCb {
    boolean isDragging();
  }

  private InfiniteViewPagerCb infiniteViewPagerCb;

  public InfiniteViewPager(Context context) {
    super(context);
  }

  public InfiniteViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setInfiniteViewPagerCb(InfiniteViewPagerCb infiniteViewPagerCb) {
    this.infiniteViewPagerCb = infiniteViewPagerCb;
  }

  @Override public void setAdapter(PagerAdapter adapter) {
    super.setAdapter(adapter);
    // start on the offset page so that there is room to page back
    setCurrentItem(0);
  }

  @Override public void setCurrentItem(int item) {
    setCurrentItem(item, false);
  }

  @Override public void setCurrentItem(int item, boolean smoothScroll) {
    PagerAdapter adapter = getAdapter();
    if (adapter == null || adapter.getCount() == 0) {
      super.setCurrentItem(item, smoothScroll);
      return;
    }
    super.setCurrentItem(getOffsetAmount() + (item % adapter.getCount()), smoothScroll);
  }

  @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (isDragging()) return false;
    return super.onInterceptTouchEvent(ev);
  }

  @Override public boolean onTouchEvent(MotionEvent ev) {
    if (isDragging()) return false;
    return super.onTouchEvent(ev);
  }

  private boolean isDragging() {
    return infiniteViewPagerCb != null && infiniteViewPagerCb.isDragging();
  }

  private int getOffsetAmount() {
    PagerAdapter adapter = getAdapter();
    if (adapter instanceof InfinitePagerAdapter) {
      // 100 cycles of the real count before the start page
      return ((InfinitePagerAdapter) adapter).getRealCount() * 100;
    }
    return 0;
  }
}
