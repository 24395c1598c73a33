/*
 * Binds tabLayout and viewPager from source; each lookup throws when the id is missing or the view
 * has another class. viewPager is the AndroidX ViewPager type. unbind drops the stored target
 * first, so a second call throws, and then nulls both fields.
 */
package com.obtarix.android.manager.screens.settings.pos.payments;

import android.view.View;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

/**
 * Binds ChoosePaymentsPartnerView's fields to the views of its layout and clears them again on unbind.
 */
public class ChoosePaymentsPartnerView_ViewBinding implements Unbinder {
  private ChoosePaymentsPartnerView target;

  public ChoosePaymentsPartnerView_ViewBinding(ChoosePaymentsPartnerView target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ChoosePaymentsPartnerView target = this.target;
    // Throws on a repeated unbind instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
