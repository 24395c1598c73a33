package com.obtarix.android.manager.viewhelpers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.JavaUtils;

import javax.inject.Inject;

/**
 * An edit text that shows a clear icon at its end while it holds text; tapping the icon empties
 * the field.
 */
public class ClearableEditText extends AppCompatEditText {

    @Inject
    protected BaseUtils baseUtils;

    private Drawable clearIcon;

    public ClearableEditText(Context context) {
        super(context);
        init(context);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        if (!isInEditMode()) {
            JavaUtils.inject(this);
        }
        clearIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        if (clearIcon != null) {
            clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        }
        addTextChangedListener(new JavaUtils.TextWatcherHelper() {
            @Override
            public void afterTextChanged(Editable editable) {
                showClearIcon(editable.length() > 0);
            }
        });
        showClearIcon(getText() != null && getText().length() > 0);
    }

    private void showClearIcon(boolean show) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(drawables[0], drawables[1], show ? clearIcon : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawablesRelative()[2];
        boolean rtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && (rtl ? event.getX() <= getPaddingLeft() + end.getBounds().width()
                        : event.getX() >= getWidth() - getPaddingRight() - end.getBounds().width())) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
