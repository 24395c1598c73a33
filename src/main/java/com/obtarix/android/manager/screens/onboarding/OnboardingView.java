/*
 * Controller for the first-launch onboarding pager. Each resume builds a new
 * IntroSlideViewPagerAdapter with this class as the callback. It then subscribes to two
 * OnboardingViewLogic streams, load and getCustomers, on the io scheduler and renders them on the
 * UI scheduler. render turns error states into the last slide's error text or a dialog. FinishUp
 * turns on back navigation, stores the first-launch preference and shows the done button. When
 * that button is pressed, done opens CalendarView.
 */
package com.obtarix.android.manager.screens.onboarding;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.base.BaseViewLogic;
import com.obtarix.android.base.base.BaseViewState;
import com.obtarix.android.base.flow.GoBackResult;
import com.obtarix.android.base.network.RestError;
import com.obtarix.android.base.utils.Callbacks;
import com.obtarix.android.base.utils.JavaPrefs;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.flow.ManagerRouters;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.screens.calendar.CalendarView;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

public class OnboardingView extends BaseController implements Callbacks.Callback {
    private static final String TAG = OnboardingView.class.getSimpleName();

    @Inject
    protected JavaPrefs prefs;
    @Inject
    protected ManagerDialogs managerDialogs;

    @BindView(R.id.viewPager)
    protected ViewPager viewPager;
    @BindView(R.id.viewPagerIndicator)
    protected CircleIndicator viewPagerIndicator;

    protected IntroSlideViewPagerAdapter adapter;

    /**
     * Until finishUp sets this flag, onBackPressed returns its own GoBackResult(true) instead of
     * the default back handling.
     */
    private boolean enableBackButton = false;

    public OnboardingView() {
        this(null);
    }

    public OnboardingView(Bundle args) {
        super(args);
        JavaUtils.inject(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_onboarding;
    }

    @Override
    public boolean showActionBar() {
        return false;
    }

    @Override
    public Boolean isFullScreen() {
        return true;
    }

    @Override
    public Integer getViewOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    public boolean isFullScreenInOrientation(int orientation) {
        return true;
    }

    @Override
    protected BaseViewLogic createViewLogic() {
        // viewLogic() casts the base field to this type, so this method must keep returning an
        // OnboardingViewLogic.
        return new OnboardingViewLogic(null);
    }

    private OnboardingViewLogic viewLogic() {
        return (OnboardingViewLogic) viewLogic;
    }

    @Override
    protected void bindViewsToIntents() {
        super.bindViewsToIntents();
    }

    @Override
    public void onViewResume() {
        super.onViewResume();

        // Setup view pager
        adapter = new IntroSlideViewPagerAdapter(getContext(), this);
        viewPager.setAdapter(adapter);
        viewPagerIndicator.setViewPager(viewPager);

        // Both streams feed the same render method, and their states are handled in the order they
        // arrive.
        add2Disp(viewLogic().load()
                .subscribeOn(Schedulers.io())
                .observeOn(JavaUtils.getUiScheduler())
                .subscribe(this::render));

        add2Disp(viewLogic().getCustomers()
                .subscribeOn(Schedulers.io())
                .observeOn(JavaUtils.getUiScheduler())
                .subscribe(this::render));
    }

    @Override
    protected void unbindViewsToIntents() {
        super.unbindViewsToIntents();
    }

    @Override
    public GoBackResult onBackPressed() {
        if (this.enableBackButton) {
            return super.onBackPressed();
        }
        return new GoBackResult(true);
    }

    @Override
    public void render(BaseViewState viewState) {
        Log.i(TAG, "render::viewState: " + viewState);
        // ShowUnknownError passes null, so showErrorDialog falls back to the generic unknown_error
        // text.
        if (viewState instanceof OnboardingViewState.ShowUnknownError) {
            showErrorDialog(null);
        } else if (viewState instanceof OnboardingViewState.FinishWithError) {
            finishWithError();
        } else if (viewState instanceof OnboardingViewState.ShowErrorDialog) {
            RestError error = ((OnboardingViewState.ShowErrorDialog) viewState).restError;
            showErrorDialog(error);
        } else if (viewState instanceof OnboardingViewState.FinishUp) {
            finishUp();
        } else if (viewState instanceof OnboardingViewState.LoadComplete) {
            // LoadComplete and PageCustomers only leave breadcrumbs. The last slide keeps showing
            // progress until FinishUp or an error state arrives.
            crashData.crumb(TAG, "load complete");
        } else if (viewState instanceof OnboardingViewState.PageCustomers) {
            crashData.crumb(TAG, "paging in progress");
        } else {
            super.render(viewState);
        }
    }

    private void finishWithError() {
        String message = getResources().getString(R.string.error_please_restart_app);
        adapter.finishWithError(message);
    }

    private void setLoadingMessage(String str) {
        adapter.setLoadingMessage(str);
    }

    private void finishUp() {
        // Back navigation and the stored preference are both set before the done button is shown.
        enableBackButton = true;
        prefs.put("Comms3FirstLaunch", false);
        adapter.finishedLoading();
    }

    private void showErrorDialog(RestError restError) {
        String error = getResources().getString(R.string.unknown_error);
        if (restError != null) {
            error = restError.getUserErrorMsg();
        }
        // A message equal to not_authorized is not shown in a dialog. Any other message, including
        // the unknown_error fallback, is.
        if (!error.equals(getResources().getString(R.string.not_authorized))) {
            managerDialogs.showInfoDialog(error);
        }
    }

    @Override
    public void done() {
        // This runs through Callbacks.Callback when the last slide's button is pressed. It opens
        // CalendarView on the calendar router with calendarFirstLaunch set to true and
        // finish(true).
        Bundle bundle = new Bundle();
        bundle.putBoolean("calendarFirstLaunch", true);
        flow.create().clazz(CalendarView.class)
                .bundle(bundle)
                .finish(true)
                .router(ManagerRouters.ROUTER_CALENDAR)
                .goForward();
    }
}
