/*
 * Connects MultiSvcApptsSettingsView to its layout by finding the required switchEnable view by
 * id, and clears it on unbind. Unbinding twice throws IllegalStateException because the first call
 * drops the target reference.
 */
package com.obtarix.android.manager.views.settings;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

public class MultiSvcApptsSettingsView_ViewBinding implements Unbinder {
  private MultiSvcApptsSettingsView target;

  public MultiSvcApptsSettingsView_ViewBinding(MultiSvcApptsSettingsView target, View source) {
    this.target = target;

    target.switchEnable = Utils.findRequiredViewAsType(source, R.id.switchEnable, "field 'switchEnable'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    MultiSvcApptsSettingsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchEnable = null;
  }
}
