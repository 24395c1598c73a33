/*
 * Result of a back step: whether the back press was handled, plus an optional Bundle for the
 * screen returned to. The bundle stays null unless a constructor receives one, a constructor is
 * asked to create an empty one, or setBundle is called.
 */
package com.obtarix.android.base.flow;

import android.os.Bundle;

public class GoBackResult {

    public boolean backButtonProcessed;
    public Bundle bundle;

    public GoBackResult(final boolean backButtonProcessed) {
        this.backButtonProcessed = backButtonProcessed;
    }

    public GoBackResult(final boolean backButtonProcessed, final boolean createBundle) {
        this.backButtonProcessed = backButtonProcessed;
        if (createBundle) {
            bundle = new Bundle();
        }
    }

    public GoBackResult(final boolean backButtonProcessed, final Bundle bundle) {
        this.backButtonProcessed = backButtonProcessed;
        this.bundle = bundle;
    }

    public void setBundle(final Bundle bundle) {
        this.bundle = bundle;
    }

    //
    //
    // Convenience constructors
    //
    //
    /**
     * Go back and ask the target screen to refresh.
     *
     * @return GoBackResult instance
     */
    public static GoBackResult goBackAndRefresh() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("BUNDLE_PARAM_REFRESH_REQUIRED", true);
        // Reports the back press as not processed while carrying the refresh flag. Uses the same
        // key that Flow.Builder.setGoBackAndRefresh writes.
        return new GoBackResult(false, bundle);
    }
}
