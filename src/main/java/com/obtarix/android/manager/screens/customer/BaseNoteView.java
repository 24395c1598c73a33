/*
 * Base screen for showing or entering a customer note. initArguments reads the customer, note text
 * and note date from the bundle. onViewAttached then fills the note and date fields and, for a new
 * note, focuses the text and raises the keyboard. The title is the customer's full name, or null
 * if no customer was passed.
 */
package com.obtarix.android.manager.screens.customer;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.utils.TimeUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.models.customers.CustomerModel;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public abstract class BaseNoteView extends BaseController {
    private static final String TAG = BaseNoteView.class.getSimpleName();

    @BindView(R.id.dateText) protected TextView dateText;
    @BindView(R.id.noteText) protected TextView noteText;

    protected CustomerModel customer;
    protected String note = null;
    protected String date = null;

    public BaseNoteView(Bundle args) {
        super(args);
    }

    public BaseNoteView() {
        this(null);
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();

        // Resize mode lets the window shrink when the keyboard opens, so the note field stays
        // visible.
        activityHelper.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // A null note counts as a new note. The field takes focus, and the keyboard is shown 200
        // ms later instead of at once.
        if (this.note == null) {
            noteText.requestFocus();
            noteText.postDelayed(() -> {
                InputMethodManager imm = (InputMethodManager)
                        activityHelper.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(noteText, 0);
            }, 200);
        }

        Date noteDate = null;
        try {
            // A stored date is parsed as UTC. Without one, the current time in TimeUtils.tz is
            // shown instead. A parse failure is logged through crashData.
            if (this.date != null) {
                noteDate = TimeUtils.dateFormatUtc.parse(this.date);
            } else {
                noteDate = Calendar.getInstance(TimeUtils.tz).getTime();
            }
        } catch (ParseException e) {
            crashData.e(TAG, "init", e);
        }

        noteText.setText(this.note);
        dateText.setText(TimeUtils.displayDateFormat2.format(noteDate));
    }

    @Override
    protected void initArguments () {
        Bundle args = getBundle();

        // The customer is assigned only when the bundle carries one. Otherwise the field keeps its
        // previous value and getTitle may return null.
        Object customerArg = baseUtils.getParcelable(args, "BUNDLE_PARAM_CUSTOMER");
        if (customerArg != null) {
            this.customer = (CustomerModel) customerArg;
        }

        this.note = args.getString("BUNDLE_PARAM_NOTE");
        this.date = args.getString("BUNDLE_PARAM_NOTE_DATE");
    }

    @Override
    public String getTitle() {
        return (this.customer != null) ? this.customer.getFullname() : null;
    }
}
