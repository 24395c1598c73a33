/*
 * Builds and shows the app's dialogs, list pickers and snackbar messages for the booking,
 * checkout, card-reader, settings and account screens. Each dialog is built against the current
 * activity that activityHelper supplies, and most methods post that work to activityHelper's UI
 * thread. User choices go back to the caller through the callback interfaces passed in. A registry
 * of named dialogs keeps at most one tracked dialog open: getOrCreateDialog dismisses and forgets
 * the others before showing a new one, and removeDialog and isDialogShowing read the same map. The
 * generic DisplayHelper messages all end in one displayDialog overload, which hides progress,
 * skips screens that are not visible and shows a themed AlertDialog, while each toast request is
 * shown as a white-text snackbar.
 */
package com.obtarix.android.manager.helpers;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.network.ResponseStatus;
import com.obtarix.android.base.network.RestError;
import com.obtarix.android.base.utils.ActivityHelper;
import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.Callbacks;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.DisplayHelper;
import com.obtarix.android.base.utils.JavaPrefs;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.base.utils.ScreenVisibility;
import com.obtarix.android.base.utils.TimeUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.fcm.FcmHelper;
import com.obtarix.android.manager.models.bookings.BookingModel;
import com.obtarix.android.manager.models.bookings.CustomerBaseDetailsModel;
import com.obtarix.android.manager.models.organization.ResourceModel;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutDetails;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutDetailsFactory;
import com.obtarix.android.manager.viewstates.conflicts.BookingsClash;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.joda.time.format.DateTimeFormat;

/**
 * One shared instance, so the named-dialog map and the terms dialog reference are seen by every
 * screen that injects it.
 */
@Singleton
public class ManagerDialogs implements DisplayHelper {

    /**
     * Log tag passed to crashData for breadcrumbs and errors from this class.
     */
    private static final String TAG = "ManagerDialogs";
    /**
     * The terms dialog currently on screen, or null; read by acceptTermsDlg to avoid stacking a
     * second copy, and cleared by dismissAcceptTermsDlg before its callback runs.
     */
    private MaterialDialog dlgAcceptTerms;

    /**
     * Source of the activity context, the current activity, the UI-thread runner and the content
     * frame used for snackbars; nearly every method here depends on it.
     */
    @Inject
    protected ActivityHelper activityHelper;

    @Inject
    protected CrashData crashData;

    @Inject
    protected AppHelper appHelper;

    @Inject
    protected UserDb userDb;

    @Inject
    protected JavaPrefs prefs;

    @Inject
    protected OrgInfoDb orgInfoDb;

    @Inject
    protected TimeUtils timeUtils;
    @Inject
    protected BaseUtils baseUtils;
    /**
     * Supplies the CheckoutDetails read by onMenuClose and showDialogIfOverPaid.
     */
    @Inject
    protected CheckoutDetailsFactory checkoutDetailsFactory;

    /**
     * Named dialogs created through getOrCreateDialog. getOrCreateDialog reads and clears it on
     * the calling thread; it is filled, and emptied by removeDialog, on the UI thread once a
     * dialog has been shown.
     */
    private Map<String, Dialog> dialogMap = new HashMap<>();

    /**
     * Callbacks for appointment change and cancel choices. The scope string is "thisonly" or
     * "thisandfuture" from the recurring pickers, an empty string from the non-recurring cancel
     * dialog and null from the card-charge confirmation.
     */
    public interface AppointmentDialogsCb {
        void makeAppointment(String thisOnlyOrAll);
        void cancelAppointment(String thisOnlyOrAll, boolean sendEmail);
    }

    /**
     * Asks yes or no before cancelling a single appointment; on Yes the scope passed on is an
     * empty string, and the item index is ignored because this dialog has no list.
     */
    public void showCancelDialogNonRecurring(boolean showSendEmailOption, AppointmentDialogsCb cb, int msgStrResId) {
        showCancelDialogWithSendEmailOption(
                new MaterialDialog.Builder(getContext())
                .title(R.string.cancel_appointment)
                .titleColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .content(msgStrResId)
                .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .positiveText(R.string.yes)
                .positiveColorRes(R.color.purple)
                .negativeText(R.string.no)
                .negativeColorRes(R.color.purple),
                showSendEmailOption,
                (which, sendEmail) -> cb.cancelAppointment("", sendEmail));
    }

    /**
     * Offers a list of cancel scopes for a repeating appointment. This dialog has no positive
     * button, so only a list tap reaches the callback.
     */
    public void showCancelDialogRecurring(boolean showSendEmailOption, AppointmentDialogsCb cb) {
        showCancelDialogWithSendEmailOption(
                new MaterialDialog.Builder(getContext())
                .content(R.string.repeating_appointment_msg)
                .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .negativeText(R.string.no)
                .negativeColorRes(R.color.purple)
                .items(R.array.recurring_appts_cancel_choices)
                .itemsColorRes(R.color.purple),
                showSendEmailOption,
                (which, sendEmail) -> {
                    // The list is read by index: item 1 maps to "thisandfuture" and any other
                    // index to "thisonly", so the order of the string array must match.
                    cb.cancelAppointment(
                            which == 1 ?
                                    "thisandfuture" : "thisonly",
                            sendEmail);
                });
    }

    /**
     * Shared by both cancel dialogs. It shows progress, then on the UI thread adds an optional
     * send-email checkbox, wires both list taps and the positive button to the callback, shows the
     * dialog and hides progress.
     */
    private void showCancelDialogWithSendEmailOption(MaterialDialog.Builder builder, boolean showSendEmailOption, Callbacks.CallbackIntBool callback) {
        appHelper.showProgress();
        runOnUiThread(new Runnable() {

            // Lives on the anonymous Runnable rather than as a local variable because the checkbox
            // listener has to change a value that the button and list callbacks read later.
            private boolean sendEmail = false;

            @Override
            public void run() {
                // The checkbox starts unchecked, so sendEmail stays false unless the user ticks
                // it.
                if (showSendEmailOption) {
                    builder
                        .checkBoxPrompt(appHelper.getString(R.string.cancellation_email_msg), false, (buttonView, isChecked) -> {
                            sendEmail = isChecked;
                        });
                }
                builder
                        .itemsCallback((d, v, which, t) -> {
                            // A list tap reports its index together with the current checkbox
                            // state.
                            callback.done(which, sendEmail);
                        })
                        .onPositive((dialog, which) -> {
                            // The positive button has no item index, so null is passed in its
                            // place; only the non-recurring callback reaches this path, and it
                            // ignores the index.
                            callback.done(null, sendEmail);
                        })
                        .show();
                // Progress is hidden only after show() returns, so it stays up while the dialog is
                // being built.
                appHelper.hideProgress();
            }
        });
    }

    /**
     * Lets the user choose the scope for changing a repeating appointment. Cancel just closes the
     * dialog without calling back.
     */
    public void showThisOnlyOrAll(AppointmentDialogsCb cb) {
        runOnUiThread(() -> {
            new MaterialDialog.Builder(getContext())
                    .content(R.string.change_appointment_msg)
                    .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .negativeText(R.string.cancel)
                    .negativeColorRes(R.color.purple)
                    .items(R.array.change_appointment_msg_choices)
                    .itemsColorRes(R.color.purple)
                    .itemsCallback((d, v, which, t) -> {
                        // Same index rule as the cancel picker: item 1 becomes "thisandfuture" and
                        // anything else "thisonly".
                        cb.makeAppointment(
                                which == 1 ?
                                        "thisandfuture" : "thisonly");
                    })
                    .show();
        });
    }

    /**
     * Two-step feedback prompt: the first list item calls cbLikeIt, and any other item opens the
     * feedback form, whose subject and details go to cbFromForm.
     */
    public void showLikeItOrNot(Callbacks.Callback cbLikeIt, Callbacks.CallbackString2 cbFromForm) {
        runOnUiThread(() -> {
            new MaterialDialog.Builder(getContext())
                    .content(R.string.what_do_you_think_about_obtarix_manager)
                    .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .negativeText(R.string.cancel)
                    .negativeColorRes(R.color.purple)
                    .items(R.array.like_it_or_not_choices)
                    .itemsColorRes(R.color.purple)
                    .itemsCallback((d, v, which, t) -> {
                        if (which == 0) {
                            cbLikeIt.done();
                        }
                        else {
                            showDialogForm(cbFromForm);
                        }
                    })
                    .show();
        });
    }

    /**
     * Feedback form with a fixed title. Unlike the public overload with a title, it sends the
     * subject and details on Send even when both are empty.
     */
    private void showDialogForm(final Callbacks.CallbackString2 cbFromForm) {
        runOnUiThread(() -> {
            // The form layout is inflated with no parent because the dialog attaches it through
            // setView.
            View view = activityHelper.getActivity().getLayoutInflater().inflate(R.layout.form_dialog, null);
            AlertDialog.Builder builder = createAlertDialogBuilder();
            builder.setView(view);
            ((TextView) view.findViewById(R.id.title)).setText(R.string.send_feedback);
            EditText subjectText = (EditText) view.findViewById(R.id.subjectText);
            final EditText detailsText = (EditText) view.findViewById(R.id.detailsText);
            Resources resources = getContext().getResources();
            // Not cancelable, so a back press or an outside tap cannot close the form; only Send
            // or Cancel can.
            builder.setCancelable(false).setPositiveButton(resources.getString(R.string.send), (dialog, id) -> {
                String subject = subjectText.getText().toString();
                String details = detailsText.getText().toString();
                cbFromForm.done(subject, details);
            }).setNegativeButton(R.string.cancel, (dialog, id) -> dialog.cancel());
            // The buttons exist only after show(), so they are recoloured after this call.
            final AlertDialog dialog = builder.show();
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.purple));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.purple));
        });
    }

    /**
     * Goes through the DisplayHelper overload with a null screen-visibility argument, which counts
     * as visible, and with no cancel button.
     */
    public void showCheckoutForRecurringDialog() {
        displayDialog(null,
                R.string.checkout_not_available_dlg_title,
                R.string.checkout_for_recurring_dlg_msg, null, false);
    }

    public void showCheckoutForOffersDialog() {
        displayDialog(null,
                R.string.checkout_not_available_dlg_title,
                R.string.checkout_for_offers_dlg_msg, null, false);
    }

    public void showCannotEditSplitBookingDialog() {
        runOnUiThread(() -> {
            new MaterialDialog.Builder(getContext())
                    .content(R.string.recurring_details_cannot_edit_on_split_from_another)
                    .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .positiveText(R.string.ok)
                    .positiveColorRes(R.color.purple)
                    .show();
        });
    }

    /**
     * Confirms a created booking, using the message from getBookingConfirmMsg. The dialog cannot
     * be dismissed except by OK, so the callback always runs once the user leaves it.
     */
    public void showApptBookedDlg(String title, final BookingModel booking, final Callbacks.Callback callback) {
        runOnUiThread(() -> {
            String msg = getBookingConfirmMsg(booking);
            new MaterialDialog.Builder(getContext())
                    .title(title)
                    .titleColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .content(msg)
                    .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .positiveText(R.string.ok)
                    .positiveColorRes(R.color.purple)
                    .onPositive((dialog, which) -> {
                        callback.done();
                    })
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .show();
        });
    }

    /**
     * Builds the confirmation text. With a positive service id or a non-empty customer name it
     * fills booking_confirmation_msg with date, service, name and staff; otherwise it returns the
     * formatted date alone.
     */
    private String getBookingConfirmMsg(BookingModel booking) {
        String bkngStartTime = booking.getLocalstarttime();
        String firstName = booking.getFirstname();
        String lastName = booking.getLastname();
        String bookingName = JavaUtils.getConcatenatedName(firstName, lastName);
        long bookingPreferredServiceId = booking.getServiceIdAsLong();
        // The start time is parsed by timeUtils and printed as a two-digit day, abbreviated month,
        // four-digit year, the word "at" and a 12-hour time with AM/PM. The US locale keeps month
        // names and AM/PM in English on every device.
        String bookingDate = DateTimeFormat.forPattern("dd MMM yyyy 'at' hh:mm a").withLocale(Locale.US)
                .print(timeUtils.IsoToDateTime(bkngStartTime, false, null));
        String bookingServiceName = "";
        // Example: service id 0 with an empty name returns only the date; service id 0 with a name
        // gives an empty service part; a positive id with no name uses "Unnamed".
        if (bookingPreferredServiceId > 0 || JavaUtils.isNotEmpty(bookingName)) {
            if (bookingPreferredServiceId <= 0)
                bookingServiceName = "";
            else {
                // The service name is looked up in orgInfoDb and wrapped in the
                // service_id_formatted string.
                bookingServiceName = getContext().getString(R.string.service_id_formatted,
                        orgInfoDb.getServiceNameFromId(bookingPreferredServiceId));
            }
            if (!JavaUtils.isNotEmpty(bookingName))
                bookingName = "Unnamed";
            return getContext().getString(R.string.booking_confirmation_msg,
                    bookingDate, bookingServiceName, bookingName,
                    orgInfoDb.getResourceNameFromId(booking.getResourceid()));
        }
        else
            return bookingDate;
    }

    /**
     * Asks the user to confirm a card charge; on Yes it calls makeAppointment with a null scope.
     * It cannot be cancelled from outside the buttons.
     */
    private void confirmCreditCardChargeMsg(final AppointmentDialogsCb makeAppointmentCb) {
        runOnUiThread(() -> {
            new MaterialDialog.Builder(getContext())
                    .title(R.string.confirm_credit_card_charge)
                    .content(R.string.credit_card_charge_msg)
                    .positiveText(R.string.yes)
                    .positiveColorRes(R.color.purple)
                    .negativeText(R.string.action_cancel)
                    .negativeColorRes(R.color.purple)
                    .onPositive((dialog, which) -> {
                        makeAppointmentCb.makeAppointment(null);
                    })
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .show();
        });
    }

    public void subscribeToObtarix() {
        runOnUiThread(() -> {
            new MaterialDialog.Builder(getContext())
                    .content(R.string.subscribe_obtarix)
                    .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .positiveText(R.string.ok)
                    .positiveColorRes(R.color.purple)
                    .show();
        });
    }

    /**
     * Shows how many booking conflicts exist; the count is formatted into conflict_exist_msg, and
     * only OK closes the dialog.
     */
    public void showConflictExistsDialog(final int sizeConflicts) {
        runOnUiThread(() -> {
            Resources res = getContext().getResources();
            String msg = res.getString(R.string.conflict_exist_msg, sizeConflicts);
            new MaterialDialog.Builder(getContext())
                    .content(msg)
                    .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .positiveText(R.string.ok)
                    .positiveColorRes(R.color.purple)
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .show();
        });
    }

    public void showCannotEditRecurringDetailsDialog() {
        runOnUiThread(() -> {
            new MaterialDialog.Builder(getContext())
                    .title(R.string.unavailable)
                    .titleColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .content(R.string.recurring_details_cannot_edit_on_split_from_another)
                    .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .positiveText(R.string.ok)
                    .positiveColorRes(R.color.purple)
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .show();
        });
    }

    /**
     * Asks whether to enable notifications: "Enable now" reports true and "Later" reports false.
     * The dialog cannot be cancelled, so exactly one of the two runs.
     */
    public void chooseNotificationsMsg(Callbacks.CallbackBool callback) {
        runOnUiThread(() -> {
            MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                    .title(R.string.notifications)
                    .titleColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .content(R.string.receive_notifications_of_all_appointments_msg)
                    .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .negativeText(R.string.later)
                    .negativeColorRes(R.color.purple)
                    .onNegative((dialog1, which) -> {
                        callback.done(false);
                    })
                    .positiveText(R.string.enable_now)
                    .positiveColorRes(R.color.purple)
                    .onPositive((dialog1, which) -> {
                        callback.done(true);
                    })
                    .show();
            // The action buttons exist only after show(), so their content descriptions are set
            // here.
            dialog.getActionButton(DialogAction.POSITIVE).setContentDescription("Allow_BTN");
            dialog.getActionButton(DialogAction.NEGATIVE).setContentDescription("Later_BTN");
        });
    }

    public void showDepositAmountExceeds() {
        runOnUiThread(() -> {
            new MaterialDialog.Builder(getContext())
                    .title(R.string.something_wrong)
                    .titleColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .content(R.string.settings_service_payments_deposit_amount_exceeds)
                    .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .positiveText(R.string.ok)
                    .positiveColorRes(R.color.purple)
                    .show();
        });
    }

    public void showChangeSquareLocationMsg() {
        runOnUiThread(() -> {
            new MaterialDialog.Builder(getContext())
                    .title(R.string.change_square_location)
                    .titleColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .content(R.string.change_square_location_msg)
                    .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .positiveText(R.string.ok)
                    .positiveColorRes(R.color.purple)
                    .show();
        });
    }

    public void showSquareLocationDeactivatedMsg() {
        runOnUiThread(() -> {
            new MaterialDialog.Builder(getContext())
                    .title(R.string.square_location_deactivated)
                    .titleColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .content(R.string.square_location_deactivated_msg)
                    .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .positiveText(R.string.ok)
                    .positiveColorRes(R.color.purple)
                    .negativeText(R.string.activate)
                    .negativeColorRes(R.color.purple)
                    .show();
        });
    }

    /**
     * Tells the user the point-of-sale app is missing; OK runs the callback, while closing the
     * dialog any other way does not.
     */
    public void showSquarePosInstall(final Callbacks.Callback callback) {
        runOnUiThread(() -> {
            new MaterialDialog.Builder(getContext())
                    .title(R.string.something_wrong)
                    .titleColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .content(R.string.square_pos_not_installed)
                    .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .positiveText(R.string.ok)
                    .positiveColorRes(R.color.purple)
                    .onPositive((dialog, which) -> {
                        callback.done();
                    })
                    .show();
        });
    }

    public void showSquareTransactionError(final String errorTitle, final String errorMsg) {
        runOnUiThread(() -> {
            new MaterialDialog.Builder(getContext())
                    .title(errorTitle)
                    .titleColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .content(errorMsg)
                    .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .positiveText(R.string.ok)
                    .positiveColorRes(R.color.purple)
                    .show();
        });
    }

    /**
     * Non-cancelable, but outside taps are still allowed to close it, in which case the callback
     * is not called.
     */
    public void showSquareInvoicePaymentError(final Callbacks.Callback callback) {
        runOnUiThread(() -> {
            new MaterialDialog.Builder(getContext())
                    .content(R.string.square_invoice_error_payment)
                    .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .positiveText(R.string.ok)
                    .positiveColorRes(R.color.purple)
                    .onPositive((dialog, which) -> {
                        callback.done();
                    })
                    .cancelable(false)
                    .show();
        });
    }

    /**
     * Proceed runs the callback; Cancel only closes the dialog.
     */
    public void showSquareInvoiceCheckoutError(final Callbacks.Callback callback) {
        runOnUiThread(() -> {
            new MaterialDialog.Builder(getContext())
                    .content(R.string.square_invoice_error_checkout)
                    .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .positiveText(R.string.proceed)
                    .positiveColorRes(R.color.purple)
                    .negativeText(R.string.cancel)
                    .onPositive((dialog, which) -> {
                        callback.done();
                    })
                    .show();
        });
    }

    public void showApiErrorDialog(final String message) {
        runOnUiThread(() -> {
            new MaterialDialog.Builder(getContext())
                    .title(R.string.something_wrong)
                    .titleColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .content(message)
                    .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .positiveText(R.string.ok)
                    .positiveColorRes(R.color.purple)
                    .show();
        });
    }

    /**
     * OK runs the callback; a back press or an outside tap closes the dialog without it.
     */
    public void showAccessDeniedError(final String message, final Callbacks.Callback callback) {
        runOnUiThread(() -> {
            new MaterialDialog.Builder(getContext())
                    .content(message)
                    .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .positiveText(R.string.ok)
                    .positiveColorRes(R.color.purple)
                    .onPositive((dialog, which) -> {
                        callback.done();
                    })
                    .show();
        });
    }

    public void showCancellationPolicyTimeErrorMsg() {
        runOnUiThread(() -> {
            new MaterialDialog.Builder(getContext())
                    .title(R.string.something_wrong)
                    .titleColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .content(R.string.cancellation_hours_msg)
                    .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .positiveText(R.string.ok)
                    .positiveColorRes(R.color.purple)
                    .show();
        });
    }

    public void showCancellationFeeErrorMsg() {
        runOnUiThread(() -> {
            new MaterialDialog.Builder(getContext())
                    .title(R.string.something_wrong)
                    .titleColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .content(R.string.cancellation_fee_percentage_msg)
                    .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .positiveText(R.string.ok)
                    .positiveColorRes(R.color.purple)
                    .show();
        });
    }

    /**
     * Plain message with OK and no callback.
     */
    public void showMessage(final String message) {
        runOnUiThread(() -> {
            new MaterialDialog.Builder(getContext())
                    .content(message)
                    .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .positiveText(R.string.ok)
                    .positiveColorRes(R.color.purple)
                    .show();
        });
    }

    /**
     * Same message dialog, but modal, so the callback always runs when the user leaves it.
     */
    public void showMessage(final String message, final Callbacks.Callback callback) {
        runOnUiThread(() -> {
            new MaterialDialog.Builder(getContext())
                    .content(message)
                    .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .positiveText(R.string.ok)
                    .positiveColorRes(R.color.purple)
                    .onPositive((dialog, which) -> {
                        callback.done();
                    })
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .show();
        });
    }

    /**
     * The second positiveColorRes call replaces the purple set earlier, so the re-auth button
     * shows the dull red colour.
     */
    public void showFbReauthMessage(final Callbacks.Callback callback) {
        runOnUiThread(() -> {
            new MaterialDialog.Builder(getContext())
                    .content(R.string.fbig_reauth_msg)
                    .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .positiveText(R.string.option_reauth)
                    .positiveColorRes(R.color.purple)
                    .onPositive((dialog, which) -> {
                        callback.done();
                    })
                    .positiveColorRes(R.color.red_dull_btn)
                    .negativeText(R.string.cancel)
                    .negativeColorRes(R.color.purple)
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .show();
        });
    }

    /**
     * The only button is Refresh and the dialog cannot be dismissed otherwise, so the callback
     * always runs.
     */
    public void showRefreshSearchMessage(final String message, final Callbacks.Callback callback) {
        runOnUiThread(() -> {
            new MaterialDialog.Builder(getContext())
                    .content(message)
                    .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .positiveText(R.string.refresh)
                    .positiveColorRes(R.color.purple)
                    .onPositive((dialog, which) -> {
                        callback.done();
                    })
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .show();
        });
    }

    /**
     * Destructive confirmation: Yes is coloured red_dull_btn and runs the callback, while No just
     * closes.
     */
    public void confirmDeleteLocationMsg(final Callbacks.Callback callback) {
        runOnUiThread(() -> new MaterialDialog.Builder(getContext())
                .title(R.string.settings_delete_confirm_title)
                .titleColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .content(R.string.settings_delete_confirm_msg)
                .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .positiveText(R.string.yes)
                .positiveColorRes(R.color.red_dull_btn)
                .negativeText(R.string.no)
                .negativeColorRes(R.color.purple)
                .onPositive((dialog, which) -> {
                    callback.done();
                })
                .show());
    }

    public void showStaffNotAssignedToLocationMsg() {
        runOnUiThread(() -> new MaterialDialog.Builder(getContext())
                .title(R.string.something_wrong)
                .titleColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .content(R.string.settings_staff_not_assigned_to_location)
                .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .positiveText(R.string.ok)
                .positiveColorRes(R.color.purple)
                .show());
    }

    /**
     * Entry point for the terms dialog. It skips the request when a terms dialog is stored and
     * still showing, so repeated calls do not stack copies; synchronized keeps the check and the
     * posting from interleaving across threads.
     */
    public synchronized void acceptTermsDlg(final Callbacks.Callback negativeBtnCb, final Callbacks.Callback positiveBtnCb) {
        if (dlgAcceptTerms == null || !dlgAcceptTerms.isShowing()) {
            runOnUiThread(() -> showAcceptTermsDlg(negativeBtnCb, positiveBtnCb));
        }
    }

    /**
     * Builds the terms dialog on the UI thread and stores it in dlgAcceptTerms. Both buttons go
     * through dismissAcceptTermsDlg, and the dialog cannot be cancelled, so one of the two
     * callbacks always decides the outcome.
     */
    private synchronized void showAcceptTermsDlg(final Callbacks.Callback negativeBtnCb, final Callbacks.Callback positiveBtnCb) {
        runOnUiThread(() -> {
            dlgAcceptTerms = new MaterialDialog.Builder(getContext())
                    .title(R.string.accept_terms_dlg_title)
                    .titleColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .content(R.string.accept_terms_dlg_content)
                    .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .negativeText(R.string.accept_terms_dlg_btu)
                    .negativeColorRes(R.color.purple)
                    .onNegative((dialog, which) -> {
                        dismissAcceptTermsDlg(negativeBtnCb);
                    })
                    .positiveText(R.string.accept_terms_dlg_accept)
                    .positiveColorRes(R.color.purple)
                    .onPositive((dialog, which) -> {
                        dismissAcceptTermsDlg(positiveBtnCb);
                    })
                    .canceledOnTouchOutside(false)
                    .cancelable(false)
                    .show();
        });
    }

    /**
     * Closes the terms dialog and runs the chosen callback. It does nothing if the dialog
     * reference is already cleared, so a second button event cannot fire a callback twice.
     */
    private synchronized void dismissAcceptTermsDlg(final Callbacks.Callback callback) {
        if (dlgAcceptTerms == null) {
            return;
        }

        if (dlgAcceptTerms.isShowing()) {
            dlgAcceptTerms.dismiss();
        }

        // Cleared before the callback runs, so a callback that calls acceptTermsDlg again gets a
        // fresh dialog.
        dlgAcceptTerms = null;
        callback.done();
    }

    /**
     * Lists staff for the current location who also appear, not deleted, in the service-provider
     * resources. A name is included only when the user can edit the calendar or the resource is
     * the signed-in user's own.
     */
    public void onStaffNameClick(Callbacks.CallbackLong callback) {
        runOnUiThread(() -> {
            final List<String> staffNameList = new ArrayList<>();
            long currentStaffLocationId = userDb.getCurrentStaffLocationId();
            // Matching is by resource id across the two lists; the location's resource name is the
            // one shown.
            for (ResourceModel resourceM : orgInfoDb.getLocation(currentStaffLocationId).getResources()) {
                for (ResourceModel staffServiceProviderDetails : orgInfoDb.getServiceprovider().getResources()) {
                    if (staffServiceProviderDetails.getId() == resourceM.getId() && !staffServiceProviderDetails.isDeleted()) {
                        if (userDb.canEditCalendar() || resourceM.getId() == userDb.getSignedInUserResourceId()) {
                            staffNameList.add(resourceM.getName());
                        }
                    }
                }
            }

            new MaterialDialog.Builder(getContext())
                    .items(staffNameList)
                    .itemsColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .itemsCallback((dialog, view, which, text) -> {
                        // The picked name is turned back into an id by a name lookup in orgInfoDb,
                        // so the result depends on staff names being distinct.
                        long resourceId = orgInfoDb.getResourceIdFromName(staffNameList.get(which));
                        callback.done(resourceId);
                    })
                    .show();
        });
    }

    /**
     * Same name-to-id lookup as onStaffNameClick, but over a caller-built list of names.
     */
    public void onWaitListStaffNameClick(final List<String> staffNameList, Callbacks.CallbackLong callback) {
        runOnUiThread(() -> new MaterialDialog.Builder(getContext())
                .items(staffNameList)
                .itemsColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .itemsCallback((dialog, view, which, text) -> {
                    long resourceId = orgInfoDb.getResourceIdFromName(staffNameList.get(which));
                    callback.done(resourceId);
                })
                .show());
    }

    /**
     * Maps the picked service name back to its id through orgInfoDb before calling back.
     */
    public void onServiceNameClick(final List<String> servicesList, Callbacks.CallbackLong callback) {
        runOnUiThread(() -> new MaterialDialog.Builder(getContext())
                .items(servicesList)
                .itemsColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .itemsCallback((d, v, which, t) -> {
                    callback.done(orgInfoDb.getServiceIdFromName(servicesList.get(which)));
                })
                .show());
    }

    /**
     * Passes the picked location name back unchanged; no id lookup is done.
     */
    public void onLocationNameClick(List<String> locationList, Callbacks.CallbackString callback) {
        runOnUiThread(() -> new MaterialDialog.Builder(getContext())
                .items(locationList)
                .itemsColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .itemsCallback((d, v, which, t) -> callback.done(locationList.get(which)))
                .show());
    }

    /**
     * Reports only the index of the tapped option, so the caller has to read it against its own
     * list.
     */
    public void onOptionItemClick(List<String> options, Callbacks.CallbackInt callback) {
        runOnUiThread(() -> new MaterialDialog.Builder(getContext())
                .items(options)
                .itemsColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .itemsCallback((d, v, which, t) -> callback.done(which))
                .show());
    }

    public void showBookingStatusListPicker(final List<String> bookingStatusTextList, Callbacks.CallbackInt doneCallback) {
        runOnUiThread(() -> {
            new MaterialDialog.Builder(getContext())
                    .items(bookingStatusTextList)
                    .itemsColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .itemsCallback((dialog, itemView, which, text) -> {
                        doneCallback.done(which);
                    })
                    .show();
        });
    }

    public void showBookingNoAccess() {
        runOnUiThread(() -> new MaterialDialog.Builder(getContext())
                .title(R.string.msvc_staff_no_access_dlg_title)
                .titleColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .content(R.string.msvc_staff_no_access_dlg_msg)
                .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .positiveText(R.string.ok)
                .positiveColorRes(R.color.purple)
                .show());
    }

    /**
     * Lists the names from orgInfoDb.getResourceNamesList(false) and returns the picked name as a
     * string.
     */
    public void showStaffList(Callbacks.CallbackString callback) {
        runOnUiThread(() -> {
            List<String> staffNamesList = orgInfoDb.getResourceNamesList(false);
            new MaterialDialog.Builder(getContext())
                    .items(staffNamesList)
                    .itemsColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .itemsCallback((d, v, which, t) -> callback.done(staffNamesList.get(which)))
                    .show();
        });
    }

    public void showStaffLocationsList(Callbacks.CallbackString callback, List<String> locationNames) {
        runOnUiThread(() -> new MaterialDialog.Builder(getContext())
                .items(locationNames)
                .itemsColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .itemsCallback((d, v, which, t) -> callback.done(locationNames.get(which)))
                .show());
    }

    /**
     * The "already notified" preference is written before the dialog is posted, so it is recorded
     * as soon as this method is called.
     */
    public void showAvailabilityUpdates() {
        prefs.put("notified_about_availability_updates", true);
        runOnUiThread(() -> new MaterialDialog.Builder(getContext())
                .title(R.string.availability_updates_title)
                .titleColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .content(R.string.availability_updates_msg)
                .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .positiveText(R.string.ok)
                .positiveColorRes(R.color.purple)
                .show());
    }

    public void showServiceUnavailable() {
        runOnUiThread(() -> new MaterialDialog.Builder(getContext())
                .title(R.string.service_unavailable_title)
                .titleColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .content(R.string.service_unavailable_msg)
                .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .positiveText(R.string.ok)
                .positiveColorRes(R.color.purple)
                .show());
    }

    public void showSelectionMessage() {
        runOnUiThread(() -> new MaterialDialog.Builder(getContext())
                .title(R.string.card_selection_title)
                .titleColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .content(R.string.card_selection_msg)
                .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .positiveText(R.string.ok)
                .positiveColorRes(R.color.purple)
                .show());
    }

    /**
     * Records the tax notice preference up front, as in showAvailabilityUpdates; only the "go to"
     * button runs the callback, and Ignore just closes.
     */
    public void showTaxesNotSetUp(final Callbacks.Callback callback) {
        prefs.put("notified_about_tax", true);
        runOnUiThread(() -> new MaterialDialog.Builder(getContext())
                .title(R.string.checkout_tax_setup_notify_dlg_title)
                .titleColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .content(R.string.checkout_tax_setup_notify_dlg_content)
                .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .positiveText(R.string.checkout_tax_setup_notify_dlg_goto)
                .positiveColorRes(R.color.purple)
                .negativeText(R.string.checkout_tax_setup_notify_dlg_ignore)
                .negativeColorRes(R.color.purple)
                .onPositive((dialog, which) -> {
                    callback.done();
                })
                .show());
    }

    public void showSignOut(final Callbacks.Callback callback) {
        runOnUiThread(() -> new MaterialDialog.Builder(getContext())
                .title(R.string.log_out)
                .titleColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .content(R.string.log_out_popup_desc)
                .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .positiveText(R.string.ok)
                .positiveColorRes(R.color.purple)
                .negativeText(R.string.action_cancel)
                .negativeColorRes(R.color.purple)
                .onPositive((dialog, which) -> {
                    callback.done();
                })
                .show());
    }

    public void showDeleteCustomer(final Callbacks.Callback callback) {
        runOnUiThread(() -> new MaterialDialog.Builder(getContext())
                .title(R.string.delete_customer_title)
                .titleColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .content(R.string.delete_customer_msg)
                .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .positiveText(R.string.yes)
                .positiveColorRes(R.color.purple)
                .negativeText(R.string.action_cancel)
                .negativeColorRes(R.color.purple)
                .onPositive((dialog, which) -> {
                    callback.done();
                })
                .show());
    }

    public void showDeleteNote(final Callbacks.Callback callback) {
        runOnUiThread(() -> new MaterialDialog.Builder(getContext())
                .title(R.string.delete_note)
                .titleColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .content(R.string.want_to_delete_note_msg)
                .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .positiveText(R.string.yes)
                .positiveColorRes(R.color.purple)
                .negativeText(R.string.action_cancel)
                .negativeColorRes(R.color.purple)
                .onPositive((dialog, which) -> {
                    callback.done();
                })
                .show());
    }

    public void showLapsedDlg() {
        runOnUiThread(() -> new MaterialDialog.Builder(getContext())
                .title(R.string.subscription_lapsed_msg)
                .titleColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .content(R.string.renew_subscription_msg)
                .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .positiveText(R.string.ok)
                .positiveColorRes(R.color.purple)
                .show());
    }

    /**
     * Three-way choice about existing tips: neutral, negative and positive each run their own
     * callback. The dialog is not cancelable, so one of them always runs.
     */
    public void checkForExistingTips(String title, final Callbacks.Callback cbNeutral,
                                     final Callbacks.Callback cbNegative, final Callbacks.Callback cbPositive) {
        runOnUiThread(() -> new MaterialDialog.Builder(getContext())
                .title(title)
                .titleColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .content(R.string.tips_keep_existing_dlg_message)
                .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .neutralText(R.string.tips_keep_existing_dlg_edit)
                .neutralColorRes(R.color.purple)
                .onNeutral((dialog, which) -> {
                    cbNeutral.done();
                })
                .negativeText(R.string.tips_keep_existing_dlg_no)
                .negativeColorRes(R.color.purple)
                .onNegative((dialog, which) -> {
                    cbNegative.done();
                })
                .positiveText(R.string.tips_keep_existing_dlg_yes)
                .onPositive((dialog, which) -> {
                    cbPositive.done();
                })
                .positiveColorRes(R.color.purple)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .show());
    }

    public void showLmbNotAllowed() {
        runOnUiThread(() -> new MaterialDialog.Builder(getContext())
                .title(R.string.lmb_payments_dlg_title)
                .titleColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .content(R.string.lmb_payments_dlg_msg)
                .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .positiveText(R.string.ok)
                .positiveColorRes(R.color.purple)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .show());
    }

    public void showGiftCertPaymentsRequiredDialog() {
        runOnUiThread(() -> new MaterialDialog.Builder(getContext())
                .title(R.string.show_gift_cert_disabled_payments_required_dialog_title)
                .titleColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .content(R.string.show_gift_cert_disabled_payments_required_dialog_msg)
                .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .positiveText(R.string.ok)
                .positiveColorRes(R.color.purple)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .show());
    }

    public void showGiftCertDisabledInfoDialog() {
        runOnUiThread(() -> new MaterialDialog.Builder(getContext())
                .title(R.string.settings_pos_gift_certs)
                .titleColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .content(R.string.show_gift_cert_disabled_info_dialog)
                .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .positiveText(R.string.ok)
                .positiveColorRes(R.color.purple)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .show());
    }

    public void showDeleteGiftCertDialog(final Callbacks.Callback callback) {
        runOnUiThread(() -> new MaterialDialog.Builder(getContext())
                .title(R.string.delete_gift_cert_dialog_title)
                .titleColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .content(R.string.delete_gift_cert_dialog_msg)
                .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .positiveText(R.string.yes)
                .positiveColorRes(R.color.purple)
                .negativeText(R.string.action_cancel)
                .negativeColorRes(R.color.purple)
                .onPositive((dialog, which) -> {
                    callback.done();
                })
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .show());
    }

    /**
     * Delete confirmation with a red Delete button; content descriptions are set after show()
     * because the action buttons exist only then.
     */
    public void requestProductDelete(final Callbacks.Callback callback) {
        runOnUiThread(() -> {
            MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                    .title(R.string.product_delete_dlg_title)
                    .titleColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .content(R.string.product_delete_dlg_msg)
                    .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .negativeText(R.string.cancel)
                    .negativeColorRes(R.color.purple)
                    .positiveText(R.string.action_delete)
                    .positiveColorRes(R.color.red)
                    .onPositive((dialog1, which) -> callback.done())
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .show();
            dialog.getActionButton(DialogAction.POSITIVE).setContentDescription("Allow_BTN");
            dialog.getActionButton(DialogAction.NEGATIVE).setContentDescription("Later_BTN");
        });
    }

    /**
     * Modal info dialog whose OK always runs the callback.
     */
    public void showInfoDialog(final int contentResId, final Callbacks.Callback callback) {
        runOnUiThread(() -> new MaterialDialog.Builder(getContext())
                .content(contentResId)
                .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .positiveText(R.string.ok)
                .positiveColorRes(R.color.purple)
                .onPositive((dialog, which) -> {
                    callback.done();
                })
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .show());
    }

    public void showInfoDialog(int title, int contentResId) {
        runOnUiThread(() -> new MaterialDialog.Builder(getContext())
                .title(title)
                .titleColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .content(contentResId)
                .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .positiveText(R.string.ok)
                .positiveColorRes(R.color.purple)
                .show());
    }

    public void showInfoDialog(String title, String content) {
        runOnUiThread(() -> new MaterialDialog.Builder(getContext())
                .title(title)
                .titleColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .content(content)
                .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .positiveText(R.string.ok)
                .positiveColorRes(R.color.purple)
                .show());
    }

    public void showInfoDialog(int contentResId) {
        runOnUiThread(() -> {
            new MaterialDialog.Builder(getContext())
                    .content(contentResId)
                    .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .positiveText(R.string.ok)
                    .positiveColorRes(R.color.purple)
                    .show();
        });
    }

    /**
     * Unlike the other showInfoDialog overloads, this one offers Proceed and Cancel, and only
     * Proceed runs the callback.
     */
    public void showInfoDialog(int title, int contentResId, final Callbacks.Callback callback) {
        runOnUiThread(() -> new MaterialDialog.Builder(getContext())
                .title(title)
                .titleColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .content(contentResId)
                .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .positiveText(R.string.proceed)
                .negativeText(R.string.cancel)
                .positiveColorRes(R.color.purple)
                .negativeColorRes(R.color.purple)
                .onPositive((dialog, which) -> {
                    callback.done();
                })
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .show());
    }

    public void showInfoDialog(final String content) {
        runOnUiThread(() -> new MaterialDialog.Builder(getContext())
                .content(content)
                .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .positiveText(R.string.ok)
                .positiveColorRes(R.color.purple)
                .show());
    }

    /**
     * Non-cancelable, but outside taps can still close it, which skips the callback; OK runs it.
     */
    public void showWaitListCreatedDialog(final Callbacks.Callback callback) {
        runOnUiThread(() -> new MaterialDialog.Builder(getContext())
                .title(R.string.waitlist_created_title)
                .titleColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .content(R.string.waitlist_created_msg)
                .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .positiveText(R.string.ok)
                .onPositive((dialog, which) -> callback.done())
                .positiveColorRes(R.color.purple)
                .cancelable(false)
                .show());
    }

    public void cancelWaitListDialog(final Callbacks.Callback callback) {
        runOnUiThread(() -> new MaterialDialog.Builder(getContext())
                .title(R.string.waitlist_cancel_dialog_title)
                .titleColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .content(R.string.waitlist_cancel_dialog_body)
                .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .positiveText(R.string.yes)
                .negativeText(R.string.no)
                .onPositive((dialog, which) -> {
                    callback.done();
                })
                .positiveColorRes(R.color.purple)
                .negativeColorRes(R.color.purple)
                .cancelable(false)
                .show());
    }

    public void waitListDateSelectionError() {
        runOnUiThread(() -> new MaterialDialog.Builder(getContext())
                .title(R.string.something_wrong)
                .titleColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .content(R.string.waitlist_date_filter_selection_error)
                .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .positiveText(R.string.ok)
                .positiveColorRes(R.color.purple)
                .show());
    }

    public void showAnnouncementValidationDialog() {
        runOnUiThread(() -> new MaterialDialog.Builder(getContext())
                .content(getContext().getString(R.string.settings_announcement_validation))
                .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .positiveText(R.string.ok)
                .positiveColorRes(R.color.purple)
                .show());
    }

    public void showFileAttachmentValidationDialog(String message) {
        runOnUiThread(() -> new MaterialDialog.Builder(getContext())
                .content(message)
                .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .positiveText(R.string.ok)
                .positiveColorRes(R.color.purple)
                .show());
    }

    public void showCommsAlert(String title, String message) {
        runOnUiThread(() -> new MaterialDialog.Builder(getContext())
                .title(title)
                .titleColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .content(message)
                .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .positiveText(R.string.ok)
                .positiveColorRes(R.color.purple)
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                })
                .show());
    }

    public void resetTemplateAlert(final Callbacks.Callback callback) {
        runOnUiThread(() -> new MaterialDialog.Builder(getContext())
                .title(R.string.reset_template_title)
                .titleColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .content(R.string.reset_template_message)
                .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .positiveText(R.string.ok)
                .positiveColorRes(R.color.purple)
                .onPositive((dialog, which) -> {
                    callback.done();
                })
                .negativeText(R.string.cancel)
                .onNegative((dialog, which) -> {
                    dialog.dismiss();
                })
                .show());
    }

   /**
    * Generic list picker that reports the tapped index.
    */
   public void showChoices(final List<String> choices, Callbacks.CallbackInt callback) {
        runOnUiThread(() -> new MaterialDialog.Builder(getContext())
                .items(choices)
                .itemsColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .itemsCallback((d, v, which, t) -> callback.done(which))
                .show());
    }

    /**
     * Offers to call or text a customer. The title formats the number by splitting the first run
     * of ten or more digits three, three and the rest: "5551234567" becomes "(555) 123-4567". Text
     * that does not start its digits this way is left as is.
     */
    public void triggerCustomerPhoneIntent(final String customerPhone) {
        runOnUiThread(() -> {
            List<String> choices = new ArrayList<>();
            choices.add("Call");
            choices.add("Message");
            AlertDialog.Builder builder = createAlertDialogBuilder();
            // String.valueOf keeps the title building from failing on a null number, which would
            // show as "null".
            String title = "Phone " + String.valueOf(customerPhone)
                    .replaceFirst("(\\d{3})(\\d{3})(\\d+)", "($1) $2-$3");
            builder.setTitle(title);
            builder.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());
            new MaterialDialog.Builder(getContext())
                    .title(title)
                    .negativeText("Cancel")
                    .negativeColorRes(R.color.purple)
                    .items(choices)
                    .itemsColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .itemsCallback((d, v, which, t) -> {
                        // Index 0 is Call and index 1 is Message, matching the order the choices
                        // were added.
                        if (which == 0) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + customerPhone));
                            // If no installed app can handle the dial intent, a message is shown
                            // and no activity is started.
                            if (!baseUtils.isCallable(intent)) {
                                showToast(R.string.msg_cannot_make_calls);
                                return;
                            }
                            // A null screen-visibility argument is passed, unlike
                            // showDialerIntent, which forwards its own.
                            activityHelper.startActivityWithIntent(null, intent);
                        }
                        else if (which == 1) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // The sms: URI opens a messaging app addressed to the number.
                            intent.setData(Uri.parse("sms:" + customerPhone));
                            activityHelper.startActivityWithIntent(null, intent);
                        }
                    })
                    .show();
        });
    }

    /**
     * Fetched fresh on each use from the factory, so the current checkout state is read.
     */
    private CheckoutDetails checkoutDetails() {
        return checkoutDetailsFactory.getCheckoutDetails();
    }

    /**
     * All builders take the activity context so the dialogs are attached to the visible activity's
     * window.
     */
    private Context getContext() {
        return activityHelper.getActivityContext();
    }

    /**
     * Every dialog is shown through this helper so that views are created on the activity's main
     * thread.
     */
    private void runOnUiThread(Runnable r) {
        activityHelper.runOnUiThread(r);
    }

    /**
     * Dismisses and forgets a named dialog on the UI thread. An empty name or an unknown name does
     * nothing.
     */
    public void removeDialog(String dialogName) {
        if (JavaUtils.isEmpty(dialogName)) return;
        runOnUiThread(() -> {
            if (dialogMap.containsKey(dialogName)) {
                Dialog dialog = dialogMap.get(dialogName);
                if (dialog.isShowing())
                    dialog.dismiss();
                dialogMap.remove(dialogName);
            }
        });
    }

    /**
     * True only while a dialog is stored under this name and still on screen. It stays false
     * between getOrCreateDialog returning and its posted runnable running.
     */
    public boolean isDialogShowing(String dialogName) {
        return getDialogName(dialogName) != null;
    }

    /**
     * Returns the name when the stored dialog exists and is showing, otherwise null. A dialog the
     * user already closed therefore counts as absent and will be replaced.
     */
    private String getDialogName(String dialogName) {
        String name = null;
        if (JavaUtils.isNotEmpty(dialogName) && (dialogMap.containsKey(dialogName))) {
            Dialog d = dialogMap.get(dialogName);
            if (d != null && d.isShowing()) {
                name = dialogName;
            }
        }
        return name;
    }

    /**
     * Factory passed to getOrCreateDialog. It must build and show the dialog and return it so it
     * can be stored; it is invoked on the UI thread.
     */
    private interface CreateDialog {
        Dialog createDialogAndShow();
    }

    /**
     * Default form that leaves the window gravity unchanged.
     */
    private String getOrCreateDialog(String dialogName, CreateDialog createDialog) {
        return getOrCreateDialog(dialogName, createDialog, false);
    }

    /**
     * Returns the name at once and does nothing else if that dialog is already showing. Otherwise
     * it clears the registry, then posts creation to the UI thread, so the new dialog is stored
     * only after it is shown.
     */
    private String getOrCreateDialog(String dialogName, CreateDialog createDialog, boolean centerVertically) {
        // Progress is hidden first so a spinner does not sit over the dialog, even when the dialog
        // already exists.
        appHelper.hideProgress();
        if (getDialogName(dialogName) != null) {
            return dialogName;
        }
        // Only one tracked dialog is kept: dismiss and forget any other before showing the new one
        for (Iterator<Map.Entry<String, Dialog>> it = dialogMap.entrySet().iterator(); it.hasNext();) {
            Dialog d = it.next().getValue();
            if (d.isShowing()) {
                d.dismiss();
            }
            it.remove();
        }
        runOnUiThread(() -> {
            Dialog dialog = createDialog.createDialogAndShow();
            // When the flag is true, the window gravity is changed after the dialog is shown.
            if (centerVertically) {
                moveDialogToScreenBottom(dialog);
            }
            // Stored after showing, so isDialogShowing sees the dialog only once this runnable has
            // run.
            dialogMap.put(dialogName, dialog);
        });
        return dialogName;
    }

    /**
     * Sets the window gravity to BOTTOM; a dialog without a window is left alone.
     */
    private void moveDialogToScreenBottom(Dialog dialog) {
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(params);
        }
    }

    /**
     * Single-method callback for the discount removal confirmation.
     */
    public interface RemoveDiscountCb {
        void removeDiscount();
    }

    public void showDiscountRemovalDialog(RemoveDiscountCb removeDiscountCb) {
        runOnUiThread(() -> {
            new MaterialDialog.Builder(getContext())
                    .title(R.string.dlg_remove_discount_title)
                    .titleColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .content(R.string.dlg_remove_discount_msg)
                    .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .positiveText(R.string.dlg_remove_yes_button)
                    .positiveColorRes(R.color.purple)
                    .negativeText(R.string.action_cancel)
                    .negativeColorRes(R.color.purple)
                    .onPositive((dialog, which) -> removeDiscountCb.removeDiscount())
                    .show();
        });
    }

    public void showRequestRefundDialog(Callbacks.Callback cb) {
        runOnUiThread(() -> {
            new MaterialDialog.Builder(getContext())
                    .title(R.string.refund_payment_confirmation_title)
                    .titleColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .content(R.string.refund_payment_confirmation_msg)
                    .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .positiveText(R.string.ok)
                    .positiveColorRes(R.color.purple)
                    .negativeText(R.string.action_cancel)
                    .negativeColorRes(R.color.purple)
                    .onPositive((dialog, which) -> cb.done())
                    .show();
        });
    }

    /**
     * Before leaving checkout, asks for confirmation only when the invoice balance is not above
     * zero and checkout was not entered with payments. Otherwise it calls back at once. Example: a
     * balance of 12.5 skips the dialog; a balance of 0 with no payments shows it, and only Yes
     * calls back.
     */
    public void onMenuClose(Callbacks.Callback cb) {
        CheckoutDetails details = checkoutDetails();
        if (!(details.getInvoiceModel().getBalanceamount() > 0) && !details.isEnterCheckoutWithPayments()) {
            runOnUiThread(() -> {
                new MaterialDialog.Builder(getContext())
                        .title(R.string.pos_dlg_cancel_checkout_title)
                        .titleColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                        .content(R.string.pos_dlg_cancel_checkout_message)
                        .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                        .positiveText(R.string.yes)
                        .positiveColorRes(R.color.purple)
                        .negativeText(R.string.no)
                        .negativeColorRes(R.color.purple)
                        .onPositive((dialog, which) -> cb.done())
                        .show();
            });
        }
        else {
            cb.done();
        }
    }

    /**
     * Tracked dialog that is modal, so OK is the only way out and the callback always runs. The
     * returned name lets the caller close it later with removeDialog.
     */
    public String onInvoiceNotUpdated(Callbacks.Callback cb) {
        final String dlgName = "onInvoiceNotUpdated";
        return getOrCreateDialog(dlgName, () -> {
            return new MaterialDialog.Builder(getContext())
                    .title(R.string.invoice_not_updated_error_title)
                    .titleColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .content(R.string.invoice_not_updated_error_body)
                    .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .positiveText(R.string.ok)
                    .positiveColorRes(R.color.purple)
                    .onPositive((dialog, which) -> {
                        cb.done();
                    })
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .show();
        });
    }

    /**
     * Card-reader loss dialog: the negative button switches to manual payment and the positive one
     * retries the connection. It is tracked under its name so repeated disconnect events do not
     * stack copies.
     */
    public String onReaderDisconnected(Callbacks.Callback manualPayCb, Callbacks.Callback reconnectCb) {
        final String dlgName = "onReaderDisconnected";
        return getOrCreateDialog(dlgName, () -> {
            return new MaterialDialog.Builder(getContext())
                    .title(R.string.reader_disconnected_dlg_title)
                    .titleColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .content(R.string.reader_disconnected_dlg_content)
                    .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .negativeText(R.string.reader_disconnected_dlg_btn_manual)
                    .negativeColorRes(R.color.purple)
                    .onNegative((dialog, which) -> manualPayCb.done())
                    .positiveText(R.string.reader_disconnected_dlg_btn_retry)
                    .positiveColorRes(R.color.purple)
                    .onPositive((dialog, which) -> reconnectCb.done())
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .show();
        });
    }

    public void onReaderConnectionTimeOut(Callbacks.Callback reconnectCb) {
        // Uses the same registry name as onReaderDisconnected, so while either reader dialog is
        // showing this call returns without showing anything.
        final String dlgName = "onReaderDisconnected";
        getOrCreateDialog(dlgName, () -> {
            return new MaterialDialog.Builder(getContext())
                    .title(R.string.reader_disconnected_dlg_title)
                    .titleColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .content(R.string.reader_disconnected_dlg_content)
                    .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .positiveText(R.string.reader_disconnected_dlg_btn_retry)
                    .positiveColorRes(R.color.purple)
                    .onPositive((dialog, which) -> reconnectCb.done())
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .show();
        });
    }

    public String onAdjustAmountOverPaid() {
        final String dlgName = "onAdjustAmountOverPaid";
        return getOrCreateDialog(dlgName, () -> {
            return new MaterialDialog.Builder(getContext())
                    .title(R.string.error)
                    .titleColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .content(R.string.adjust_amount_overpaid)
                    .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .positiveText(R.string.ok)
                    .positiveColorRes(R.color.purple)
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .show();
        });
    }

    /**
     * Not modal; the battery warning can be dismissed without a callback, and a second warning is
     * skipped while one is showing.
     */
    public void onReaderBatteryLow() {
        final String dlgName = "onReaderBatteryLow";
        getOrCreateDialog(dlgName, () -> {
            return new MaterialDialog.Builder(getContext())
                    .title(R.string.reader_battery_low_dlg_title)
                    .titleColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .content(R.string.reader_battery_low_dlg_content)
                    .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .positiveText(R.string.ok)
                    .positiveColorRes(R.color.purple)
                    .show();
        });
    }

    /**
     * Asks the user to turn on location services. The settings button closes the dialog and then
     * opens the system location settings screen from the current activity.
     */
    public void showLocationServicesRequestDialog() {
        final String dlgName = "showLocationServicesRequestDialog";
        Callbacks.Callback settingCb = () -> {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            activityHelper.getActivity().startActivity(intent);
        };
        // The custom layout is wrapped in a scroll view by the second customView argument.
        getOrCreateDialog(dlgName, () -> {
            return new MaterialDialog.Builder(getContext())
                    .customView(
                            R.layout.reader_location_services_request, true)
                    .positiveText(R.string.settings_btn)
                    .positiveColorRes(R.color.purple)
                    .onPositive((dialog, which) -> {
                        dialog.dismiss();
                        settingCb.done();
                    })
                    .negativeText(R.string.cancel)
                    .negativeColorRes(R.color.purple)
                    .cancelable(false)
                    .show();
        });
    }

    /**
     * Tracked by a fixed name, so while one such error is showing, a later error message is not
     * shown.
     */
    public void onStripeApiError(String errorMsg) {
        final String dlgName = "onStripeApiError";
        getOrCreateDialog(dlgName, () -> {
            return new MaterialDialog.Builder(getContext())
                    .title(R.string.something_wrong)
                    .titleColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .content(errorMsg)
                    .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .positiveText(R.string.ok)
                    .positiveColorRes(R.color.purple)
                    .show();
        });
    }

    /**
     * Update closes the dialog and then runs the callback; Not now only closes it.
     */
    public String onStripeTerminalFirmwareUpdate(final Callbacks.Callback cb) {
        final String dlgName = "onStripeTerminalFirmwareUpdate";
        return getOrCreateDialog(dlgName, () -> {
            return new MaterialDialog.Builder(getContext())
                    .title(R.string.reader_firmware_update_title)
                    .content(R.string.reader_firmware_update_message)
                    .titleColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                    .positiveText(R.string.update)
                    .positiveColorRes(R.color.purple)
                    .onPositive((dialog, which) -> {
                        dialog.dismiss();
                        cb.done();
                    })
                    .negativeText(R.string.not_now)
                    .negativeColorRes(R.color.purple)
                    .show();
        });
    }

    /**
     * Returns true when CheckoutDetails reports the amount as overpaid, after requesting the
     * overpaid dialog. That dialog is shown later on the UI thread, or skipped when it is already
     * showing.
     */
    public boolean showDialogIfOverPaid(float amount) {
        if (checkoutDetails().isOverPaid(amount)) {
            final String dlgName = "showDialogIfOverPaid";
            getOrCreateDialog(dlgName, () -> {
                return new MaterialDialog.Builder(getContext())
                        .title(R.string.payment_overpaid_title)
                        .titleColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                        .content(R.string.payment_overpaid_msg)
                        .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                        .positiveText(R.string.ok)
                        .positiveColorRes(R.color.purple)
                        .show();
            });
            return true;
        }
        else {
            return false;
        }
    }

    public boolean showDialogIfUnderPaid(float amount) {
        // Any amount below 1.0 counts as under the minimum: 0.5 shows the dialog and returns true,
        // while 1.0 returns false.
        if (amount < 1.0f) {
            final String dlgName = "showDialogIfUnderPaid";
            getOrCreateDialog(dlgName, () -> {
                return new MaterialDialog.Builder(getContext())
                        .content(R.string.minimum_payment_amount_dlg_content)
                        .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                        .positiveText(R.string.ok)
                        .positiveColorRes(R.color.purple)
                        .show();
            });
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Permission request dialog. The settings button opens this app's details page in system
     * settings, built from the package name.
     */
    public String requestPermissions() {
        final String dlgName = "requestPermissions";
        Callbacks.Callback settingCb = () -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + appHelper.getAppPackageName()));
            activityHelper.getActivity().startActivity(intent);
        };
        return getOrCreateDialog(dlgName, () -> {
            return new MaterialDialog.Builder(getContext())
                    .customView(
                            R.layout.reader_permissions_request, true)
                    .positiveText(R.string.settings_btn)
                    .positiveColorRes(R.color.purple)
                    .onPositive((dialog, which) -> {
                        dialog.dismiss();
                        settingCb.done();
                    })
                    .negativeText(R.string.cancel)
                    .negativeColorRes(R.color.purple)
                    .onNegative((dialog, which) -> {
                        // Cancel records that the permission dialog has been shown; the settings
                        // path does not write this flag.
                        prefs.put("ENABLE_LOCATION_PERMISSION_DIALOG_SHOWN", true);
                    })
                    .cancelable(false)
                    .show();
        });
    }

    /**
     * Modal dialog reporting true for the settings button and false for Cancel.
     */
    public void showContactsPermissionRequired(int contentResId, Callbacks.CallbackBool callback) {
        runOnUiThread(() -> new MaterialDialog.Builder(getContext())
                .title(R.string.contacts_access_request_title)
                .content(contentResId)
                .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .positiveText(R.string.settings)
                .positiveColorRes(R.color.purple)
                .onPositive((dialog, which) -> {
                    callback.done(true);
                })
                .negativeText(R.string.cancel)
                .negativeColorRes(R.color.purple)
                .onNegative((dialog, which) -> {
                    callback.done(false);
                })
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .show());
    }

    public void showCustomerInviteConfirmation(String msg, final Callbacks.Callback callback) {
        runOnUiThread(() -> new MaterialDialog.Builder(getContext())
                .title(R.string.send_invite_confirmation_title)
                .titleColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .content(msg)
                .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .positiveText(R.string.yes)
                .negativeText(R.string.cancel)
                .positiveColorRes(R.color.purple)
                .negativeColorRes(R.color.purple)
                .onPositive((dialog, which) -> {
                    callback.done();
                })
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .show());
    }

    /**
     * Ignores empty messages. The null first argument picks the ScreenVisibility overload, and a
     * null visibility counts as visible.
     */
    public void displayDialog(String msg) {
        if (JavaUtils.isEmpty(msg)) return;
        displayDialog(null, msg);
    }

    /**
     * Resolves the resource through appHelper and goes through the same empty check.
     */
    public void displayDialog(int msgResId) {
        displayDialog(appHelper.getString(msgResId));
    }

    /**
     * A content id of 0 returns null without showing anything; the title id is still resolved, so
     * it must be a valid string id.
     */
    public String displayDialog(int title, int content, boolean centerVertically) {
        if (content == 0) return null;
        Context context = activityHelper.getActivityContext();
        return displayDialog(context.getString(title), context.getString(content), centerVertically);
    }

    /**
     * All callers share the name "showDialog", so while one such dialog is showing a later call
     * returns the name without updating its text. An empty content returns null.
     */
    public String displayDialog(String title, String content, boolean centerVertically) {
        if (JavaUtils.isEmpty(content)) return null;
        return getOrCreateDialog("showDialog", () -> {
            return new MaterialDialog.Builder(getContext())
                    .title(title)
                    .content(content)
                    .positiveText(R.string.ok)
                    .positiveColorRes(R.color.purple)
                    .show();
        }, centerVertically);
    }

    /**
     * Read-only customer card; the layout's cancelAppointmentButton id is used here as its close
     * button.
     */
    public void showCustomerDetailsDialog(CustomerBaseDetailsModel customerDetails) {
        runOnUiThread(() -> {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dlg_customer_details, null);

            AlertDialog dialog = createAlertDialog();
            dialog.setView(view);

            view.findViewById(R.id.cancelAppointmentButton).setOnClickListener(v -> dialog.dismiss());


            ((TextView) view.findViewById(R.id.firstNameText)).setText(customerDetails.getFirstname());
            ((TextView) view.findViewById(R.id.lastNameText)).setText(customerDetails.getLastname());
            ((TextView) view.findViewById(R.id.emailText)).setText(customerDetails.getEmail());
            ((TextView) view.findViewById(R.id.phoneText)).setText(customerDetails.getPhone());

            dialog.show();
        });
    }

    /**
     * Only the confirm button runs the callback; the dialog is not cancelable, but outside taps
     * may still close it.
     */
    public void showCustomerBlockedDialog(Callbacks.Callback callback) {
        runOnUiThread(() -> new MaterialDialog.Builder(getContext())
                .title(R.string.customer_blocked_dialog_title)
                .titleColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .content(R.string.customer_blocked_dialog_msg)
                .contentColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .negativeText(R.string.cancel)
                .positiveText(R.string.main_button_confirm)
                .onPositive((dialog, which) -> callback.done())
                .positiveColorRes(R.color.purple)
                .cancelable(false)
                .show());
    }

    /**
     * Receives the email address the user confirmed in showSendEmailDlg.
     */
    public interface SendEmailCb {
        void emailSet(String email);
    }

    /**
     * Edits an email address before sending. An invalid entry shows an error through the shared
     * "showDialog" dialog and leaves this one open; a valid one closes the dialog and then calls
     * emailSet.
     */
    public void showSendEmailDlg(String email, int dlgTitleResId, SendEmailCb sendEmailCb) {
        runOnUiThread(() -> {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View dialogView = inflater.inflate(R.layout.dlg_send_email, null);
            ((TextView) dialogView.findViewById(R.id.dlgTitle)).setText(dlgTitleResId);

            AlertDialog dialog = createAlertDialog();
            dialog.setView(dialogView);

            EditText editText = dialogView.findViewById(R.id.editValue);

            dialogView.findViewById(R.id.cancel).setOnClickListener((e) -> {
                dialog.dismiss();
            });

            dialogView.findViewById(R.id.ok).setOnClickListener((e) -> {
                String emailEntered = editText.getText().toString();
                if (!appHelper.isValidEmail(emailEntered)) {
                    displayDialog("Email is invalid.");
                    return;
                }
                dialog.dismiss();
                sendEmailCb.emailSet(emailEntered);
            });

            // Pre-filled with the given address so the user can confirm or change it.
            editText.setText(email);
            dialog.show();
        });
    }

    /**
     * Notification toggle. The switch starts on only when the push id has been sent to the server
     * and pushes are enabled.
     */
    public void showNotificationDlg(FcmHelper fcmHelper, CompositeDisposable disposables) {
        runOnUiThread(() -> {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View dialogView = inflater.inflate(R.layout.custom_dialog_notifications, null);

            AlertDialog dialog = createAlertDialog();
            dialog.setView(dialogView);
            dialog.setCanceledOnTouchOutside(true);

            Switch switchView = dialogView.findViewById(R.id.switch2);
            Button okbtn = dialogView.findViewById(R.id.cancelAppointmentButton);
            switchView.setChecked(fcmHelper.fcmFlagManager().isFcmIdSentToServer() &&
                    fcmHelper.fcmFlagManager().fcmPushEnabled());
            switchView.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // The subscription goes into the caller's CompositeDisposable, so the caller
                // controls its lifetime. A result is reported as a message, while errors go to
                // OnErrorConsumer.showError.
                disposables.add(fcmHelper.putNotification(isChecked, false)
                        .subscribe((done) -> {
                            showNotificationResult(done, isChecked);
                        }, OnErrorConsumer::showError));
            });

            okbtn.setOnClickListener(v -> dialog.dismiss());

            ((TextView) dialogView.findViewById(R.id.title)).setText(R.string.notifications);
            ((TextView) dialogView.findViewById(R.id.message)).setText(R.string.receive_notifications_of_all_appointments_msg);

            dialog.show();
        });
    }

    /**
     * A true result shows the enabled or disabled message to match the new switch state; false
     * shows the failure message whatever the switch state.
     */
    private void showNotificationResult(Boolean done, boolean isChecked) {
        if (done) {
            showToast(isChecked ? R.string.notifications_enable_msg : R.string.notifications_disable_msg);
        }
        else {
            showToast(R.string.notifications_enable_error_msg);
        }
    }

    /**
     * Converts the numeric phone to its decimal string, so any leading zeros are lost.
     */
    public void showDialerIntent(long userPhone, ScreenVisibility sv) {
        showDialerIntent(String.valueOf(userPhone), sv);
    }

    /**
     * Offers to call or message the given phone number.
     */
    public void showDialerIntent(final String userPhone, ScreenVisibility sv) {
        runOnUiThread(() -> {
                // Index 0 dials and index 1 opens messaging, in the same order as these labels.
                String[] choices = {"Call", "Message"};
                AlertDialog.Builder builder = createAlertDialogBuilder();
                // Same three-three-rest formatting as triggerCustomerPhoneIntent, for example
                // "5551234567" as "(555) 123-4567".
                builder.setTitle("Phone " + userPhone
                        .replaceFirst("(\\d{3})(\\d{3})(\\d+)", "($1) $2-$3"));
                builder.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());
                builder.setItems(choices, (dialog, which) -> {
                    if (which == 0) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + userPhone));
                        if (!baseUtils.isCallable(intent)) {
                            showToast(R.string.msg_cannot_make_calls);
                            return;
                        }
                        // The screen-visibility argument is forwarded so activityHelper can take
                        // the screen's state into account when starting the intent.
                        activityHelper.startActivityWithIntent(sv, intent);
                    }
                    else if (which == 1) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("sms:" + userPhone));
                        activityHelper.startActivityWithIntent(sv, intent);
                    }
                });
                final AlertDialog dialog = builder.show();
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.purple));
        });
    }

    /**
     * Titled feedback form. Send with both the subject and details empty shows the cannot-send
     * message instead of calling back.
     */
    public void showDialogForm(String title, final Callbacks.CallbackString2 cbFromForm) {
        runOnUiThread(() -> {
            View view = activityHelper.getActivity().getLayoutInflater().inflate(R.layout.form_dialog, null);
            AlertDialog.Builder builder = createAlertDialogBuilder();
            builder.setView(view);
            final TextView titleText = ((TextView) view.findViewById(R.id.title));
            titleText.setText(title);
            final EditText subjectText = (EditText) view.findViewById(R.id.subjectText);
            final EditText detailsText = (EditText) view.findViewById(R.id.detailsText);
            builder.setCancelable(false).setPositiveButton(R.string.send, (dialog, id) -> {
                String subject = subjectText.getText().toString();
                String details = detailsText.getText().toString();
                if (JavaUtils.isEmpty(subject) && JavaUtils.isEmpty(details)) {
                    showToast(R.string.cannot_send_empty_message);
                    return;
                }
                cbFromForm.done(subject, details);
            }).setNegativeButton("Cancel", (dialog, id) -> {
                dialog.cancel();
            });
            final AlertDialog dialog = builder.show();
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.purple));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.purple));
        });
    }

    /**
     * The callback gets the list position: 0 Twitter, 1 Facebook, 2 Email, 3 SMS. The dialog is
     * closed after the callback returns.
     */
    public void chooseAppForShare(Callbacks.CallbackInt cb) {
        runOnUiThread(() -> {
            String[] choices = {"Twitter", "Facebook", "Email", "SMS"};
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View dialogView = inflater.inflate(R.layout.dlg_share_app, null);

            AlertDialog dialog = createAlertDialog();
            dialog.setView(dialogView);

            ListView listView = dialogView.findViewById(R.id.listView);
            listView.setAdapter(new ArrayAdapter(getContext(),
                    R.layout.spinner_drop_recurring, choices));
            listView.setOnItemClickListener((parent, view, position, id) -> {
                cb.done(position);
                dialog.dismiss();
            });

            dialogView.findViewById(R.id.cancelAppointmentButton).setOnClickListener((v) -> dialog.dismiss());
            ((TextView) dialogView.findViewById(R.id.title)).setText(R.string.share_reviews_title);

            dialog.show();
        });
    }

    /**
     * Confirmation with a centred custom title and message. OK runs the callback and Cancel only
     * closes; the dialog is not cancelable.
     */
    public void showInfoDialog(final BookingsClash bookingsClash, String msg,
                               final Callbacks.Callback callback) {
        runOnUiThread(() -> {
            TextView title = new TextView(getContext());
            title.setText(getContext().getString(R.string.omit_this_appointment));
            title.setPadding(10, 10, 10, 10);
            title.setGravity(Gravity.CENTER);
            // setTextSize with only a number uses scaled pixels, so 23 follows the user's font
            // size setting.
            title.setTextSize(23);
            title.setTextColor(ContextCompat.getColor(getContext(), R.color.ebony_black));

            AlertDialog.Builder builder = createAlertDialogBuilder();
            builder.setCancelable(false);
            builder.setCustomTitle(title);
            builder.setMessage(msg);
            builder.setPositiveButton(R.string.ok, (dialog, id) -> callback.done());
            builder.setNegativeButton(R.string.cancel, (dialog, id) -> dialog.dismiss());
            final AlertDialog dialog = builder.show();
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.purple));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.purple));
            // The standard message view exists only after show(), so it is looked up and styled
            // here; a null result is skipped.
            TextView textView = (TextView) dialog.findViewById(android.R.id.message);
            if (textView != null) {
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.ebony_black));
            }
        });
    }

    /**
     * A null ScreenVisibility is treated as visible, which lets callers without a screen reference
     * still show messages.
     */
    private boolean isScreenVisible(ScreenVisibility sv) {
        return sv == null || sv.isScreenVisible();
    }

	/**
	 * Resolves both string ids with the activity context, then uses the default button labels.
	 */
	@Override
	public void displayDialog(ScreenVisibility sv, int title, int messageId,
	                          OnClickListener onClickListener, boolean showCancelBtn) {
		displayDialog(sv, getContext().getString(title), getContext().getString(messageId),
                null, null, onClickListener, showCancelBtn);
	}

	@Override
	public void displayDialog(ScreenVisibility sv, String title, String message,
                              OnClickListener onClickListener, boolean showCancelBtn) {
		displayDialog(sv, title, message, null, null, onClickListener, showCancelBtn);
	}

	/**
	 * Same as the listener overload but without a click listener, so the buttons only close the
	 * dialog.
	 */
	public void displayDialog(ScreenVisibility sv, int title, int messageId, boolean showCancelBtn) {
		displayDialog(sv, getContext().getString(title), getContext().getString(messageId),
                null, null, null, showCancelBtn);
	}

	/**
	 * Always shows a cancel button alongside OK.
	 */
	@Override
	public void displayDialog(ScreenVisibility sv, String title, String message,
                              OnClickListener onClickListener) {
		displayDialog(sv, title, message, null, null, onClickListener, true);
	}

    /**
     * Custom button labels; because btnCancel is non-empty it is shown whatever the cancel flag.
     */
    @Override
    public void displayDialog(ScreenVisibility sv, int title, int messageId, int btnOK, int btnCancel,
                              OnClickListener onClickListener) {
        displayDialog(sv, getContext().getString(title), getContext().getString(messageId),
                getContext().getString(btnOK), getContext().getString(btnCancel),
                onClickListener, true);
    }

    /**
     * Error message with no title and no cancel button.
     */
    protected void displayDialog(final ScreenVisibility sv, String strErr, OnClickListener onClickListener) {
        displayDialog(sv, null, strErr, null, null, onClickListener, false);
    }

    /**
     * Shows the user-facing message from the response's RestError.
     */
    @Override
    public void displayDialog(ScreenVisibility sv, ResponseStatus responseStatus) {
        displayDialog(sv, responseStatus.getRestError().getUserErrorMsg(), null);
    }

	@Override
	public void displayDialog(ScreenVisibility sv, String strErr) {
		displayDialog(sv, strErr, null);
	}

    @Override
    public void displayDialog(ScreenVisibility sv, int resId) {
        displayDialog(sv, getContext().getString(resId));
    }

    /**
     * Common path for all DisplayHelper messages. Progress is hidden even when the screen is not
     * visible, so a spinner cannot outlive a skipped message.
     */
    public void displayDialog(ScreenVisibility sv,
	                          String title, 
	                          String message, 
	                          String btnOK, 
	                          String btnCancel,
	                          final OnClickListener onClickListener, 
	                          final boolean showCancelBtn) {		
		appHelper.hideProgress();
		if(!isScreenVisible(sv)) {
			return;
		}
		activityHelper.runOnUiThread(() -> {
            displayDialogInternal(title, message, btnOK, btnCancel, onClickListener, showCancelBtn);
        });
	}

	private AlertDialog displayDialogInternal(String title, String message, String btnOK, 
											String btnCancel, final OnClickListener onClickListener, 
											boolean showCancelBtn) {
        // Breadcrumb of the title and message for crash reports.
        crashData.crumb(TAG, "displayDialogInternal:: title: "+title+"message: "+message);
		AlertDialog.Builder builder = createAlertDialogBuilder();
        builder.setTitle(title);
        builder.setMessage(message);
        // An empty or null OK label falls back to the ok string. The listener gets true before the
        // dialog is dismissed.
        builder.setPositiveButton(
                JavaUtils.isNotEmpty(btnOK) ? btnOK : getContext().getString(R.string.ok),
                (dialog, which) -> {
                    if(onClickListener != null) {
                        onClickListener.onClick(true);
                    }
                    dialog.dismiss();
                });
        // The cancel label is chosen in order: the given btnCancel, then the standard cancel text
        // when showCancelBtn is set, otherwise null. A null label leaves the dialog with no cancel
        // button.
        String btnCancelText = showCancelBtn ? getContext().getString(R.string.cancel) : null;
        builder.setNegativeButton(
                JavaUtils.isNotEmpty(btnCancel) ? btnCancel : btnCancelText,
                (dialog, which) -> {
                    if(onClickListener != null)
                        onClickListener.onClick(false);
                    dialog.dismiss();
                });
        // Only the buttons can close the dialog, so a listener always receives true or false once
        // the user acts.
        builder.setCancelable(false);
		// Showing and styling are wrapped so a failure, for example when the window cannot be
		// shown, is logged instead of thrown on the UI thread.
		try {
            AlertDialog dialog = builder.show();
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.purple));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.purple));
            TextView messageV = dialog.findViewById(android.R.id.message);
            if(messageV!=null)
                messageV.setTextColor(ContextCompat.getColor(getContext(), R.color.ebony_black));
            TextView titlev = dialog.findViewById(android.R.id.title);
			if(titlev!=null)
				titlev.setTextColor(ContextCompat.getColor(getContext(), R.color.ebony_black));
		} catch (Exception e) {
            crashData.e(TAG, e.getMessage(), e);
		}
		return null;
	}

    /**
     * A String payload on the response is shown as is; otherwise, or when the response is null,
     * the given resource message is used.
     */
    @Override
    public void showError(ResponseStatus responseStatus, int errMsgId) {
        if(responseStatus != null) {
            Object o = responseStatus.getObject();
            if(o != null && o instanceof String) {
                showToast((String)o);
                return;
            }
        }
        showToast(errMsgId);
    }

    /**
     * Uses the RestError's user message. When it is missing, the unknown_error text from the
     * current activity is used instead.
     */
    @Override
	public void showToast(RestError re) {
        String errMsg = re != null ? re.getUserErrorMsg() : null;
        if(errMsg == null) {
            AppCompatActivity activity = activityHelper.getActivity();
            if(activity != null) {
                errMsg = activity.getString(R.string.unknown_error);
            }
        }
        crashData.i(TAG, "Toast: " + errMsg);
        showToast(errMsg);
    }

	/**
	 * Resolves the id through the current activity, so an activity must be attached.
	 */
	@Override
	public void showToast(int id) {
        showToast(activityHelper.getActivity().getString(id));
    }
	/**
	 * Every toast request here is shown as a long snackbar.
	 */
	@Override
	public void showToast(String msg) {
        showSnackbar(msg);
    }

    public AlertDialog createAlertDialog() {
        return createAlertDialogBuilder().create();
    }

    /**
     * All AlertDialogs here use this themed builder on the activity context, so they share one
     * look.
     */
    public AlertDialog.Builder createAlertDialogBuilder() {
        return new AlertDialog.Builder(activityHelper.getActivityContext(), R.style.AppCompatAlertDialogStyleManager);
    }

    /**
     * Long-duration snackbar on the activity's content frame, with its text forced to white.
     */
    private void showSnackbar(String msg) {
        final Snackbar snackbar = Snackbar.make(activityHelper.getContentFrame(), msg, Snackbar.LENGTH_LONG);
        TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
        tv.setTextColor(Color.WHITE);
        snackbar.show();
    }

    /**
     * Resolves both ids through the current activity and delegates to the string version.
     */
    public void showSnackbar(int msgId, int actionId, final View.OnClickListener onClickListener) {
        showSnackbar(activityHelper.getActivity().getString(msgId),
                activityHelper.getActivity().getString(actionId),
                onClickListener);
    }

    /**
     * Indefinite snackbar that stays until its action is tapped or it is replaced; the listener is
     * attached to the action.
     */
    public void showSnackbar(String msg, String action, final View.OnClickListener onClickListener) {
    	final Snackbar snackbar = Snackbar.make(activityHelper.getContentFrame(),msg,Snackbar.LENGTH_INDEFINITE)
    	        .setAction(action, onClickListener);
        TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
        tv.setTextColor(Color.WHITE);
        snackbar.show();
    }
}
