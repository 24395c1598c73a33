/*
 * Runs the About screen in settings. It inflates a data-bound layout that holds this controller,
 * so the layout can call showTerms, showPrivacy and notifications. The first two open BrowserView
 * with a local asset path under the "file_type" key. notifications shows a dialog built from the
 * injected FcmHelper and this controller's disposables.
 */
package com.obtarix.android.manager.screens.settings.sublevel;

import android.os.Bundle;
import android.view.ViewGroup;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.databinding.ViewSettingsAboutBinding;
import com.obtarix.android.manager.fcm.FcmHelper;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.screens.misc.BrowserView;

import javax.inject.Inject;

public class AboutSettingsView extends BaseController {

   private static final String TAG = AboutSettingsView.class.getSimpleName();

   @Inject
   protected FcmHelper fcmHelper;

   @Inject
   protected ManagerDialogs managerDialogs;

   public AboutSettingsView() {
      this(null);
   }

   public AboutSettingsView(Bundle args) {
      super(args);
      // Injection runs in the constructor, so fcmHelper and managerDialogs are already set before
      // any lifecycle callback or button handler uses them.
      JavaUtils.inject(this);
   }

   @Override
   public void onViewAttached() {
      super.onViewAttached();

      crashData.crumb(TAG, "onCreate");
   }

   @Override
   protected ViewGroup inflateView(ViewGroup container) {
      // The binding is given this controller so that layout expressions can call its public
      // methods.
      binding = ViewSettingsAboutBinding.inflate(inflater, container, false);
      ((ViewSettingsAboutBinding) binding).setView(this);
      return (ViewGroup) binding.getRoot();
   }

   @Override
   public int getLayoutRes() {
      // Returns 0 because the layout comes from the binding in inflateView, not from a layout id.
      return 0;
   }

   @Override
   public String getTitle() {
      return getContext().getString(R.string.settings_about);
   }

   public void showTerms() {
      Bundle args = new Bundle();
      args.putString("file_type", "file:///android_asset/TermsOfUse.htm?");
      goForward(BrowserView.class, args);
   }

   public void showPrivacy() {
      Bundle args = new Bundle();
      args.putString("file_type", "file:///android_asset/PrivacyPolicy.htm");
      goForward(BrowserView.class, args);
   }

   public void notifications() {
      // Both the injected FcmHelper and this controller's disposables are handed to the dialog
      // helper.
      managerDialogs.showNotificationDlg(fcmHelper, getDisposables());
   }
}
