/*
 * Settings screen that links to the wait-list settings page and, for users allowed to view other
 * staff members' appointments, to the wait-list management page. Click handlers and the button's
 * visibility are set each time the view attaches. After that, a deep-link path in the screen's
 * arguments can forward straight to the settings page.
 */
package com.obtarix.android.manager.screens.settings.waitlist;

import android.os.Bundle;
import android.view.View;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.database.UserDb;

import javax.inject.Inject;

public class WaitListView extends BaseController {

    @Inject
    protected UserDb userDb;

    public WaitListView() {
        this(null);
    }

    public WaitListView(Bundle args) {
        super(args);
        // Injection runs in the constructor, so userDb is already set when onViewAttached reads
        // it.
        JavaUtils.inject(this);
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.waitlist);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_waitlist_main_settings;
    }

    @Override protected void onViewAttached() {
        super.onViewAttached();
        findViewById(R.id.waitlist_settings).setOnClickListener((v) -> goForward(WaitListSettingsView.class));
        View button = findViewById(R.id.manage_waitlist);
        button.setOnClickListener((v) -> goForward(ManageWaitListView.class));
        button.setVisibility(userDb.hasViewAccessToOtherStaffAppointments()
                ? View.VISIBLE : View.GONE);
        checkDeepLinks();
    }

    private void checkDeepLinks() {
        if(getBundle() != null) {
            String path = getBundle().getString("path");
            if (path == null) {
                return;
            }

            // This is a substring match: any path containing the wait-list label forwards. A
            // bundle without a path string returns before this check.
            if (path.contains(JavaUtils.DeepLinks.WAITLIST.label)) {
                goForward(WaitListSettingsView.class);
            }
        }
    }
}
