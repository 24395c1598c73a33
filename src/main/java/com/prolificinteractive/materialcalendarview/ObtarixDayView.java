/*
 * A day cell for the month calendar that takes its size from ObtarixHelper and draws today's
 * selection in a fixed purple.
 */
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.obtarix.android.manager.R;

public class ObtarixDayView extends DayView {
    public ObtarixDayView(Context context, CalendarDay day) {
        super(context, day);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the size part of the width spec is used; the height is always the helper's day tile
        // height, whatever the parent offers.
        final int width = View.MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(
            ObtarixHelper.INSTANCE.getDayViewWidthSize(width),
            ObtarixHelper.INSTANCE.getDayTileHeight());
    }

    @Override public void setSelectionColor(int color) {
        // With a date set, today's cell always gets the purple colour and any other day gets the
        // colour passed in. With no date, the colour passed in is used.
        if(date!= null) {
            selectionColor = date.equals(CalendarDay.today())
                ? ContextCompat.getColor(getContext(), R.color.purple)
                : color;
        } else this.selectionColor = color;
        // The background is rebuilt so the new colour shows at once.
        regenerateBackground();
    }
}
