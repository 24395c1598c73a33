/*
 * Holds calendar sizing shared by day views and layout code in a single enum instance, so its
 * settings are visible everywhere in the process. Tile heights come from an optional callback, or
 * from fixed defaults when none is set. marginLeft shrinks each day cell's width, and
 * getCalendarHeight derives the total height from the number of day views in the first page view
 * it finds.
 */
package com.prolificinteractive.materialcalendarview;

import android.view.View;

public enum ObtarixHelper {
    INSTANCE;

    public static final String TAG = ObtarixHelper.class.getSimpleName();
    public static final int MONTH_VIEW_DEFAULT_WEEK_TILE_HEIGHT_PORT = 70;
    public static final int MONTH_VIEW_DEFAULT_WEEK_TILE_HEIGHT_LAND = 70;
    public static final int MONTH_VIEW_DEFAULT_DAY_TILE_HEIGHT_PORT = 80;
    public static final int MONTH_VIEW_DEFAULT_DAY_TILE_HEIGHT_LAND = 60;

    /**
     * Mutable shared state: whatever was set last applies to every caller, and a null callback
     * means the default heights are used.
     */
    private MCVCallback mcvCallback;
    private int marginLeft;

    public void setMcvCallback(MCVCallback mcvCallback) {
        this.mcvCallback = mcvCallback;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public int getWeekTileHeight() {
        // Without a callback, the portrait defaults are returned.
        return mcvCallback != null ? mcvCallback.getWeekTileHeight() : MONTH_VIEW_DEFAULT_WEEK_TILE_HEIGHT_PORT;
    }
    public int getDayTileHeight() {
        return mcvCallback != null ? mcvCallback.getDayTileHeight() : MONTH_VIEW_DEFAULT_DAY_TILE_HEIGHT_PORT;
    }

    /**
     * The walk stops at the first CalendarPagerView inside the first CalendarPager. The day tile
     * height is multiplied before dividing by seven: with a header of 70, a tile of 80 and 42 day
     * views, this gives 70 + 3360/7 = 550.
     */
    public int getCalendarHeight(MaterialCalendarView view) {
        int headerTileHeight = getWeekTileHeight();
        int dayTileHeight = getDayTileHeight();
        for(int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            if(child != null && child instanceof  CalendarPager) {
                CalendarPager calendarPager = (CalendarPager) child;
                for(int i1 = 0; i1< calendarPager.getChildCount(); i1++) {
                    View child1 = calendarPager.getChildAt(i1);
                    if(child1 != null &&  child1 instanceof  CalendarPagerView) {
                        CalendarPagerView  calendarPagerView = (CalendarPagerView) child1;
                        int count = calendarPagerView.getDayViewCount();
                        return headerTileHeight + dayTileHeight * count / 7;
                    }
                }
            }
        }
        // If no page view is found, the height falls back to the header plus one row.
        return headerTileHeight + dayTileHeight;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public int getDayViewWidthSize(int width) {
        // The margin is spread over seven columns. A width of 100 and a margin of 14 gives (700 -
        // 14)/7 = 98. A margin of zero or less keeps the full width.
        return marginLeft <= 0 ? width : (width*7 - marginLeft)/7;
    }
    public interface MCVCallback {
        int getWeekTileHeight();
        int getDayTileHeight();
    }
}
