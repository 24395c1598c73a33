/*
 * Runs the onboarding data load as RxJava streams of view states. load() refreshes organization
 * info on the io scheduler and, if that works, refreshes payment settings and emits LoadComplete.
 * getCustomers() pages through the customer list and ends in FinishUp once no more pages remain.
 * Each failure is turned into an error state by its own handler, and results are observed on the
 * UI scheduler so the view can apply them directly. finishUp() is the one place that marks the
 * database as initialized.
 */
package com.obtarix.android.manager.screens.onboarding;

import android.os.Bundle;

import com.obtarix.android.base.base.BaseViewLogic;
import com.obtarix.android.base.base.BaseViewState;
import com.obtarix.android.base.base.Exceptions;
import com.obtarix.android.base.network.HttpException2;
import com.obtarix.android.base.network.RestError;
import com.obtarix.android.base.network.ResponseStatus;
import com.obtarix.android.base.utils.JavaPrefs;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.database.PaymentSettingsDb;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.services.CustomerService;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class OnboardingViewLogic extends BaseViewLogic {

    private static final String TAG = OnboardingViewLogic.class.getSimpleName();

    @Inject protected UserDb userDb;
    @Inject protected JavaPrefs prefs;
    @Inject protected OrgInfoDb orgInfoDb;
    @Inject protected PaymentSettingsDb paymentSettingsDb;
    @Inject protected CustomerService customerService;

    public OnboardingViewLogic(Bundle bundle) {
        super();
    }

    /**
     * First step of onboarding. An org-info model flagged as an error goes to the error handler
     * and never reaches the payment-settings step.
     */
    Single<BaseViewState> load() {
        crashData.crumb(TAG, "load:: ");

        return orgInfoDb.updateOrgInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(JavaUtils.getUiScheduler())
                .flatMap(organizationModel -> {
                    if (organizationModel.isError()) {
                        return processOrgInfoError(organizationModel.getError());
                    } else {
                        return getPaymentSettings();
                    }
                });
    }

    /**
     * Users without view access to all customers skip the fetch and finish at once. Otherwise each
     * page maps to PageCustomers while more pages exist, to FinishUp on the last page, or to an
     * error state. concatMap keeps these states in page order.
     */
    public Observable<? extends BaseViewState> getCustomers() {

        if (!userDb.hasViewAccessToAllCustomers()) {
            return finishUp();
        }

        return customerService.getCustomers()
                .observeOn(JavaUtils.getUiScheduler())
                .concatMap(customersModel -> {
                    if (customersModel.isError()) {
                        return processCustomersListError(customersModel.getError());
                    } else {
                        if (customersModel.isMore()) {
                            return Observable.just(new OnboardingViewState.PageCustomers());
                        } else {
                            return finishUp();
                        }
                    }
                });
    }

    /**
     * Re-checks sign-in status before reporting that loading has completed.
     */
    private Single<? extends BaseViewState> onSuccess() {
        appHelper.checkSignInStatus();
        return Single.just(new OnboardingViewState.LoadComplete());
    }

    /**
     * Stores database_initialized as true before emitting FinishUp, so every path that finishes
     * here also marks the data as loaded.
     */
    private Observable<? extends BaseViewState> finishUp() {
        prefs.put("database_initialized", true);
        return Observable.just(new OnboardingViewState.FinishUp());
    }

    /**
     * Emits LoadComplete once the update returns, whatever the payment-settings model holds.
     */
    private Single<? extends BaseViewState> getPaymentSettings() {
        return paymentSettingsDb.updatePaymentSettings()
                .subscribeOn(Schedulers.io())
                .observeOn(JavaUtils.getUiScheduler())
                .flatMap(paymentSettingsModel -> onSuccess());
    }

    /**
     * Always logs, then picks a state. A readable RestError shows a dialog. An HTTP error without
     * one finishes with an error, and a 404 or unauthorized code first signs the user out. Any
     * other error, or null, shows the unknown-error state. For example, a 404 with no RestError
     * sets sign-in to false and yields FinishWithError.
     */
    private Single<? extends BaseViewState> processOrgInfoError(Throwable error) {
        crashData.e(TAG, new Exceptions.ObtarixException("Failure in getOrganizationInfo"));

        if (error != null && error instanceof HttpException2) {

            HttpException2 httpError = (HttpException2) error;
            RestError restError = JavaUtils.getRestError(httpError);
            if (restError != null) {
                return Single.just(new OnboardingViewState.ShowErrorDialog(restError));
            } else {
                int code = httpError.code();
                if (code == 404 || code == ResponseStatus.HTTP_UNAUTHORIZED) {
                    userDb.setSignIn(false);
                }
                return Single.just(new OnboardingViewState.FinishWithError());
            }
        } else {
            return Single.just(new OnboardingViewState.ShowUnknownError());
        }
    }

    /**
     * An unauthorized code finishes onboarding normally, without logging and without looking for a
     * RestError. Other HTTP errors show a RestError dialog when one can be read; otherwise they
     * are logged and finish with an error. Non-HTTP or null errors are logged with the throwable
     * and show the unknown-error state.
     */
    Observable<? extends BaseViewState> processCustomersListError(Throwable error) {

        if (error != null && error instanceof HttpException2) {

            boolean finishUp = false;
            HttpException2 httpError = (HttpException2) error;
            if (httpError.code() == ResponseStatus.HTTP_UNAUTHORIZED) {
                finishUp = true;
            } else {
                RestError restError = JavaUtils.getRestError(httpError);
                if (restError != null) {
                    return Observable.just(new OnboardingViewState.ShowErrorDialog(restError));
                }
            }

            if (finishUp) {
                return finishUp();
            } else {
                crashData.e(TAG, new Exceptions.ObtarixException("Failure in getCustomersList"));
                return Observable.just(new OnboardingViewState.FinishWithError());
            }
        } else {
            crashData.e(TAG, "getCustomersList", error);
            return Observable.just(new OnboardingViewState.ShowUnknownError());
        }
    }
}
