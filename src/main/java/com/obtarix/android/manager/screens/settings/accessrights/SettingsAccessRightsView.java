/*
 * Configures the specific-rights screen for settings access. The constructor passes keys for one's
 * own settings and for all settings, in the same view-then-modify positions the other screens use.
 * onViewAttached and getTitle apply the settings strings.
 */
package com.obtarix.android.manager.screens.settings.accessrights;

import android.os.Bundle;

import com.obtarix.android.manager.R;

public class SettingsAccessRightsView extends SpecificRightsBaseView {

    private static final String TAG = SettingsAccessRightsView.class.getSimpleName();

    public SettingsAccessRightsView() {
        this(null);
    }

    public SettingsAccessRightsView(Bundle extras) {
        super(extras);
        viewLogic.setSpecificAccessStrings("accessselfsettings", "accessallsettings");
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();

        setUiTxt(R.string.settings_access_rights_enable,
                R.string.settings_access_rights_rdoView,
                R.string.settings_access_rights_rdoModify);

    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.addl_access_settings);
    }
}
