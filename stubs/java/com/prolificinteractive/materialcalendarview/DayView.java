// Stand-in for Material CalendarView 2.x as this app was built on (androidx, ThreeTen; Maven Central
// serves only 1.4.3, built on the old support library):
// one day tile: its number, checked when it is the selected day, drawn on a circle of the
// selection colour.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import com.prolificinteractive.materialcalendarview.format.DateFormatDayFormatter;

public class DayView extends AppCompatCheckedTextView {

    CalendarDay date;
    int selectionColor = Color.GRAY;

    public DayView(Context context, CalendarDay day) {
        super(context);
        setGravity(Gravity.CENTER);
        setDay(day);
        regenerateBackground();
    }

    public void setDay(CalendarDay date) {
        this.date = date;
        setText(new DateFormatDayFormatter().format(date));
    }

    public CalendarDay getDate() {
        return date;
    }

    public void setSelectionColor(int color) {
        this.selectionColor = color;
        regenerateBackground();
    }

    /** a circle of the selection colour behind the checked (selected) day */
    void regenerateBackground() {
        final GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(selectionColor);
        final StateListDrawable background = new StateListDrawable();
        background.addState(new int[] {android.R.attr.state_checked}, circle);
        background.addState(new int[] {}, new GradientDrawable());
        setBackground(background);
    }
}
