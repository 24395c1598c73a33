package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.obtarix.android.manager.R;
import com.prolificinteractive.materialcalendarview.format.DateFormatDayFormatter;

public class ObtarixDayView extends DayView {
    public ObtarixDayView(Context context, CalendarDay day) {
        super(context, day);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = View.MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(
            ObtarixHelper.INSTANCE.getDayViewWidthSize(width),
            ObtarixHelper.INSTANCE.getDayTileHeight());
    }

    @Override public void setSelectionColor(int color) {
        if(date!= null) {
            final DateFormatDayFormatter dateFormatDayFormatter = new DateFormatDayFormatter();
            final String today = dateFormatDayFormatter.format(CalendarDay.today());
            final String current = dateFormatDayFormatter.format(date);
            selectionColor = current.equals(today)
                ? ContextCompat.getColor(getContext(), R.color.purple)
                : color;
        } else this.selectionColor = color;
        regenerateBackground();
    }
}
