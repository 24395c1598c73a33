/*
 * Shared screen for one permission area, made of an enable switch and a view/modify radio pair.
 * Subclasses supply the rights keys and labels. Attaching disables the radios, and each resume
 * re-reads the current rights through populateUi to check the matching radio. getRightsList turns
 * the switch and radio states back into rights strings through the view logic.
 */
package com.obtarix.android.manager.screens.settings.accessrights;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.obtarix.android.manager.R;

import java.util.List;

public abstract class SpecificRightsBaseView extends BaseAccessRightsView {

    private static final String TAG = SpecificRightsBaseView.class.getSimpleName();

    public SpecificRightsBaseView() {
        this(null);
    }

    public SpecificRightsBaseView(Bundle extras) {
        super(extras);
    }

    @BindView(R.id.txtEnable) protected TextView txtEnable;
    @BindView(R.id.rdoGroup) protected RadioGroup rdoGroup;
    @BindView(R.id.rdoView) protected RadioButton rdoView;
    @BindView(R.id.rdoModify) protected RadioButton rdoModify;


    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        // The radios start disabled and stay so until populateUi finds existing view or modify
        // rights.
        showEnabled(false);
    }

    @Override
    protected void onViewResume() {
        super.onViewResume();
        // Runs on every resume, not only the first, so the controls are re-synced from the view
        // logic each time the screen returns.
        populateUi();
    }

    /**
     * Takes string resource ids rather than text. It needs the bound views, which is why
     * subclasses call it after super.onViewAttached.
     */
    void setUiTxt(int switchUiTxt, int viewAccessUiTxt, int modifyAccessUiTxt) {
        txtEnable.setText(switchUiTxt);
        rdoView.setText(viewAccessUiTxt);
        rdoModify.setText(modifyAccessUiTxt);
    }

    @Override
    protected List<String> getRightsList() {
        return viewLogic.getSpecificRightsList(
                switchEnable.isChecked(),
                rdoView.isChecked(),
                rdoModify.isChecked());
    }

    @Override
    protected void showEnabled(boolean show) {
        super.showEnabled(show);

        // Each child is toggled rather than the group itself, so every radio button follows the
        // enabled state.
        for (int i = 0; i < rdoGroup.getChildCount(); i++) {
            rdoGroup.getChildAt(i).setEnabled(show);
        }
    }

    protected void populateUi() {

        boolean showEnabled = false;
        // View rights are checked first, so if both keys are present the view option is selected.
        // With neither key, no radio is changed and the radios are disabled.
        if (viewLogic.containsViewRights()) {
            rdoGroup.check(rdoView.getId());
            showEnabled = true;
        } else if (viewLogic.containsModifyRights()) {
            rdoGroup.check(rdoModify.getId());
            showEnabled = true;
        }

        showEnabled(showEnabled);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_specific_access_rights;
    }
}
