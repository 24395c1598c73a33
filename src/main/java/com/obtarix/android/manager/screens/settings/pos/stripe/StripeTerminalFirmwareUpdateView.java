/*
 * Settings screen that connects a Stripe card reader, checks it for a firmware update and installs
 * one on request. Each resume puts StripeTerminalManager into firmware-update mode and registers
 * this screen as its callback. It then connects, or reuses an existing connection, and onConnected
 * runs the check whose result drives updateUI. The update button shows a non-cancelable progress
 * dialog while updateFirmware runs, and onProgressUpdate fills that dialog's bar. onViewDestroy
 * disconnects the reader and leaves update mode.
 */
package com.obtarix.android.manager.screens.settings.pos.stripe;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.utils.JavaPrefs;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.stripeterminal.StripeTerminalManager;

import javax.inject.Inject;

public class StripeTerminalFirmwareUpdateView extends BaseController implements StripeTerminalConnectionCallback {

    @Inject
    protected RequestManager requestManager;

    @Inject
    protected ManagerDialogs managerDialogs;

    @Inject
    protected JavaPrefs prefs;

    @Inject
    StripeTerminalManager stripeTerminalManager;

    @BindView(R.id.stripe_terminal_version)
    protected TextView stripe_terminal_version;

    @BindView(R.id.update_status)
    protected TextView update_status;

    @BindView(R.id.update_message)
    protected TextView update_message;

    @BindView(R.id.update_button)
    protected Button update_button;

    /**
     * Built once in onCreateView and reused by the click listener, onProgressUpdate and both
     * update-result handlers, so it must exist before onViewResume runs.
     */
    private Dialog firmwareUpdateDialog;

    @Override
    public int getLayoutRes() {
        return R.layout.view_settings_stripe_reader;
    }

    @Override
    public String getTitle() {
        return this.getContext().getString(R.string.settings_stripe_title);
    }

    public StripeTerminalFirmwareUpdateView() {
        this(null);
    }

    public StripeTerminalFirmwareUpdateView(Bundle args) {
        super(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {

        View view = super.onCreateView(inflater, container);

        // Runs before onViewResume can register the click listener or progress callbacks that use
        // the dialog.
        initDialog();

        return view;
    }

    @Override
    protected void onViewResume() {
        super.onViewResume();

        // Mode and callback are set before connecting; without this order, onConnected or
        // onConnectionTimeOut would not reach this screen.
        this.stripeTerminalManager.setFirmwareUpdate(true);
        this.stripeTerminalManager.setStripeTerminalConnectionCallback(this);

        // A bundle flag shows the update-available state at once, before the check finishes; a
        // missing estimatedTime becomes an empty string.
        if (this.getBundle().getBoolean("updateAvailable")) {
            this.updateUI(true, this.getBundle().getString("estimatedTime",""));
        }

        // A reader that is already connected is checked for an update without a new connection.
        this.connectToStripeTerminal();

        // Each resume installs a new listener that replaces the previous one, so one tap starts
        // one update.
        update_button.setOnClickListener(v -> {

            firmwareUpdateDialog.show();

            // Both result handlers dismiss the dialog, so it closes whether updateFirmware
            // succeeds or fails.
            this.add2Disp(this.stripeTerminalManager.updateFirmware()
                    .compose(this.rxHelper.applySchedulers(false))
                    .subscribe(status -> this.processUpdateResultSuccess(status), error -> this.processUpdateResultFailure(error))
            );
        });
    }

    @Override
    public void onConnected() {
        // Runs the update check for both fresh and existing connections; success goes to
        // processFirmwareCheckResult and failure to processError.
        this.add2Disp(this.stripeTerminalManager.checkForFirmwareUpdate()
                .compose(this.rxHelper.applySchedulers(true))
                .subscribe(s -> this.processFirmwareCheckResult(s), e -> this.processError(e))
        );
    }

    @Override
    public void onConnectionTimeOut() {
        // The timeout dialog's action calls connectToStripeTerminal again, so the user can retry
        // as often as needed.
        this.activityHelper.runOnUiThread(() -> this.managerDialogs.onReaderConnectionTimeOut(() -> this.connectToStripeTerminal()));
    }

    @Override
    public void onProgressUpdate(final float progress) {
        this.activityHelper.runOnUiThread(() ->{
            ProgressBar progressBar = firmwareUpdateDialog.findViewById(R.id.customProgress);
            // Scales the fraction to a percentage, truncating: 0.42f gives 42, and 0.999f gives
            // 99.
            progressBar.setProgress((int) (progress * 100));
        });
    }

    @Override
    protected void onViewDestroy() {
        this.stripeTerminalManager.disconnectReader();
        this.stripeTerminalManager.setFirmwareUpdate(false);
    }

    private void connectToStripeTerminal() {

        // An existing connection skips the progress indicator, so hideProgress later runs with no
        // matching showProgress.
        if (this.stripeTerminalManager.isReaderConnected()) {
            this.onConnected();
            return;
        }

        // This indicator is hidden by processFirmwareCheckResult or processError once the check
        // ends.
        this.appHelper.showProgress();

        this.stripeTerminalManager.initStripeTerminal();
        this.stripeTerminalManager.connectReader();
    }

    private void updateUI(boolean isUpdating, String estimatedTime) {
        this.activityHelper.runOnUiThread(() -> {

            this.stripe_terminal_version.setText(this.stripeTerminalManager.getSoftwareVersion());
            this.stripe_terminal_version.setVisibility(View.VISIBLE);

            if (isUpdating) {
                this.update_status.setText(this.getContext().getString(R.string.settings_stripe_firmware_update_available));
                this.update_status.setVisibility(View.VISIBLE);
                // estimatedTime fills the placeholder in the string resource, and the result is
                // rendered as HTML.
                this.update_message.setText(this.baseUtils.fromHtml(this.getContext().getString(R.string.settings_stripe_firmware_update_available_message, estimatedTime)));
                this.update_message.setVisibility(View.VISIBLE);
                this.update_button.setVisibility(View.VISIBLE);

            } else {
                // The up-to-date branch never reads estimatedTime, which lets
                // processUpdateResultSuccess pass null.
                this.update_button.setVisibility(View.GONE);
                this.update_status.setText(this.getContext().getString(R.string.settings_stripe_firmware_up_to_date));
                this.update_status.setVisibility(View.VISIBLE);
                this.update_message.setText(this.getContext().getString(R.string.settings_stripe_firmware_up_to_date_message));
                this.update_message.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initDialog() {
        this.firmwareUpdateDialog = new Dialog(this.getContext());
        this.firmwareUpdateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.firmwareUpdateDialog.setContentView(R.layout.view_stripe_firmware_update_progress);

        Window window = this.firmwareUpdateDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Only processUpdateResultSuccess or processUpdateResultFailure can close the dialog; back
        // presses and outside taps do not.
        this.firmwareUpdateDialog.setCancelable(false);
    }

    private void processFirmwareCheckResult(String estimatedTime) {
        // Availability comes from the stored preference, which is false when unset, not from the
        // emitted string. That string supplies only the estimated time.
        updateUI(this.prefs.get("PREFS_STRIPE_TERMINAL_UPDATE_AVAILABLE", false), estimatedTime);
        this.appHelper.hideProgress();
    }

    private void processError(Throwable e) {

        // A failed check hides the progress indicator and reports the error.
        this.appHelper.hideProgress();
        this.managerDialogs.onStripeApiError(e.getMessage());
    }

    private void processUpdateResultSuccess(boolean status) {
        firmwareUpdateDialog.dismiss();
        // After a successful update the screen switches to the up-to-date state.
        updateUI(false, null);
    }

    private void processUpdateResultFailure(Throwable e) {
        // The screen stays in its previous state, so the update button remains visible for a
        // retry.
        firmwareUpdateDialog.dismiss();
        this.managerDialogs.onStripeApiError(e.getMessage());
    }
}
