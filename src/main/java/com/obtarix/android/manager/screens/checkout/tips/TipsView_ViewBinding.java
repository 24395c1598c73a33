/*
 * Binds and releases TipsView's annotated fields: the constructor looks up six views in the
 * inflated layout and assigns them, and unbind clears them again.
 */
package com.obtarix.android.manager.screens.checkout.tips;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

public class TipsView_ViewBinding implements Unbinder {
    private TipsView target;

    public TipsView_ViewBinding(TipsView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
        // another type. The layout must therefore contain all six ids.
        target.btnTipPercent10 = Utils.findRequiredViewAsType(source, R.id.btnTipPercent10, "field 'btnTipPercent10'", Button.class);
        target.btnTipPercent15 = Utils.findRequiredViewAsType(source, R.id.btnTipPercent15, "field 'btnTipPercent15'", Button.class);
        target.btnTipPercent20 = Utils.findRequiredViewAsType(source, R.id.btnTipPercent20, "field 'btnTipPercent20'", Button.class);
        target.btnTipAmount = Utils.findRequiredViewAsType(source, R.id.btnTipAmount, "field 'btnTipAmount'", Button.class);
        target.btnNoTips = Utils.findRequiredViewAsType(source, R.id.btnNoTips, "field 'btnNoTips'", Button.class);
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TipsView target = this.target;
        // Because the target is cleared on the first call, a second unbind throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the controller stops holding references to views from the
        // released layout.
        target.btnTipPercent10 = null;
        target.btnTipPercent15 = null;
        target.btnTipPercent20 = null;
        target.btnTipAmount = null;
        target.btnNoTips = null;
        target.layoutBottom = null;
    }
}
