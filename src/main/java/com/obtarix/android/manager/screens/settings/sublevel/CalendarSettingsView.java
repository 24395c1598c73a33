/*
 * Runs the calendar settings screen. initArguments creates or reuses a CalendarSettingsViewModel,
 * and inflateView binds both that model and this controller to the layout. refresh notifies every
 * bound property on the UI thread, so the layout reads the model again. onStartWeekOn moves
 * forward to OperatingHoursWeekStartView.
 */
package com.obtarix.android.manager.screens.settings.sublevel;

import android.os.Bundle;
import android.view.ViewGroup;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.databinding.ViewSettingsCalendarBinding;
import com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursWeekStartView;

public class CalendarSettingsView extends BaseController {

   private static final String TAG = CalendarSettingsView.class.getSimpleName();

   /**
    * This field is created lazily by getSettingsViewModel, and that same instance is bound to the
    * layout.
    */
   private CalendarSettingsViewModel settingsViewModel;

   public CalendarSettingsView() {
      this(null);
   }

   public CalendarSettingsView(Bundle args) {
      super(args);
   }

   @Override
   public void onViewAttached() {
      super.onViewAttached();

      crashData.crumb(TAG, "onCreate");
   }

   @Override
   protected ViewGroup inflateView(ViewGroup container) {
      // The layout receives whatever settingsViewModel holds at this point, which initArguments
      // fills through getSettingsViewModel.
      binding = ViewSettingsCalendarBinding.inflate(inflater, container, false);
      ((ViewSettingsCalendarBinding) binding).setViewModel(settingsViewModel);
      ((ViewSettingsCalendarBinding) binding).setView(this);
      return (ViewGroup) binding.getRoot();
   }

   @Override
   public int getLayoutRes() {
      return 0;
   }

   @Override
   protected void initArguments() {
      settingsViewModel = getSettingsViewModel();
   }

   @Override
   public String getTitle() {
      return getContext().getString(R.string.settings_calendar);
   }

   @Override
   public void refresh() {
      // The change notification is posted to the UI thread, which keeps binding updates off any
      // background caller.
      activityHelper.runOnUiThread(() -> {
         // notifyChange marks every bindable property as changed, so each getter of the view model
         // is read again.
         settingsViewModel.notifyChange();
      });
   }

   // *********************
   // Button Event Handling
   // *********************

   public void onStartWeekOn() {
      goForward(OperatingHoursWeekStartView.class);
   }

   // **********************
   // View model Management
   // **********************

   public CalendarSettingsViewModel getSettingsViewModel() {
      // Lazy creation keeps one view model per controller. initArguments and any later caller
      // share it.
      if(settingsViewModel == null) {
         settingsViewModel = new CalendarSettingsViewModel(getContext());
      }
      return settingsViewModel;
   }
}
