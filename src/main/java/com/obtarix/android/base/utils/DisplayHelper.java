/*
 * Declares the UI feedback that screens can ask for: toasts built from a REST error, a string
 * resource or plain text, and dialogs tied to a ScreenVisibility. The dialog overloads take text,
 * ids or a ResponseStatus, with optional button labels and a click callback.
 */
package com.obtarix.android.base.utils;

import com.obtarix.android.base.network.ResponseStatus;
import com.obtarix.android.base.network.RestError;

public interface DisplayHelper {

    /**
     * Gets the button result: true when the positive button was chosen.
     */
    interface OnClickListener{
        void onClick(boolean isPositiveButton);
    }

    void showToast(final RestError restError);

    void showToast(int resId);

    void showToast(String message);

    void showError(ResponseStatus<?> responseStatus, int errorResId);

    /**
     * The ScreenVisibility argument lets an implementation ask isScreenVisible() before it shows
     * anything.
     */
    void displayDialog(ScreenVisibility screen, ResponseStatus<?> responseStatus);

    void displayDialog(ScreenVisibility screen, int messageResId);

    void displayDialog(ScreenVisibility screen, String msg);

    void displayDialog(ScreenVisibility screen, int titleResId, int msgResId, int optionRetryResId, int optionCancelResId, OnClickListener onClickListener);

    void displayDialog(ScreenVisibility screen, String title, String message,
                              OnClickListener onClickListener, boolean showNeutralButton);

    void displayDialog(ScreenVisibility screen, String title, String message,
                              OnClickListener onClickListener);

    void displayDialog(ScreenVisibility screen, int messageResId, int okButton,
                              final OnClickListener onClickListener, boolean showNeutralButton);
}
