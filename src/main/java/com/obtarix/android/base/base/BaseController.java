package com.obtarix.android.base.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.ViewDataBinding;

import butterknife.ButterKnife;

import com.obtarix.android.base.flow.GoBackResult;
import com.obtarix.android.base.flow.OrientationHelper;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.utils.DisplayHelper;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.base.utils.ScreenVisibility;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Observable;
import java.util.Observer;

/**
 * Base for screen controllers. It owns the root view, the argument bundle and a view logic object,
 * and listens to the orientation helper through java.util.Observer while its view is alive.
 */
public abstract class BaseController extends BaseObject implements ScreenVisibility, Observer {

  /**
   * Used only by the instance render method; every other log line uses __ltag().
   */
  private String TAG = BaseController.class.getSimpleName();
  private Bundle viewBundle;
  protected BaseViewLogic viewLogic;
  protected ViewGroup rootView;
  private boolean hasOptionsMenu;
  private boolean refreshRequired;
  /**
   * Null until onViewAttached records the orientation; checkOrientationChange treats null as a
   * change.
   */
  protected Boolean isLandscape = null;
  protected ViewDataBinding binding;
  protected LayoutInflater inflater;
  private boolean viewResumeCalled;

  /**
   * This form takes a ready view logic and never calls setBundle, so getBundle returns null until
   * setBundle or onControllerResult runs.
   */
  public BaseController(BaseViewLogic viewLogic) {
    super();
    Log.i(__ltag(), "BaseController::viewLogic: " + viewLogic);
    JavaUtils.inject(this);
    this.viewLogic = viewLogic;

    // Every controller writes the same key, so a crash report shows the tag of the controller
    // built most recently.
    FirebaseCrashlytics.getInstance().setCustomKey("str_key", "BaseController " + __ltag());
  }

  public BaseController(Bundle bundle) {
    super();
    Log.i(__ltag(), "BaseController::");
    JavaUtils.inject(this);
    setBundle(bundle);
    // createViewLogic runs inside the base constructor, before a subclass's own field
    // initializers, so an override must not read subclass fields.
    viewLogic = createViewLogic();

    FirebaseCrashlytics.getInstance().setCustomKey("str_key", "BaseController " + __ltag());
  }

  public BaseController() {
    // The cast picks the Bundle constructor, since a bare null would match both one-argument
    // constructors. The result is an empty bundle and the view logic from createViewLogic.
    this((Bundle) null);
  }

  protected BaseViewLogic createViewLogic() {
    return new BaseViewLogic();
  }

  protected BaseViewLogic getViewLogic() {
    return viewLogic;
  }

  public void onControllerResult(Bundle bundle) {

    Log.i(__ltag(), "onControllerResult::");
    setBundle(bundle);
  }

  public void setBundle(final Bundle bundle) {

    // The refresh flag is consumed once: it is copied and then removed from the caller's bundle,
    // so passing the same bundle again leaves refreshRequired as it was. A bundle without the key
    // also leaves the flag unchanged. A null bundle becomes an empty one, so getBundle is non-null
    // after this call.
    if (bundle != null && bundle.containsKey("BUNDLE_PARAM_REFRESH_REQUIRED")) {
      // extract the refresh required parameter
      setRefreshRequired(bundle.getBoolean("BUNDLE_PARAM_REFRESH_REQUIRED"));

      // remove the parameter from the bundle
      bundle.remove("BUNDLE_PARAM_REFRESH_REQUIRED");
    }

    // update the bundle instance variable
    viewBundle = bundle != null ? bundle : new Bundle();
  }

  public Bundle getBundle() {
    return viewBundle;
  }

  /**
   * Clears viewResumeCalled so isViewResumeCalled reports false until the new view reaches
   * onViewResume.
   */
  public View onCreateView(LayoutInflater inflater, ViewGroup container) {
    Log.i(__ltag(), "onCreateView::");

    // reset flag
    viewResumeCalled = false;

    orientationHelper.onConfig();
    initArguments();
    // The inflater must be stored before inflateView reads it, and ButterKnife needs the inflated
    // root.
    this.inflater = inflater;
    rootView = inflateView(container);
    ButterKnife.bind(this, rootView);

    return rootView;
  }

  /**
   * override this to initialize the arguments("Bundles") which were passed onController create
   */
  protected void initArguments() {
  }

  protected void bindViewsToIntents() {
    Log.i(__ltag(), "bindViewsToIntents::");
  }

  /**
   * Called once the controller's view is attached; records the current orientation.
   */
  protected void onViewAttached() {

    Log.i(__ltag(), "onViewAttached::");

    setLandscape();
  }

  /**
   * Called whenever the controller comes to visible state.
   */
  protected void onViewResume() {

    Log.i(__ltag(), "onViewResume::");

    viewResumeCalled = true;

    activityHelper.setRequestedOrientation();

    if (orientationHelper != null) {
      // java.util.Observable does not add an observer twice, so repeated resumes register once.
      // The observer stays until onViewDestroy, and processOrientationChange ignores events while
      // the screen is not visible.
      orientationHelper.addObserver(this);

      // check and set full screen mode for the current orientation
      orientationHelper.checkFullScreen();
    }

    invalidatePageTitle();

    activityHelper.updatePageTitleColor();
  }

  protected void onViewPause() {

    Log.i(__ltag(), "onViewPause::");
  }

  protected void onViewRestore() {

    Log.i(__ltag(), "onViewRestore::");

    activityHelper.setRequestedOrientation();

    if (orientationHelper != null) {

      // Catches a rotation that happened while this screen was hidden, when
      // processOrientationChange returned early and left isLandscape stale.
      checkOrientationChange();

      // check and set full screen mode for the current orientation
      orientationHelper.checkFullScreen();
    }

    invalidatePageTitle();

    activityHelper.updatePageTitleColor();
  }

  protected void unbindViewsToIntents() {
    Log.i(__ltag(), "unbindViewsToIntents::");
  }

  protected void onViewDestroy() {

    Log.i(__ltag(), "onViewDestroy::");

    if (orientationHelper != null) {
      orientationHelper.deleteObserver(this);
    }

    // Controller cleanup runs before the view logic's; viewLogic must be non-null here.
    onDestroy();
    viewLogic.onDestroy();
  }

  public abstract int getLayoutRes();

  public boolean setCustomActionBarUpCaret(ActionBar actionBar) {
    return false;
  }

  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

  }

  public boolean onOptionsItemSelected(MenuItem item) {
    return false;
  }

  public String getObjectTag() {
    return getClass().getSimpleName();
  }

  /**
   * Compares simple class names ignoring case, so classes with the same simple name in different
   * packages count as the same screen.
   */
  public boolean isSame(BaseController controller) {
    if (controller == null) return false;
    return getObjectTag().equalsIgnoreCase(controller.getObjectTag());
  }

  public boolean isSame(Class<? extends BaseController> controllerClass) {
    if (controllerClass == null) return false;
    return getObjectTag().equalsIgnoreCase(controllerClass.getSimpleName());
  }

  public boolean isViewResumeCalled() {
    return viewResumeCalled;
  }

  public GoBackResult onBackPressed() {
    return null;
  }

  /**
   * @see #registerForActivityResult(int)
   */
  public void onActivityResult(int requestCode, int resultCode, Intent data) {

  }

  /**
   * Hook for tracking the request codes used with {@link #startActivityForResult(Intent, int)}.
   *
   * @param requestCode
   * @see #onActivityResult(int, int, Intent)
   */
  protected void registerForActivityResult(int requestCode) {
    // NOOP
  }

  /**
   * Starts an activity for result through the hosting activity.
   *
   * @param intent
   * @param requestCode
   */
  public void startActivityForResult(Intent intent, int requestCode) {
    getActivity().startActivityForResult(intent, requestCode);
  }

  public void startActivity(Intent intent) {
    getActivity().startActivity(intent);
  }

  protected void requestPermissions(String[] permissions, int requestCode) {
    // These Activity methods exist from API 23; older devices go through ActivityCompat.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
      getActivity().requestPermissions(permissions, requestCode);
    else ActivityCompat.requestPermissions(
        getActivity(), permissions, requestCode);
  }

  protected boolean shouldShowRequestPermissionRationale(String permission) {

    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
      return getActivity().shouldShowRequestPermissionRationale(permission);

    else return ActivityCompat.shouldShowRequestPermissionRationale(
          getActivity(), permission);
  }

  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {

  }

  public ViewGroup getView() {
    return rootView;
  }

  public Resources getResources() {
    return getContext().getResources();
  }

  public void onConfigurationChanged(Configuration newConfig) {

  }

  /**
   * This method will be called whenever activity has been resumed.
   */
  protected void onActivityResumed() {

  }

  /**
   * This method will be called whenever activity has been paused.
   */
  protected void onActivityPaused() {

  }

  /**
   * This method will be called whenever the activity has been stopped.
   */
  protected void onActivityStopped() {

  }

  /**
   * This method invalidate page title pass data according to controller
   */
  protected void invalidatePageTitle() {
    activityHelper.invalidatePageTitle();
  }

  /**
   * This method return true whether page title is require or not
   */
  public boolean getPageTitleVisibility() {
    return true;
  }

  public Integer getViewOrientation() {
    return null;
  }

  public Boolean isFullScreen() {
    return false;
  }

  public boolean isFullScreenInOrientation(int orientationInt) {
    return false;
  }

  /**
   * This method inflate view
   */
  protected ViewGroup inflateView(final ViewGroup container) {

    // attachToRoot is false: container only supplies layout parameters, and the caller adds the
    // view. The layout root must be a ViewGroup or the cast throws.
    return (ViewGroup) inflater.inflate(getLayoutRes(), container, false);
  }

  @Override
  public String getTitle() {
    if (viewLogic != null) return viewLogic.getTitle();
    else return null;
  }

  public String getSubTitle() {
    return null;
  }

  @Override
  public boolean isScreenVisible() {

    // Identity check: another instance of the same class does not count as visible.
    return (flow.getCurrView() == this);
  }

  protected Context getApplicationContext() {

    return getContext();
  }

  public Context getContext() {

    return getActivity();
  }

  public AppCompatActivity getActivity() {
    return activityHelper.getActivity();
  }

  public boolean showActionBar() {
    return true;
  }

  protected View findViewById(int id) {
    return rootView.findViewById(id);
  }

  /**
   * Read-and-clear: after a true result, later calls return false until setRefreshRequired or
   * setBundle sets the flag again.
   */
  protected boolean isRefreshRequired() {
    boolean b = refreshRequired;

    // set the real refresh required flag to false after consuming
    refreshRequired = false;

    return b;
  }

  public void setRefreshRequired(boolean refreshRequired) {
    this.refreshRequired = refreshRequired;
  }

  /**
   * Reloads what the screen shows; screens with data override it (the activity and the periodic
   * cloud update call it on the current screen).
   */
  public void refresh() {
  }

  private void hasOptionsMenu(boolean val) {
    hasOptionsMenu = val;
  }

  public boolean hasOptionsMenu() {
    return hasOptionsMenu;
  }

  @Override
  public void update(Observable observable, Object o) {
    if (observable == null) return;

    if (observable instanceof OrientationHelper) {

      processOrientationChange();
    }
  }

  public boolean isLandscape() {
    return orientationHelper != null && orientationHelper.isLandscape();
  }

  private boolean checkOrientationChange() {

    if (!isScreenVisible()) return false;

    // The stored value is unboxed only after the null check; equal values mean there is nothing to
    // do.
    if (isLandscape != null && isLandscape == isLandscape()) return false;

    processOrientationChange();
    return true;
  }

  private void setLandscape() {
    setLandscape(isLandscape());
  }

  private void setLandscape(Boolean isLandscape) {
    this.isLandscape = isLandscape;
    Log.i(__ltag(), String.format("isLandscape: %b this: %s", this.isLandscape, this));
  }

  protected void processOrientationChange() {

    if (!isScreenVisible()) return;
    setLandscape();
    activityHelper.invalidateBottomNav();
  }

  public static Disposable observe(Single<BaseViewState> single,
      Consumer<BaseViewState> onSuccess) {

    // Work runs on the io scheduler and results reach onSuccess on the UI scheduler. A failure
    // becomes an ErrorState passed to onSuccess, so the subscription has no error path. The caller
    // owns the returned Disposable.
    return single.subscribeOn(Schedulers.io()).onErrorReturn(BaseViewState.ErrorState::new)
        .observeOn(JavaUtils.getUiScheduler()).subscribe(onSuccess);
  }

  public void render(BaseViewState viewState) {
    Log.i(TAG, "render::viewState: " + viewState);

    // States other than ErrorState and ShowUserDialog are ignored.
    if (viewState instanceof BaseViewState.ErrorState) {
      processErrorState((BaseViewState.ErrorState) viewState);
    } else if (viewState instanceof BaseViewState.ShowUserDialog) {
      processShowUserDialog(this, (BaseViewState.ShowUserDialog) viewState, displayHelper);
    }
  }

  public static void render(ScreenVisibility sv, BaseViewState viewState,
      DisplayHelper displayHelper) {

    if (viewState instanceof BaseViewState.ErrorState) {
      processErrorState((BaseViewState.ErrorState) viewState);
    } else if (viewState instanceof BaseViewState.ShowUserDialog) {
      processShowUserDialog(sv, (BaseViewState.ShowUserDialog) viewState, displayHelper);
    }
  }

  private static void processErrorState(BaseViewState.ErrorState viewState) {

    OnErrorConsumer.showError(viewState.getError());
  }

  private static void processShowUserDialog(ScreenVisibility sv, BaseViewState.ShowUserDialog viewState,
      DisplayHelper displayHelper) {
    displayHelper.displayDialog(
        sv, viewState.getDlgTitle(), viewState.getDlgMsg(), null, false
    );
  }

  /**
   * This method give callback whenever controller view created
   */
  public void postCreateView() {

    //call bindViewsToIntents
    bindViewsToIntents();

    //check for optionMenu
    if (hasOptionsMenu()) {
      // this controller wants to have OptionsMenu, so set optionsMenu to true
      hasOptionsMenu(true);
    }
  }

  /**
   * This method give callback whenever controller view destroyed
   */
  public void preDestroyView() {
    //unbindViewsToIntents
    unbindViewsToIntents();
    //onViewDestroy
    onViewDestroy();
  }

  /**
   * Use this method to determine for how long the debounce timeout should be
   * for hiding the progress bar
   */
  public int getProgressBarHideDebounceTimeout() {
    // -1 means that the debounce will not be applied
    return -1;
  }

  /**
   * Returns the container view used when manipulating the Snackbar, or null if there is none.
   */
  public ViewGroup getSnackbarBehaviorContainerView() {
    return null;
  }
}
