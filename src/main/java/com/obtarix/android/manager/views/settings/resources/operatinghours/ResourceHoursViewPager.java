package com.obtarix.android.manager.views.settings.resources.operatinghours;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of a staff member's week of hours (one page a day). Swiping between days can be
 * turned off while cards are being selected or edited.
 */
public class ResourceHoursViewPager extends ViewPager {

    private boolean pagingEnabled = true;

    public ResourceHoursViewPager(Context context) {
        super(context);
    }

    public ResourceHoursViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }
}
