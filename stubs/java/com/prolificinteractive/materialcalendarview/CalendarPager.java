// Stand-in for Material CalendarView 2.x as this app was built on (androidx, ThreeTen; Maven Central
// serves only 1.4.3, built on the old support library):
// holds the page of the shown week or month.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.widget.FrameLayout;

class CalendarPager extends FrameLayout {

    CalendarPager(Context context) {
        super(context);
    }

    void showPage(CalendarPagerView page) {
        removeAllViews();
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
