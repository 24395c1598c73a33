/*
 * Keeps the header of the topmost visible section drawn over a sectioned list. The view registers
 * itself as the list's own scroll listener. Each scroll finds the section of the first visible
 * row, has the adapter build or rebind that section's header, and works out how far the next
 * header pushes it up. The header is never a child view: measureHeader sizes it by hand and
 * dispatchDraw paints it over the rows at that offset.
 */
package com.obtarix.android.manager.adapters;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * List view whose adapter groups rows into sections, each starting with a header row; the header
 * of the section at the top stays pinned while its rows scroll under it.
 */
public class PinnedHeaderListView extends ListView implements AbsListView.OnScrollListener {

  /**
   * An adapter whose rows are sections with a header row each.
   */
  public interface PinnedSectionedHeaderAdapter extends ListAdapter {
    boolean isSectionHeader(int position);

    int getSectionForPosition(int position);

    View getSectionHeaderView(int section, View convertView, ViewGroup parent);
  }

  private OnScrollListener onScrollListener;
  private PinnedSectionedHeaderAdapter adapter;
  private View currentHeader;
  private int currentSection = -1;
  /**
   * Zero or negative: how far above the list top the pinned header is drawn.
   */
  private float headerOffset;

  public PinnedHeaderListView(Context context) {
    super(context);
    // Goes to the superclass directly, because the overridden setOnScrollListener only stores the
    // listener and would never register this view.
    super.setOnScrollListener(this);
  }

  public PinnedHeaderListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    super.setOnScrollListener(this);
  }

  public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    super.setOnScrollListener(this);
  }

  @Override public void setAdapter(ListAdapter adapter) {
    // Any other adapter leaves this null, which turns pinning off because onScroll then clears the
    // header.
    this.adapter = adapter instanceof PinnedSectionedHeaderAdapter ? (PinnedSectionedHeaderAdapter) adapter : null;
    currentHeader = null;
    currentSection = -1;
    super.setAdapter(adapter);
  }

  /**
   * The caller's listener is kept and told of every scroll, after the pinned header is updated.
   */
  @Override public void setOnScrollListener(OnScrollListener l) {
    onScrollListener = l;
  }

  @Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    if (onScrollListener != null) {
      onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }
    // There is also no header without a sectioned adapter, with no rows, or with nothing visible.
    if (adapter == null || adapter.getCount() == 0 || visibleItemCount == 0
        || (firstVisibleItem == 0 && getChildAt(0) != null && getChildAt(0).getTop() >= 0)) {
      // the first header is in place already
      currentHeader = null;
      headerOffset = 0;
      invalidate();
      return;
    }
    final int section = adapter.getSectionForPosition(firstVisibleItem);
    if (currentHeader == null || section != currentSection) {
      // Passes the current header as the view to reuse, so the adapter can rebind it in place
      // instead of building a new one.
      currentHeader = adapter.getSectionHeaderView(section, currentHeader, this);
      measureHeader(currentHeader);
      currentSection = section;
    }
    headerOffset = 0;
    // the next section's header pushes the pinned one up
    for (int i = firstVisibleItem; i < firstVisibleItem + visibleItemCount; i++) {
      // Skips the top row, whose header is the pinned one. Only the first later header is checked,
      // then the loop stops.
      if (adapter.isSectionHeader(i) && i != firstVisibleItem) {
        final View next = getChildAt(i - firstVisibleItem);
        // Example: header height 48 and next header top 30 give offset -18, so the pinned header
        // slides 18 pixels up. A next header at 48 or lower leaves the offset at 0.
        if (next != null && next.getTop() < currentHeader.getMeasuredHeight()) {
          headerOffset = next.getTop() - currentHeader.getMeasuredHeight();
        }
        break;
      }
    }
    invalidate();
  }

  @Override public void onScrollStateChanged(AbsListView view, int scrollState) {
    if (onScrollListener != null) {
      onScrollListener.onScrollStateChanged(view, scrollState);
    }
  }

  @Override protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    if (currentHeader == null) return;
    final int saveCount = canvas.save();
    canvas.translate(0, headerOffset);
    canvas.clipRect(0, 0, getWidth(), currentHeader.getMeasuredHeight());
    currentHeader.draw(canvas);
    canvas.restoreToCount(saveCount);
  }

  private void measureHeader(View header) {
    // Width is fixed to the list's inner width and height is left free, so the header takes its
    // natural height. It is laid out at the origin because dispatchDraw positions it with a
    // translate.
    final int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
    final int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    header.measure(widthSpec, heightSpec);
    header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
  }
}
