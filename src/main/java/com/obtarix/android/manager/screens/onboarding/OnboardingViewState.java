/*
 * Holds the view states that OnboardingViewLogic emits. Each nested class is a final marker type
 * that the view tells apart by its class. ShowErrorDialog is the only one that carries data. Each
 * state builds an instance TAG from the outer TAG and its own simple name, for example
 * OnboardingViewState:LoadComplete.
 */
package com.obtarix.android.manager.screens.onboarding;

import com.obtarix.android.base.base.BaseViewState;
import com.obtarix.android.base.network.RestError;
import com.obtarix.android.manager.screens.splash.SplashViewState;

public abstract class OnboardingViewState extends BaseViewState {

    private static final String TAG = OnboardingViewState.class.getSimpleName();

    static final class FinishWithError extends OnboardingViewState {
        private final String TAG = OnboardingViewState.TAG + ":" + FinishWithError.class.getSimpleName();
    }

    static final class ShowUnknownError extends OnboardingViewState {
        private final String TAG = OnboardingViewState.TAG + ":" + ShowUnknownError.class.getSimpleName();
    }

    /**
     * Public so code outside the package can read the RestError to fill the dialog.
     */
    public static final class ShowErrorDialog extends OnboardingViewState {
        private final String TAG = OnboardingViewState.TAG + ":" + ShowErrorDialog.class.getSimpleName();
        public RestError restError;

        ShowErrorDialog(RestError restError) {
            this.restError = restError;
        }
    }

    static final class PageCustomers extends OnboardingViewState {
        private final String TAG = OnboardingViewState.TAG + ":" + PageCustomers.class.getSimpleName();
    }

    static final class LoadComplete extends OnboardingViewState {
        private final String TAG = OnboardingViewState.TAG + ":" + LoadComplete.class.getSimpleName();
    }

    static final class FinishUp extends SplashViewState {
        private final String TAG = OnboardingViewState.TAG + ":" + FinishUp.class.getSimpleName();
    }
}
