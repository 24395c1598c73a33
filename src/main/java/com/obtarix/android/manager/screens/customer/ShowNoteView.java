/*
 * Read-only note screen that reuses BaseNoteView with its own layout; its OK button calls goBack()
 * with no arguments.
 */
package com.obtarix.android.manager.screens.customer;

import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;

import com.obtarix.android.manager.R;

public class ShowNoteView extends BaseNoteView {

    private static final String TAG = "ShowNoteView";

    @BindView(R.id.okButton)
    protected Button okButton;

    public ShowNoteView() {
        this(null);
    }

    public ShowNoteView(Bundle args) {
        super(args);
    }

    @Override
    public void onViewAttached() {
        crashData.crumb(TAG, "onCreate");

        super.onViewAttached();

        // okButton is bound by id, so view_show_note must contain okButton for this listener to
        // attach.
        okButton.setOnClickListener(v -> goBack());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_show_note;
    }

}
