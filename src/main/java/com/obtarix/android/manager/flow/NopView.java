/*
 * A BaseController whose layout resource is 0, which Android uses for no resource.
 */
package com.obtarix.android.manager.flow;

import com.obtarix.android.base.base.BaseController;

/**
 * Controller without a layout.
 */
public class NopView extends BaseController {
    @Override
    public int getLayoutRes() {
        return 0;
    }
}
