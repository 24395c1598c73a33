/*
 * Makes the CompoundButton children of a GridLayout mutually exclusive. addView gives each button
 * an id and a shared listener, and every check-on event goes through setCheckedId, which records
 * the id and unchecks all other buttons. The protectFromCheckedChange flag is raised while the
 * group changes buttons itself, so their listener calls are ignored. Only direct children are
 * tracked.
 */
package com.obtarix.android.manager.viewhelpers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.GridLayout;

/**
 * A grid of radio buttons of which at most one is checked, like a RadioGroup laid out as a grid.
 */
public class RadioGridGroup extends GridLayout {

    /**
     * View.NO_ID until a button is checked; check(View.NO_ID) sets it back and unchecks every
     * button.
     */
    private int checkedId = View.NO_ID;
    private boolean protectFromCheckedChange;

    private final CompoundButton.OnCheckedChangeListener childListener = (button, isChecked) -> {
        // Uncheck events are ignored, so unchecking the checked button by hand leaves checkedId
        // unchanged.
        if (protectFromCheckedChange || !isChecked) {
            return;
        }
        setCheckedId(button.getId());
    };

    public RadioGridGroup(Context context) {
        super(context);
    }

    public RadioGridGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof CompoundButton) {
            CompoundButton button = (CompoundButton) child;
            // Buttons without an id get a fresh one, because exclusivity is tracked by id.
            if (button.getId() == View.NO_ID) {
                button.setId(View.generateViewId());
            }
            // A button that is added already checked becomes the checked one and unchecks the
            // buttons added before it.
            if (button.isChecked()) {
                setCheckedId(button.getId());
            }
            button.setOnCheckedChangeListener(childListener);
        }
        super.addView(child, index, params);
    }

    /**
     * Checks the button with the given id and unchecks the others.
     */
    public void check(int id) {
        // Checking the current id again does nothing, while NO_ID always goes through so that it
        // can clear.
        if (id != View.NO_ID && id == checkedId) {
            return;
        }
        setCheckedId(id);
        View view = findViewById(id);
        if (view instanceof CompoundButton) {
            // The flag stops the listener from running setCheckedId a second time for a state that
            // is already recorded.
            protectFromCheckedChange = true;
            ((CompoundButton) view).setChecked(true);
            protectFromCheckedChange = false;
        }
    }

    /**
     * @return the id of the checked button, or View.NO_ID when none is checked.
     */
    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    private void setCheckedId(int id) {
        checkedId = id;
        protectFromCheckedChange = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CompoundButton && child.getId() != id) {
                ((CompoundButton) child).setChecked(false);
            }
        }
        protectFromCheckedChange = false;
    }
}
