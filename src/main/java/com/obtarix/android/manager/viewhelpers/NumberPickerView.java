package com.obtarix.android.manager.viewhelpers;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * A number picker that shows a list of strings and reports value changes with itself as the
 * source.
 */
public class NumberPickerView extends NumberPicker {

    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    public NumberPickerView(Context context) {
        super(context);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnValueChangedListener(final OnValueChangeListener listener) {
        super.setOnValueChangedListener(listener == null ? null
                : (picker, oldVal, newVal) -> listener.onValueChange(NumberPickerView.this, oldVal, newVal));
    }

    /**
     * @return the displayed string of the current value, or the value itself when no strings are set.
     */
    public String getContentByCurrValue() {
        String[] displayed = getDisplayedValues();
        if (displayed == null) {
            return Integer.toString(getValue());
        }
        return displayed[getValue() - getMinValue()];
    }
}
