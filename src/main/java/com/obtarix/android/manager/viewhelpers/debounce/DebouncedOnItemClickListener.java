package com.obtarix.android.manager.viewhelpers.debounce;

import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

/**
 * Item click listener that ignores a click coming within a short time of the previous one, so a
 * double tap opens one screen only.
 */
public abstract class DebouncedOnItemClickListener implements AdapterView.OnItemClickListener {
    private static final long MINIMUM_INTERVAL_MS = 1000;

    private long lastClickTime;

    public abstract void onDebouncedItemClick(AdapterView<?> parent, View view, int position, long id);

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long now = SystemClock.uptimeMillis();
        if (lastClickTime != 0 && now - lastClickTime < MINIMUM_INTERVAL_MS) {
            return;
        }
        lastClickTime = now;
        onDebouncedItemClick(parent, view, position, id);
    }
}
