/*
 * Supplies bindable values for the calendar settings layout from the current user's state in
 * UserDb. These include whether all settings are available, whether the staff section shows, the
 * section heading and the staff item title. Each getter computes its value on every read, so a
 * notifyChange picks up role changes.
 */
package com.obtarix.android.manager.screens.settings.sublevel;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.database.UserDb;

import javax.inject.Inject;

public class CalendarSettingsViewModel extends BaseObservable {

   private static final String TAG = CalendarSettingsViewModel.class.getSimpleName();

   @Inject
   protected UserDb userDb;
   @Inject
   protected BaseUtils baseUtils;
   @Inject
   protected OrgInfoDb orgInfoDb;

   /**
    * The context resolves string resources for the heading and the staff item title.
    */
   private Context context;

   public CalendarSettingsViewModel(Context context) {
      this.context = context;

      // Injection fills userDb, baseUtils and orgInfoDb. Every getter below depends on it having
      // run in the constructor.
      JavaUtils.inject(this);
   }

   @Bindable
   public String getSectionHeading() {
      int headingId;

      // A principal user, or one with the all-settings role, gets the business profile heading.
      // Anyone else gets the plain profile heading.
      if (getAllSettingsAvailable()) {
         headingId = R.string.settings_section_heading_business_profile;
      } else {
         headingId = R.string.settings_section_heading_profile;
      }

      return context.getString(headingId);
   }

   @Bindable
   public String getStaffItemTitle() {
      String title;

      if (getAllSettingsAvailable()) {
         title = this.context.getString(R.string.settings_resource);
      } else {
         // Without full access, the title is the name of the resource whose id matches the current
         // staff id, looked up in OrgInfoDb.
         title = orgInfoDb.getResourceNameFromId(userDb.getCurrentStaffId());
      }

      return title;
   }

   // Privilege 103 grants access to all settings sections
   @Bindable
   public boolean getAllSettingsAvailable() {
      return userDb.isPrincipal() || userDb.contains(UserDb.ROLE_ACCESS_ALL_SETTINGS);
   }

   // Privilege 102 grants access to the staff settings section
   @Bindable
   public boolean getVisibilityStaff() {
      // Full access implies visibility, so the staff section is hidden only for users who are not
      // principal and hold neither role.
      return getAllSettingsAvailable() || userDb.contains(UserDb.ROLE_ACCESS_SELF_SETTINGS);
   }

   @SuppressWarnings("WeakerAccess")
   @Bindable
   public String getVersionInfo() {
      return baseUtils.getDisplayableAppVersionInfo();
   }

   @SuppressWarnings("WeakerAccess")
   @Bindable
   public boolean getVisibilityDebug() {
      // Always false, so any debug section bound to this stays hidden.
      return false;
   }
}
