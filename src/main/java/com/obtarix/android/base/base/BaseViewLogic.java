package com.obtarix.android.base.base;

import com.obtarix.android.base.utils.JavaUtils;

import io.reactivex.Single;

/**
 * The logic behind a screen. createView loads what the screen needs and opens it; the single
 * gives whether it was opened.
 */
public class BaseViewLogic extends BaseObject {

    public BaseViewLogic() {
        JavaUtils.inject(this);
    }

    public Single<Boolean> createView() {
        return Single.just(false);
    }

    /**
     * Loads what the screen needs and opens it (createView), for callers that subscribe themselves.
     */
    public Single<Boolean> launch() {
        return createView();
    }

    /**
     * The screen is gone: drops the work still running for it.
     */
    public void destroy() {
        onDestroy();
    }

    /**
     * The error a view logic hands on when an input check fails, carrying the message to show.
     */
    protected Throwable createException(String message) {
        return new Exceptions.ObtarixException(message);
    }
}
