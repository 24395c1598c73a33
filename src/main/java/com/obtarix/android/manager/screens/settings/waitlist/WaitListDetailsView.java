/*
 * Shows one waitlist booking, read from the bundle key "waitListBooking", and lets permitted users
 * cancel it or invite the customer. initArguments stores the booking, and onViewAttached fills
 * every bound view from it through initUI. The options menu and the invite button share one
 * permission test: the user can edit the calendar, or the booking's resource id equals the
 * signed-in user's resource id. Cancel and invite both subscribe processResult, which returns to
 * the previous screen with a refresh flag when the call succeeds.
 */
package com.obtarix.android.manager.screens.settings.waitlist;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.network.EmptyResponse;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.base.utils.TimeUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.models.waitlist.WaitListBooking;

import javax.inject.Inject;

import org.joda.time.LocalDateTime;

/**
 * Holds the booking as its only screen state, and every view and menu decision reads from it.
 */
public class WaitListDetailsView extends BaseController {

    @Inject
    ManageWaitListService manageWaitListService;

    @Inject
    UserDb userDb;

    @Inject
    ManagerDialogs managerDialogs;

    @BindView(R.id.customerName)
    TextView customerName;

    @BindView(R.id.customerEmail)
    TextView customerEmail;

    @BindView(R.id.customerPhone)
    TextView customerPhone;

    @BindView(R.id.locationName)
    TextView locationName;

    @BindView(R.id.staffName)
    TextView staffName;

    @BindView(R.id.serviceName)
    TextView serviceName;

    @BindView(R.id.startTime)
    TextView startTime;

    @BindView(R.id.endTime)
    TextView endTime;

    @BindView(R.id.btnInviteWaitList)
    Button waitListInviteBtn;

    @BindView(R.id.statusText)
    TextView statusText;

    private WaitListBooking waitListBooking;

    /**
     * Passes a null bundle on, so a view built this way has no booking until a bundle supplies
     * one; the Toothpick factory uses this constructor.
     */
    public WaitListDetailsView() {
        this(null);
    }

    public WaitListDetailsView(Bundle bundle) {
        super(bundle);
        JavaUtils.inject(this);
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.waitlist_details);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_waitlist_details;
    }

    @Override
    public boolean hasOptionsMenu() {
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Needs waitListBooking to be set already; the remove item appears only with permission
        // and an exact, case-sensitive status of NEW, NOTIFIED or CONFIRMED.
        if ((userDb.canEditCalendar() ||
                waitListBooking.getResource().getId() == userDb.getSignedInUserResourceId()) && (waitListBooking.getStatus().equals("NEW") ||
                waitListBooking.getStatus().equals("NOTIFIED") ||
                waitListBooking.getStatus().equals("CONFIRMED"))) {
            inflater.inflate(R.menu.menu_remove, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_remove) {

            // The cancel request is built and subscribed only when the dialog runs this callback,
            // so dismissing the dialog sends nothing.
            managerDialogs.cancelWaitListDialog(() ->
                    add2Disp(manageWaitListService.cancelWaitList(waitListBooking.getId())
                            .subscribe(this::processResult, OnErrorConsumer::showError)));
            return true;
        }
        return false;
    }

    @Override
    protected void initArguments() {
        waitListBooking = getBundle().getParcelable("waitListBooking");
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        initUI();
    }

    private void initUI() {

        customerName.setText(getContext().getString(R.string.waitlist_customer_name, waitListBooking.getFirstname(), waitListBooking.getLastname()));

        customerEmail.setText(waitListBooking.getEmail());
        customerEmail.setOnClickListener(v -> {
            // The mailto address is taken from the text shown, which is the booking's email.
            Intent sendEmail = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", customerEmail.getText().toString(), null));
            Intent intent = Intent.createChooser(sendEmail, getContext().getString(R.string.send_email));
            activityHelper.startActivityWithIntent(this, intent);
        });

        // The phone number is stripped and then formatted for display, and tapping it dials that
        // shown text.
        customerPhone.setText(JavaUtils.formatPhoneNumber(JavaUtils.stripPhoneNumber(waitListBooking.getPhone())));
        customerPhone.setOnClickListener(v -> activityHelper.dial(customerPhone.getText().toString(), this));

        locationName.setText(waitListBooking.getLocation().getName());
        staffName.setText(waitListBooking.getResource().getName());

        String waitListServiceDetails;
        // A null price picks the format string without a price argument, so the text never shows a
        // missing price.
        if (waitListBooking.getService().getPrice() != null) {
            // Every non-digit is removed from the duration, so "45 min" becomes "45"; a duration
            // with no digits becomes empty.
            waitListServiceDetails = getContext().getString(R.string.waitlist_service_details, waitListBooking.getService().getName(),
                    waitListBooking.getService().getPrice(), waitListBooking.getService().getDuration().replaceAll("\\D+", ""));
        } else {
            waitListServiceDetails = getContext().getString(R.string.waitlist_service_details_no_price, waitListBooking.getService().getName(),
                    waitListBooking.getService().getDuration().replaceAll("\\D+", ""));
        }
        serviceName.setText(waitListServiceDetails);

        // The start time is parsed as a local date-time without a zone, then split into day name,
        // short month, day of month, year and time, with the time text lowercased.
        LocalDateTime localDateTime = TimeUtils.formatterISODate.parseLocalDateTime(waitListBooking.getLocalstarttime());
        String waitListDateTimeStartText = getContext().getString(R.string.waitlist_date, TimeUtils.formatterDay.print(localDateTime),
                TimeUtils.formatterMonthShort.print(localDateTime), localDateTime.getDayOfMonth(), localDateTime.getYear(),
                TimeUtils.formatterTime.print(localDateTime).toLowerCase());
        startTime.setText(waitListDateTimeStartText);

        // The end time is formatted the same way as the start time.
        localDateTime = TimeUtils.formatterISODate.parseLocalDateTime(waitListBooking.getLocalendtime());
        String waitListDateTimeEndText = getContext().getString(R.string.waitlist_date, TimeUtils.formatterDay.print(localDateTime),
                TimeUtils.formatterMonthShort.print(localDateTime), localDateTime.getDayOfMonth(), localDateTime.getYear(),
                TimeUtils.formatterTime.print(localDateTime).toLowerCase());
        endTime.setText(waitListDateTimeEndText);

        // The server statuses map to display words: NOTIFIED becomes "Invited", CONFIRMED "Booked"
        // and CANCELLED "Canceled", while any other status such as NEW passes through unchanged.
        // Each check ignores case, and no mapped word matches a later check.
        String shownStatus = waitListBooking.getStatus();
        if (shownStatus.equalsIgnoreCase("notified")) {
            shownStatus = "Invited";
        }

        if (shownStatus.equalsIgnoreCase("confirmed")) {
            shownStatus = "Booked";
        }

        if (shownStatus.equalsIgnoreCase("CANCELLED")) {
            shownStatus = "Canceled";
        }

        // The text is lowercased and then capitalized, so "NEW" shows as "New" and "Booked" stays
        // "Booked".
        statusText.setText(capitalize(shownStatus.toLowerCase()));

        if ((userDb.canEditCalendar() || waitListBooking.getResource().getId() == userDb.getSignedInUserResourceId())) {
            // Invite is offered only for an exact NEW status on a closed day; this code sets no
            // visibility in any other case.
            if (waitListBooking.getStatus().equals("NEW") && waitListBooking.getOnclosedday()) {
                waitListInviteBtn.setVisibility(View.VISIBLE);
                waitListInviteBtn.setOnClickListener(v ->
                        add2Disp(manageWaitListService.inviteWaitList(waitListBooking.getId())
                                .subscribe(this::processResult, OnErrorConsumer::showError)));
            }
        }
    }

    /**
     * An error response shows its error and leaves the screen open, while success goes back with
     * "refresh" set to true.
     */
    private void processResult(EmptyResponse emptyResponse) {

        if (emptyResponse.isError()) {
            OnErrorConsumer.showError(emptyResponse.getError());
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putBoolean("refresh", true);
        goBack(bundle);
    }

    /**
     * Upper-cases only the first character, so "invited" gives "Invited"; an empty string is
     * returned as it is.
     */
    private String capitalize(String input) {
        return !input.isEmpty() ? input.substring(0, 1).toUpperCase() + input.substring(1) : input;
    }
}
