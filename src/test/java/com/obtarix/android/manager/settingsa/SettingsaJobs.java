package com.obtarix.android.manager.settingsa;

import com.obtarix.android.base.base.BaseViewLogic;
import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;

/**
 * What the settings-a job tests share: signing in as a person would, opening a settings screen on
 * the app's own flow (directly or through its view logic, as the settings list does) and reading
 * which screen is on top.
 */
final class SettingsaJobs {
    private SettingsaJobs() {
    }

    /**
     * Launches the app and signs in through the login screen; screens are then pushed on the flow
     * (the calendar behind the intro slides is not opened).
     */
    static AppDriver signedIn() throws Exception {
        AppDriver app = new AppDriver();
        app.launch(null);
        app.type("edtText1", BackendRule.EMAIL);
        app.type("edtText2", BackendRule.PASSWORD);
        app.tap("btnMain");
        return app;
    }

    /** Lets a view logic load what it needs and open its screen. */
    static void launch(AppDriver app, BaseViewLogic viewLogic) {
        viewLogic.createView().subscribe(opened -> { }, Throwable::printStackTrace);
        app.settle(3000);
    }
}
