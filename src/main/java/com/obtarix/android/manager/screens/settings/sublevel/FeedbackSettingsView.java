/*
 * Runs the feedback screen. The bound layout calls showLikeItOrNot, which opens a dialog with two
 * outcomes. One outcome opens the app's store listing by package name, with a second link format
 * as a fallback. The other takes a subject and a message and starts an email, unless both are
 * empty, in which case a toast is shown.
 */
package com.obtarix.android.manager.screens.settings.sublevel;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.databinding.ViewSettingsFeedbackBinding;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.util.AppUtils;

import javax.inject.Inject;

public class FeedbackSettingsView extends BaseController {

   private static final String TAG = FeedbackSettingsView.class.getSimpleName();

   @Inject
   protected ManagerDialogs managerDialogs;
   @Inject
   protected AppUtils appUtils;

   public FeedbackSettingsView() {
      this(null);
   }

   public FeedbackSettingsView(Bundle args) {
      super(args);
      // Injection happens in the constructor, so managerDialogs and appUtils are ready before
      // showLikeItOrNot can be called.
      JavaUtils.inject(this);
   }

   @Override
   public void onViewAttached() {
      super.onViewAttached();

      crashData.crumb(TAG, "onCreate");
   }

   @Override
   protected ViewGroup inflateView(ViewGroup container) {
      binding = ViewSettingsFeedbackBinding.inflate(inflater, container, false);
      ((ViewSettingsFeedbackBinding) binding).setView(this);
      return (ViewGroup) binding.getRoot();
   }

   @Override
   public int getLayoutRes() {
      return 0;
   }

   @Override
   public String getTitle() {
      return getContext().getString(R.string.settings_feedback);
   }

   public void showLikeItOrNot() {
      managerDialogs.showLikeItOrNot(() -> {
         // The package name comes from appHelper and is filled into both link formats below.
         final String appPackageName = appHelper.getProdAppPackageName();
         try {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.open_app_link, appPackageName)));
            // The catch branch runs only if starting this intent throws ActivityNotFoundException.
            // It then retries with the play_store_link_abm format for the same package.
            activityHelper.startActivityWithIntent(this, marketIntent);
         } catch (ActivityNotFoundException anfe) {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.play_store_link_abm, appPackageName)));
            activityHelper.startActivityWithIntent(this, marketIntent);
         }
      }, (subject, message) -> {

         // Only the case where both fields are empty is refused. A subject with an empty message,
         // or the reverse, still opens the email.
         if(JavaUtils.isEmpty(subject) && JavaUtils.isEmpty(message)) {
            displayHelper.showToast(R.string.cannot_send_empty_message);
         } else {
            appUtils.startEmailActivity("feedback@vendor.example", subject, message);
         }
      });
   }
}
