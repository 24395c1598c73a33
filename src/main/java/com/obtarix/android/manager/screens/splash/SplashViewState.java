/*
 * Defines the splash screen's states as empty nested subclasses of SplashViewState; none carries
 * any fields, so a state is told apart only by its class.
 */
package com.obtarix.android.manager.screens.splash;

import com.obtarix.android.base.base.BaseViewState;

public abstract class SplashViewState extends BaseViewState {
    private static final String TAG = "SplashViewState";

    static final class InitialState extends SplashViewState {
    }

    static final class ShowLatestVersionDialog extends SplashViewState {
    }

    static final class ShowMinSupportedVersionDialog extends SplashViewState {
    }

    static final class CheckIntentForNotifications extends SplashViewState {
    }
}
