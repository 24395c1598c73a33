/*
 * Rx completion action that hides the progress indicator through AppHelper; the constructor runs
 * injection so appHelper is available to run.
 */
package com.obtarix.android.base.network;

import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.JavaUtils;

import io.reactivex.functions.Action;

import javax.inject.Inject;

public class OnCompleteAction implements Action {

    @Inject protected AppHelper appHelper;

    public OnCompleteAction() {
        JavaUtils.inject(this);
    }

    @Override
    public void run() throws Exception {
        appHelper.hideProgress();
    }
}
