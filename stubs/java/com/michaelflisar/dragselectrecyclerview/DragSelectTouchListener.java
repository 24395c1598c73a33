// Stand-in for DragSelectRecyclerView (com.michaelflisar.dragselectrecyclerview, not served by
// Maven Central): a RecyclerView touch listener that, once startDragSelection is called (on a long
// press), follows the finger over the list and reports the range from the first item to the item
// under the finger: items entering the range are reported selected, items leaving it unselected.
// Lifting the finger ends the selection.
package com.michaelflisar.dragselectrecyclerview;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Follows a drag begun by startDragSelection and reports each item entering or leaving the range
 * from the start item to the item under the finger; unlike the library's listener, it never
 * scrolls the list when the finger nears the top or bottom edge.
 */
public class DragSelectTouchListener implements RecyclerView.OnItemTouchListener {
    public interface OnDragSelectListener {
        void onSelectChange(int start, int end, boolean isSelected);
    }

    public interface OnAdvancedDragSelectListener extends OnDragSelectListener {
        void onSelectionStarted(int start);

        void onSelectionFinished(int end);
    }

    private OnDragSelectListener selectListener;
    private boolean active;
    private int start = RecyclerView.NO_POSITION;
    private int end = RecyclerView.NO_POSITION;
    private int lastStart = RecyclerView.NO_POSITION;
    private int lastEnd = RecyclerView.NO_POSITION;

    public DragSelectTouchListener withSelectListener(OnDragSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    public void startDragSelection(int position) {
        active = true;
        start = end = lastStart = lastEnd = position;
        if (selectListener instanceof OnAdvancedDragSelectListener) {
            ((OnAdvancedDragSelectListener) selectListener).onSelectionStarted(position);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (!active || rv.getAdapter() == null || rv.getAdapter().getItemCount() == 0) return false;
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                || action == MotionEvent.ACTION_POINTER_UP) {
            finish();
            return false;
        }
        return true;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (!active) return;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                if (child == null) return;
                int position = rv.getChildAdapterPosition(child);
                if (position != RecyclerView.NO_POSITION && position != end) {
                    end = position;
                    notifyRangeChange();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP:
                finish();
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private void notifyRangeChange() {
        if (selectListener == null) return;
        int newStart = Math.min(start, end);
        int newEnd = Math.max(start, end);
        int from = Math.min(newStart, lastStart);
        int to = Math.max(newEnd, lastEnd);
        for (int i = from; i <= to; i++) {
            boolean wasIn = i >= lastStart && i <= lastEnd;
            boolean isIn = i >= newStart && i <= newEnd;
            if (wasIn != isIn) selectListener.onSelectChange(i, i, isIn);
        }
        lastStart = newStart;
        lastEnd = newEnd;
    }

    private void finish() {
        if (!active) return;
        active = false;
        if (selectListener instanceof OnAdvancedDragSelectListener) {
            ((OnAdvancedDragSelectListener) selectListener).onSelectionFinished(end);
        }
        start = end = lastStart = lastEnd = RecyclerView.NO_POSITION;
    }
}
