package com.obtarix.android.manager.settingsb;

import android.os.Bundle;
import android.view.View;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.flow.Flow;
import com.obtarix.android.base.utils.Constants;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;

import toothpick.Toothpick;

/**
 * What the settings-b job tests share: signing in as a person would, opening a screen on the app's
 * own flow, and reading what the screen on top is.
 */
final class SettingsbJobs {
    private SettingsbJobs() {
    }

    /** Launches the app and signs in through the login screen; screens are then opened on top. */
    static AppDriver signedIn() throws Exception {
        AppDriver app = new AppDriver();
        app.launch(null);
        app.type("edtText1", BackendRule.EMAIL);
        app.type("edtText2", BackendRule.PASSWORD);
        app.tap("btnMain");
        return app;
    }

    /** Lets the app run until the screen shows the text, for at most about ten seconds. */
    static String waitFor(AppDriver app, String text) {
        String now = app.describe();
        for (int i = 0; i < 20 && !now.contains(text); i++) {
            app.settle(500);
            now = app.describe();
        }
        return now;
    }

    static Flow flow() {
        return Toothpick.openScope(Constants.APP_SCOPE).getInstance(Flow.class);
    }

    static RequestManager requestManager() {
        return Toothpick.openScope(Constants.APP_SCOPE).getInstance(RequestManager.class);
    }

    /** Pushes a screen on the app's flow, as the settings list does. */
    static void open(AppDriver app, Class<? extends BaseController> clazz, Bundle bundle) {
        flow().create().clazz(clazz).bundle(bundle == null ? new Bundle() : bundle).goForward();
        app.settle(3000);
    }

    /** Simple name of the screen on top, e.g. "ReviewSettings". */
    static String screen() {
        BaseController curr = flow().getCurrView();
        return curr == null ? null : curr.getClass().getSimpleName();
    }

    static boolean checked(AppDriver app, String idName) {
        View v = app.find(idName);
        return ((android.widget.CompoundButton) v).isChecked();
    }
}
