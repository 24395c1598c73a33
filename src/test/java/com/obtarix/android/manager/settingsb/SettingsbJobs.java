package com.obtarix.android.manager.settingsb;

import android.view.View;

import com.obtarix.android.base.utils.Constants;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.start.AppDriver;

import toothpick.Toothpick;

/**
 * What the settings-b job tests share: signing in as a person would, opening a screen on the app's
 * own flow, and reading what the screen on top is.
 */
final class SettingsbJobs {
    private SettingsbJobs() {
    }

    static RequestManager requestManager() {
        return Toothpick.openScope(Constants.APP_SCOPE).getInstance(RequestManager.class);
    }

    static boolean checked(AppDriver app, String idName) {
        View v = app.find(idName);
        return ((android.widget.CompoundButton) v).isChecked();
    }
}
