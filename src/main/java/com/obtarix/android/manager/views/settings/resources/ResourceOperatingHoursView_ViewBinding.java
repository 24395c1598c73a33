/*
 * Attaches ResourceOperatingHoursView's hours pager and tab layout from a view tree, and detaches
 * them in unbind.
 */
package com.obtarix.android.manager.views.settings.resources;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.obtarix.android.manager.views.settings.resources.operatinghours.ResourceHoursViewPager;
import com.obtarix.android.manager.R;

public class ResourceOperatingHoursView_ViewBinding implements Unbinder {
  private ResourceOperatingHoursView target;

  public ResourceOperatingHoursView_ViewBinding(ResourceOperatingHoursView target, View source) {
    this.target = target;

    // The view with id viewPager must be a ResourceHoursViewPager, not just a ViewPager, or the
    // typed lookup throws.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ResourceHoursViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    ResourceOperatingHoursView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Unbind may run once only, and afterwards the view holds neither its pager nor its tabs.
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
