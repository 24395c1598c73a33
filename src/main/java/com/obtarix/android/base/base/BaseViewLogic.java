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
}
