/*
 * Main access-rights screen, where an email address and an on/off switch decide whether access
 * rights are saved or deleted. It builds on BaseAccessRightsView: the inherited switch drives
 * showEnabled, which enables the email field and the link to additional rights, and onViewResume
 * refills the form from viewLogic. The done action saves through the base class when the switch is
 * on and deletes the rights otherwise. The additional-rights link saves first and then opens
 * AddlRightsView.
 */
package com.obtarix.android.manager.screens.settings.accessrights;

import android.os.Bundle;
import android.text.Editable;
import android.widget.TextView;

import butterknife.BindView;

import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.viewhelpers.CenteredTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;

public class AccessRightsMainView extends BaseAccessRightsView
{
    // region Private Static Fields
    private static final String TAG = AccessRightsMainView.class.getSimpleName();
    // endregion Private Static Fields

    // region Butter Knife Fields
    @BindView(R.id.layoutEmail)
    protected CenteredTextInputLayout   layoutEmail;
    @BindView(R.id.edtEmail)
    protected TextInputEditText         edtEmail;
    @BindView(R.id.txtArMainNote)
    protected TextView                  txtArMainNote;
    @BindView(R.id.txtAddlAccessRights)
    protected TextView                  txtAddlAccessRights;
    // endregion Butter Knife Fields

    public AccessRightsMainView()
    {
        this(null);
    }
    public AccessRightsMainView(Bundle bundle)
    {
        super(bundle);
    }

    // region BaseAccessRightsView Overrides
    @Override
    protected void bindViewsToIntents()
    {
        // The base call must come first because it looks up switchEnable and registers the
        // checked-change listener that leads to showEnabled.
        super.bindViewsToIntents();
        add2Disp(RxView.clicks(txtAddlAccessRights).subscribe( __-> this.onAddlAccessRightsClick()));
        edtEmail.addTextChangedListener(new JavaUtils.TextWatcherHelper()
        {
            @Override
            public void afterTextChanged(Editable s)
            {
                AccessRightsMainView.this.onEmailTextChanged();
            }
        });
    }
    @Override
    public String getTitle()
    {
        return this.getContext().getString(R.string.ar_main_title);
    }
    @Override
    public int getLayoutRes() { return R.layout.view_access_rights_main; }
    @Override
    protected void onViewResume()
    {
        super.onViewResume();
        this.populateUi();
    }
    @Override
    protected String getEmailAddress()
    {
        return edtEmail.getText().toString();
    }
    @Override
    protected List<String> getRightsList()
    {
        // Passes true when the switch is off, and false when it is on.
        return viewLogic.getMainAccessRightsList(!switchEnable.isChecked());
    }
    @Override
    protected void showEnabled(boolean enable)
    {
        super.showEnabled(enable);

        edtEmail.setEnabled(enable);
        // The link needs both an enabled form and a non-empty email; e.g. enable=true with an
        // empty email leaves it disabled.
        txtAddlAccessRights.setEnabled(enable && JavaUtils.isNotEmpty(this.getEmailAddress()));
    }
    @Override /* Package */ void onDoneClick()
    {
        if (switchEnable.isChecked())
        {
            super.onDoneClick();
            return;
        }

        viewLogic.deleteAccessRights(() -> this.goBack());
    }
    // endregion BaseAccessRightsView Overrides

    // region Private Methods
    private void populateUi()
    {
        // Existing rights from viewLogic mean the feature counts as enabled, and only then is the
        // stored email shown.
        boolean isEnabled = viewLogic.getAccessRights() != null;
        if (isEnabled)
        {
            edtEmail.setText(viewLogic.getEmailAddress());
        }

        txtArMainNote.setText(baseUtils.fromHtml(this.getResources().getText(R.string.ar_main_note)));

        // Set last so that, when the state changes, onCheckedChanged runs showEnabled with the
        // email already filled in.
        switchEnable.setChecked(isEnabled);
    }
    private void onEmailTextChanged()
    {
        txtAddlAccessRights.setEnabled(JavaUtils.isNotEmpty(this.getEmailAddress()));
    }
    private void onAddlAccessRightsClick()
    {
        this.saveAccessRights(() -> viewLogic.gotoScreen(AddlRightsView.class));
    }
    // endregion Private Methods

}
