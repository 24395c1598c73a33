/*
 * Turns a Throwable or a response error into a user-facing message, logs it to CrashData, then
 * shows it as a toast, a dialog or an app restart. Entry points that take a throwable end in
 * processError, which hides progress, picks the text by exception type and hands it to the private
 * showError to choose the display. The showError flag controls only the plain toast. The restart
 * and password-reset dialog cases happen either way. Static helpers build a fresh consumer for
 * each call.
 */
package com.obtarix.android.base.network;

import com.obtarix.android.base.R;
import com.obtarix.android.base.base.Exceptions;
import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.DisplayHelper;
import com.obtarix.android.base.utils.JavaUtils;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class OnErrorConsumer implements Consumer<Throwable> {

    @Inject protected CrashData crashData;
    @Inject protected DisplayHelper displayHelper;
    @Inject protected AppHelper appHelper;

    /**
     * When false only the toast is suppressed; matching messages still restart the app or open the
     * reset dialog.
     */
    protected boolean showError;

    private static final String TAG = OnErrorConsumer.class.getSimpleName();

    public OnErrorConsumer(boolean showError) {
        this.showError = showError;
        JavaUtils.inject(this);
    }

    @Override
    public void accept(Throwable throwable) {
        processError(throwable);
    }

    //@return displayMsg
    public static String showError(Throwable throwable){
        return new OnErrorConsumer(true).processError(throwable);
    }

    //@return displayMsg
    public static String showNoError(Throwable throwable){
        return new OnErrorConsumer(false).processError(throwable);
    }

    /**
     * A null RestError leaves the message null, which later becomes the unknown-error text. This
     * path skips processError, so progress is not hidden and nothing is logged.
     */
    public static void showError(RestError restError) {

        String errorMessage = null;

        if (restError != null) {
            errorMessage = restError.getUserErrorMsg();
        }

        new OnErrorConsumer(true).showError(errorMessage);
    }

    public static boolean showIfError(AbstractBaseResponse abr){
        return new OnErrorConsumer(true).checkAndShowError(abr);
    }

    /**
     * Returns true when the caller should treat the response as failed. An error goes through
     * processError. A response that is not null returns false and shows nothing. A null response,
     * or a null flag without an error, shows the generic toast only if showError is set, and
     * hideProgress is not called there.
     */
    public boolean checkAndShowError(AbstractBaseResponse abResponse){
        if (abResponse != null && abResponse.isError()){
            processError(abResponse.getError());
            return true;
        } else if (abResponse != null && !abResponse.isNull()){
            return false;
        }

        if (showError){
            displayHelper.showToast(R.string.unknown_error);
        }

        return true;
    }

    private String processError(Throwable throwable) {

        // Progress is hidden first on every path, including a null throwable.
        appHelper.hideProgress();

        String displayMsg = null;

        if (throwable != null) {
            if (throwable instanceof Exceptions.ConnectionException) {

                Exceptions.ConnectionException connectionException = (Exceptions.ConnectionException) throwable;

                // The logged throwable becomes the wrapped cause, while the user sees a fixed
                // connection message.
                throwable = connectionException.originalCause;
                displayMsg = "There was a problem with connecting to the server. Please try again later.";

            } else if (throwable instanceof HttpException2) {

                HttpException2 httpException = (HttpException2) throwable;

                String responseStr = httpException.getResponseStr();

                // An empty body, or one containing "reasons", is parsed as a RestError; any other
                // body is shown as is. For example, a body of "Server busy" is displayed verbatim.
                if (JavaUtils.isEmpty(responseStr) || responseStr.contains("reasons")) {

                    RestError restError = JavaUtils.getRestError(httpException);

                    if (restError != null) {
                        displayMsg = restError.getUserErrorMsg();
                    }

                } else {
                    displayMsg = responseStr;
                }
            } else if (throwable instanceof Exceptions.UnknownErrorException){
                // unknown errors fall back to the generic message
            } else {
                // Other exceptions show their own message; a null message later becomes the
                // generic text.
                displayMsg = throwable.getMessage();
            }
        }

        // The crumb and the error log run before display, so the record exists even when the app
        // restarts.
        crashData.crumb(TAG, "displayMsg: " + displayMsg);
        crashData.e(TAG, "accept throwable: ", throwable);

        showError(displayMsg);

        return displayMsg;
    }

    private void showError(String displayMsg) {
        // Null or empty text is replaced with the unknown_error string, so the substring checks
        // below never see null.
        if (JavaUtils.isEmpty(displayMsg)){
            displayMsg = appHelper.getString(R.string.unknown_error);
        }

        // Restart app
        if (displayMsg.contains("Username or password incorrect!") || displayMsg.contains("Business Terms of Use")) {
            appHelper.restartAppAndShowError(displayMsg);
        } else if (displayMsg.contains("Forgot password hash does not match")) {
            displayHelper.displayDialog(null, R.string.error, R.string.pwd_reset_error_dlg_content, null, false);
        } else if (this.showError) {
            displayHelper.showToast(displayMsg);
        }
    }

    /**
     * Gives the HTTP status for HttpException2 and 0 for anything else, including null. For
     * example, an HttpException2 with 404 gives 404, while a ConnectionException gives 0.
     */
    public static int getErrorCode(Throwable throwable){
        if (throwable instanceof HttpException2) {
            return ((HttpException2) throwable).code();
        }

        return 0;
    }
}
