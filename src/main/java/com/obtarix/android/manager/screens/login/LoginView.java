/*
 * Drives a single login screen that also handles password reset and new-password entry by reusing
 * the same two edit fields, description, secondary link and main button for each mode. Button and
 * link clicks pack the current labels and visible field contents into a Cluster and pass it to
 * LoginViewLogic. The resulting view states come back on the UI scheduler into render, which
 * repaints the widgets for that mode or navigates elsewhere. On resume, a deep-link launch takes
 * priority over the default login setup, and the screen registers itself with BrowserView to
 * receive terms-acceptance callbacks.
 */
package com.obtarix.android.manager.screens.login;

import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.base.BaseViewLogic;
import com.obtarix.android.base.base.BaseViewState;
import com.obtarix.android.base.base.Cluster;
import com.obtarix.android.base.base.Exceptions;
import com.obtarix.android.base.flow.Flow;
import com.obtarix.android.base.network.EmptyResponse;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.fcm.FcmHelper;
import com.obtarix.android.manager.flow.EScreen;
import com.obtarix.android.manager.flow.GotoView;
import com.obtarix.android.manager.flow.ManagerRouters;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.screens.misc.BrowserView;
import com.obtarix.android.manager.screens.onboarding.OnboardingView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Single;

import javax.inject.Inject;

/**
 * Implements BrowserView's terms callback so that acceptance in the browser screen is routed back
 * through this screen's logic and render.
 */
public class LoginView extends BaseController implements BrowserView.TnCViewCb {

  private static final String TAG = LoginView.class.getSimpleName();

  @BindView(R.id.layoutInput) protected LinearLayout layoutInput;
  @BindView(R.id.txtFeedback) protected TextView txtFeedback;
  @BindView(R.id.txtDesc) protected TextView txtDesc;
  @BindView(R.id.edtText1) protected EditText edtText1;
  @BindView(R.id.edtText2) protected EditText edtText2;
  @BindView(R.id.linkSecondary) protected Button linkSecondary;
  @BindView(R.id.btnMain) protected Button btnMain;
  @BindView(R.id.txtAppVersion) protected TextView txtAppVersion;
  /**
   * Bound from the Intercom library's resource id; it is shown in login mode and hidden in reset
   * mode.
   */
  @BindView(io.intercom.android.R.id.divider) protected View divider;
  
  @Inject protected UserDb userDb;
  @Inject protected ManagerDialogs managerDialogs;
  @Inject protected FcmHelper fcmHelper;

  public LoginView() {
    this(null);
  }

  public LoginView(Bundle bundle) {
    super(bundle);
    // Must run before the next line, because fcmHelper and userDb are injected fields and are
    // still null until injection completes.
    JavaUtils.inject(this);
    // Passes the current signed-in flag to the FCM helper on every construction of the screen.
    fcmHelper.checkIfFcmRegnCreated(userDb.isSignedIn());
  }

  @Override
  public Integer getViewOrientation() {
    return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
  }

  @Override
  public Boolean isFullScreen() {
    return true;
  }

  @Override
  protected BaseViewLogic createViewLogic() {
    // The cast in viewLogic() relies on this method always returning a LoginViewLogic.
    return new LoginViewLogic(null);
  }

  private LoginViewLogic viewLogic() {
    return ((LoginViewLogic) viewLogic);
  }

  @Override
  protected void bindViewsToIntents() {
    super.bindViewsToIntents();
    // Each click subscription is registered with add2Disp, like every other subscription in this
    // screen.
    add2Disp(RxView.clicks(btnMain).subscribe(__ -> onBtMainClick()));
    add2Disp(RxView.clicks(linkSecondary).subscribe(__ -> onLinkSecClick()));
  }

  @Override
  public void onViewAttached() {
    super.onViewAttached();
    crashData.crumb(TAG, "onCreate");
    baseUtils.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    // setFilters replaces the whole filter array, so setting it again in onViewResume does not
    // stack filters.
    edtText1.setFilters(new InputFilter[] {baseUtils.noSpaceFilter});
  }

  @Override public void onViewResume() {
    super.onViewResume();
    baseUtils.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    edtText1.setFilters(new InputFilter[] {baseUtils.noSpaceFilter});
    // Registration is static and repeated on every resume, so the most recently resumed LoginView
    // receives BrowserView's callbacks.
    BrowserView.setTnCViewCb(this);

    // When the logic handles a deep link, the default login setup is skipped so it does not
    // overwrite the states the deep link rendered.
    if (launchedFromDeepLink()) {
      return;
    }
    // This key is filled by the LOGIN case in gotoView; a missing value becomes an empty email
    // field in processInitialState.
    String email = getBundle().getString("BUNDLE_PARAM_EMAIL");
    processInitialState(email);
  }

  @Override protected void onViewRestore() {
    super.onViewRestore();
    baseUtils.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    // The call runs only for its effect through the render callback, and its boolean result is
    // ignored.
    if (launchedFromDeepLink()) { }
  }

  @Override protected void unbindViewsToIntents() {
    super.unbindViewsToIntents();
  }

  /**
   * @param viewState used to show data in View (e.g. loading, field validation & feedback)
   *
   */
  @Override
  public void render(BaseViewState viewState) {
    Log.i(TAG, "render::viewState: " + viewState);

    // Dispatches on the concrete state class; any state not matched here, including GotoView
    // targets, falls through in order to the base controller.
    if (viewState instanceof LoginViewState.ResetPasswordInitialState) {
      processResetPasswordInitialState(viewState.getCluster());
    }
    else if (viewState instanceof LoginViewState.ResetPasswordUrlSent) {
      processResetPasswordUrlSent();
    }
    else if (viewState instanceof LoginViewState.ShowCreateNewPassword) {
      processShowCreateNewPassword(viewState.getCluster());
    }
    else if (viewState instanceof LoginViewState.ShowCreatingNewPasswordInProgressData) {
      // The in-progress screen only makes the inputs invisible, so edtText1 still holds the new
      // password when it is read below and sent to changePassword.
      processShowCreatingNewPasswordInProgressData();
      // send change password request to backend
      add2Disp(viewLogic()
          .changePassword(edtText1.getText().toString())
          .observeOn(JavaUtils.getUiScheduler())
          .subscribe(this::render));
    }
    else if (viewState instanceof LoginViewState.ShowAcceptTermsDlg) {
      showAcceptTermsDlg((LoginViewState.ShowAcceptTermsDlg)viewState);
    }
    else if (viewState instanceof LoginViewState.ShowAccountLapsed){
      managerDialogs.showLapsedDlg();
    }
    else if (viewState instanceof GotoView) {
      gotoView((GotoView)viewState);
    }
    // demand further processing from super class
    else {
      super.render(viewState);
    }

  }

  // helpers
  private void processInitialState(String email) {
    Log.i(TAG, "processInitialState::email: " + email);
    baseUtils.initTextView(txtFeedback, 0);
    layoutInput.setVisibility(View.VISIBLE);
    baseUtils.initTextView(txtDesc, R.string.enter_obtarix_details);
    // A null email, such as a missing bundle entry, is shown as an empty field.
    baseUtils.initEditText(edtText1, email == null ? "" : email, "Email");
    baseUtils.initEditText(edtText2, "", "Password");
    baseUtils.initTextView(linkSecondary, R.string.forgot_password);
    baseUtils.initTextView(btnMain, R.string.log_in_text);
    baseUtils.initTextView(txtAppVersion, baseUtils.getDisplayableAppVersionInfo());
    divider.setVisibility(View.VISIBLE);
    setEdtText1Type(EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
  }

  private void processResetPasswordInitialState(Cluster cluster) {
    Log.i(TAG, "processResetPasswordInitialState::cluster: " + cluster);
    baseUtils.initTextView(txtFeedback, 0);
    layoutInput.setVisibility(View.VISIBLE);
    baseUtils.initTextView(txtDesc, R.string.desc_reset_password);
    baseUtils.initEditText(edtText1, cluster.getString("PACKAGE_KEY_EMAIL"), "Email");
    // Unlike the other modes, no hint is given here; onBtMainClick sends a password only while
    // edtText2 is visible.
    baseUtils.initEditText(edtText2, null);
    baseUtils.initTextView(linkSecondary, R.string.back_to_login_screen);
    baseUtils.initTextView(btnMain, R.string.main_button_reset_password);
    baseUtils.initTextView(txtAppVersion, baseUtils.getDisplayableAppVersionInfo());
    divider.setVisibility(View.GONE);
    setEdtText1Type(EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
  }

  private void processResetPasswordUrlSent() {
    Log.i(TAG, "processResetPasswordUrlSent::");
    baseUtils.initTextView(txtFeedback, R.string.desc_reset_link_sent);
    // INVISIBLE hides the inputs but keeps their space in the layout; txtDesc and linkSecondary
    // are left as they were.
    layoutInput.setVisibility(View.INVISIBLE);
    baseUtils.initTextView(btnMain, R.string.back_to_login_screen);
    baseUtils.initTextView(txtAppVersion, baseUtils.getDisplayableAppVersionInfo());
  }

  private void processShowCreateNewPassword(Cluster cluster) {
    Log.i(TAG, "processShowCreateNewPassword::cluster: " + cluster);
    baseUtils.initTextView(txtFeedback, 0);
    layoutInput.setVisibility(View.VISIBLE);
    baseUtils.initTextView(txtDesc, R.string.desc_set_new_pwd);
    // In this mode edtText1 holds the new password, which is read back later in render for the
    // change request.
    baseUtils.initEditText(edtText1, "", "New password");
    baseUtils.initEditText(edtText2, "", "Confirm new password");
    baseUtils.initTextView(linkSecondary, R.string.back_to_login_screen);
    baseUtils.initTextView(btnMain, R.string.main_button_confirm);
    baseUtils.initTextView(txtAppVersion, baseUtils.getDisplayableAppVersionInfo());
    // avoid auto correction on password field
    setEdtText1Type(EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
  }

  private void processShowCreatingNewPasswordInProgressData() {
    Log.i(TAG, "processShowCreatingNewPasswordInProgressData::");
    baseUtils.initTextView(txtFeedback, R.string.pwd_reset_in_progress);
    layoutInput.setVisibility(View.INVISIBLE);
    // A zero resource id is used here, as with txtFeedback elsewhere, to set the button's text
    // from nothing.
    baseUtils.initTextView(btnMain, 0);
    baseUtils.initTextView(txtAppVersion, baseUtils.getDisplayableAppVersionInfo());
  }

  private void showAcceptTermsDlg(LoginViewState.ShowAcceptTermsDlg viewState) {
    // Captured by both dialog callbacks, so each one acts on the same login data.
    final Cluster cluster = viewState.getCluster();
    // The first callback opens the business terms; the second accepts the terms, logs in and
    // renders the returned state.
    managerDialogs.acceptTermsDlg(
        () -> viewLogic().gotoBusTnC(cluster), // goto business tnc
        () ->
            add2Disp(viewLogic()
                .callAcceptTermsAndLogin(cluster)
                .observeOn(JavaUtils.getUiScheduler())
                .subscribe(this::render))); // accept Manager tnc;
  }

  // Render helpers
  private void gotoView(GotoView gotoView) {
    EScreen eScreen = gotoView.geteScreen();
    Cluster cluster = gotoView.getCluster();
    Log.i(TAG, "gotoView::eScreen: " + eScreen);
    switch (eScreen) {
      case ONBOARDING :
        // goto onboarding screen
        // re-init login details
        processInitialState("");
        flow.create()
            .clazz(OnboardingView.class)
            .finish(true)
            .router(ManagerRouters.ROUTER_CALENDAR)
            .goForward();
        break;
      case BACKTO_LOGIN :
        // goto login screen
        processInitialState(cluster.getString("PACKAGE_KEY_EMAIL"));
        break;
      case LOGIN :
        String email = cluster.getString("PACKAGE_KEY_EMAIL");
        // set bundle for LoginView
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_PARAM_EMAIL", email);
        Flow.Builder builder = flow.create().bundle(bundle);
        // goback to LoginView
        if (flow.inBackstack(LoginView.class)) {
          builder.skipOnBackCall(true).goBack();
        }
        // goforward to LoginView
        else {
          builder.clazz(LoginView.class).finish(true).goForward();
        }
        break;
      default :
        // Unhandled screens are reported as an error, and no navigation takes place.
        crashData.e(TAG, "gotoView", new Exceptions.ObtarixException(eScreen + " not implemented!"));
    }
  }

  // Click Listeners
  private void onBtMainClick() {
    crashData.crumb(TAG, "onBtMainClick::");
    appHelper.hideKeyboard();
    Cluster cluster = new Cluster();
    // The label sent is that of the current mode, for example the log-in text or the
    // reset-password text.
    cluster.putString("PACKAGE_KEY_BTNMAIN_TEXT", btnMain.getText().toString());
    // Hidden fields are left out completely, so the logic finds those keys absent rather than
    // empty.
    if (edtText1.getVisibility() == View.VISIBLE) {
      cluster.putString("PACKAGE_KEY_EMAIL", edtText1.getText().toString());
    }
    if (edtText2.getVisibility() == View.VISIBLE) {
      cluster.putString("PACKAGE_KEY_PASSWORD", edtText2.getText().toString());
    }
    add2Disp(viewLogic()
        .onBtMainClick(cluster)
        .observeOn(JavaUtils.getUiScheduler())
        .subscribe(this::render));
  }

  private void onLinkSecClick() {
    crashData.crumb(TAG, "onLinkSecClick::");
    appHelper.hideKeyboard();
    // The password is cleared before switching modes so that it is not carried into the next form.
    edtText2.setText("");
    Cluster cluster = new Cluster();
    cluster.putString("PACKAGE_KEY_SECLINK_TEXT", linkSecondary.getText().toString());
    if (edtText1.getVisibility() == View.VISIBLE) {
      cluster.putString("PACKAGE_KEY_EMAIL", edtText1.getText().toString());
    }
    add2Disp(viewLogic()
        .onLinkSecClick(cluster)
        .observeOn(JavaUtils.getUiScheduler())
        .subscribe(this::render));
  }

  @Override public Single<EmptyResponse> acceptTerms(Parcelable parcelableLoginUser) {
    // Delegates to the logic; the Single it returns is handed back to BrowserView unchanged.
    return viewLogic().acceptTerms(parcelableLoginUser);
  }

  @Override public boolean onAccepted(Parcelable parcelableLoginUser, Parcelable parcelableEmail, Parcelable parcelablePassword) {
    // Passes render so the logic can push any resulting states back into this screen.
    return viewLogic().onAccepted(parcelableLoginUser, parcelableEmail, parcelablePassword, this::render);
  }

  // for deeplink
  public boolean launchedFromDeepLink() {
    // Besides returning whether a deep link was found, the logic can render states through the
    // supplied callback.
    return viewLogic().launchedFromDeepLink(getBundle(), this::render);
  }

  // others
  private void setEdtText1Type(int variation) {
    // text class combined with the given variation
    edtText1.setInputType(EditorInfo.TYPE_CLASS_TEXT | variation);
    // Changing the input type can switch the field's font, so the light sans-serif family named in
    // resources is applied again after every change.
    Typeface typeface = Typeface.create(getResources().getString(R.string.sans_serif_light), Typeface.NORMAL);
    edtText1.setTypeface(typeface);
  }

  // immutable view overrides
  @Override
  public int getLayoutRes() {
    // The same layout serves the login, reset and new-password modes.
    return R.layout.activity_login_and_reset_pwd;
  }

  @Override
  public boolean isFullScreenInOrientation(int orientation) {
    return true;
  }

  @Override
  public boolean showActionBar() {
    return false;
  }
}
