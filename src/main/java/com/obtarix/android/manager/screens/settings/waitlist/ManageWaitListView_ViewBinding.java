/*
 * Binds ManageWaitListView's six view fields to the views with matching ids in the given layout,
 * and nulls them on unbind. The constructor fails if any required view is missing or of the wrong
 * type. Unbind works only once and throws on a second call.
 */
package com.obtarix.android.manager.screens.settings.waitlist;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public class ManageWaitListView_ViewBinding implements Unbinder {
  private ManageWaitListView target;

  public ManageWaitListView_ViewBinding(ManageWaitListView target, View source) {
    this.target = target;

    // Each lookup names its field in the description, so a failure message points to the missing
    // or mistyped view.
    target.manageWaitListViewPager = Utils.findRequiredViewAsType(source, R.id.manageWaitListViewPager, "field 'manageWaitListViewPager'", ViewPager.class);
    target.manageWaitListTabs = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'manageWaitListTabs'", TabLayout.class);
    target.addWaitListBtn = Utils.findRequiredViewAsType(source, R.id.addWaitListBtn, "field 'addWaitListBtn'", FloatingActionButton.class);
    target.waitListSearch = Utils.findRequiredViewAsType(source, R.id.waitListSearch, "field 'waitListSearch'", SearchView.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancelButton, "field 'cancelButton'", TextView.class);
    target.waitListStatus = Utils.findRequiredViewAsType(source, R.id.waitListStatus, "field 'waitListStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    ManageWaitListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw. The local copy is then used to null the
    // fields.
    this.target = null;

    // After this, the screen's view fields are null and must not be used until the view is bound
    // again.
    target.manageWaitListViewPager = null;
    target.manageWaitListTabs = null;
    target.addWaitListBtn = null;
    target.waitListSearch = null;
    target.cancelButton = null;
    target.waitListStatus = null;
  }
}
