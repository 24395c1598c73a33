/*
 * Shows the dates of a recurring booking that clash, in three sections: conflicts, resolved and
 * deleted. All three lists read from the single ConflictsDetails held by the BookingDetails taken
 * from the bundle. Removing a date asks for confirmation and then moves it to deleted. Editing a
 * date opens CalendarChooserView, and on return onViewRestore reads the chosen date from the
 * bundle and resolves the clash. Save is refused while any conflict remains; otherwise a clone of
 * the booking details goes back to the previous screen. initArguments must set bookingDetails
 * before the view attaches, because the setup methods read it.
 */
package com.obtarix.android.manager.screens.recurring;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.base.utils.JodaTimeUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.models.bookings.BookingModel;
import com.obtarix.android.manager.screens.appointments.BookingDetails;
import com.obtarix.android.manager.screens.calendar.CalendarChooserView;
import com.obtarix.android.manager.util.AppUtils;
import com.obtarix.android.manager.viewhelpers.ListViewHelper;
import com.obtarix.android.manager.viewstates.conflicts.BookingsClash;
import com.obtarix.android.manager.viewstates.conflicts.ConflictsDetails;

import javax.inject.Inject;

import org.joda.time.LocalDateTime;

public class ConflictsView extends BaseController implements View.OnClickListener {

    private static final String TAG = ConflictsView.class.getSimpleName();

    @Inject protected AppUtils appUtils;
    @Inject protected OrgInfoDb orgInfoDb;
    @Inject protected JodaTimeUtils jodaTimeUtils;
    @Inject protected ManagerDialogs managerDialogs;

    @BindView(R.id.layoutConflicts) protected LinearLayout layoutConflicts;
    @BindView(R.id.layoutResolved) protected LinearLayout layoutResolved;
    @BindView(R.id.layoutDeleted) protected LinearLayout layoutDeleted;

    @BindView(R.id.serviceName) protected TextView serviceName;
    @BindView(R.id.durationText) protected TextView durationText;
    @BindView(R.id.staffName) protected TextView staffName;

    @BindView(R.id.saveButton) protected Button saveButton;
    @BindView(R.id.cancelButton) protected Button cancelButton;

    /**
     * Source of the service, duration, customer and conflict data. It is replaced only when the
     * bundle yields details.
     */
    private BookingDetails bookingDetails;

    private ListView listConflicts;
    private ErrorDatesAdapter adapterConflicts;
    private ListView listResolved;
    private ErrorDatesAdapter adapterResolved;
    private ListView listDeleted;
    private ErrorDatesAdapter adapterDeleted;

    /**
     * Set when a row's edit button is pressed and cleared by refreshLists after the lists are
     * redrawn.
     */
    private BookingsClash bookingsClashBeingEdited;

    public ConflictsView() {
        // Delegates with a null bundle.
        this(null);
    }

    public ConflictsView(Bundle bundle) {
        super(bundle);
        // Injects right away so that the @Inject fields exist before any lifecycle callback uses
        // them.
        JavaUtils.inject(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_conflicts;
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        crashData.crumb(TAG, "onCreate");

        // clash states: 0 = conflicts, 1 = resolved, 2 = deleted
        listConflicts = layoutConflicts.findViewById(R.id.listView);
        // The three sections share one sub-layout, so each lookup of listView and listLabel is
        // scoped to its own parent layout.
        TextView listLabel = layoutConflicts.findViewById(R.id.listLabel);
        listLabel.setText(getContext().getString(R.string.conflicts));
        // Each adapter holds only a clash state and reads its rows from ConflictsDetails, so the
        // three lists differ only by that state.
        adapterConflicts = new ErrorDatesAdapter(getContext(), R.layout.listitem_conflicts, ConflictsDetails.CONFLICT);
        ListViewHelper.setAdapter(listConflicts, adapterConflicts);

        listResolved = layoutResolved.findViewById(R.id.listView);
        listLabel = layoutResolved.findViewById(R.id.listLabel);
        listLabel.setText(getContext().getString(R.string.resolved));
        adapterResolved = new ErrorDatesAdapter(getContext(), R.layout.listitem_conflicts, ConflictsDetails.RESOLVED);
        ListViewHelper.setAdapter(listResolved, adapterResolved);

        listDeleted = layoutDeleted.findViewById(R.id.listView);
        listLabel = layoutDeleted.findViewById(R.id.listLabel);
        listLabel.setText(getContext().getString(R.string.deleted));
        adapterDeleted = new ErrorDatesAdapter(getContext(), R.layout.listitem_conflicts, ConflictsDetails.DELETED);
        ListViewHelper.setAdapter(listDeleted, adapterDeleted);

        // Hides empty sections before the text fields are filled.
        setVisibilities();
        setServiceText();
        setDurationText();
        setStaffText();

        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    @Override
    protected void onViewRestore() {
        super.onViewRestore();
        // Runs when the screen is restored, which is when a date chosen on the calendar screen can
        // arrive in the bundle.
        checkReturnResult();
    }

    @Override
    protected void initArguments() {
        // Leaves any existing details in place if the bundle gives none.
        BookingDetails bookingDetails = AppUtils.getDetailsFromBundle(getBundle(), baseUtils);
        if (bookingDetails != null) {
            this.bookingDetails = bookingDetails;
        }
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.title_conflicts);
    }

    private void setServiceText() {
        // Only a positive id shows the service row. An id of 0, or a negative one, hides it.
        long serviceId = JavaUtils.getServiceIdAsLong(bookingDetails.getServiceId());
        if (serviceId > 0) {
            serviceName.setVisibility(View.VISIBLE);
            String serviceNameString = orgInfoDb.getServiceNameFromId(serviceId);
            serviceName.setText(serviceNameString);
        } else {
            serviceName.setVisibility(View.GONE);
        }
    }

    private void setDurationText() {
        durationText.setText(bookingDetails.getDurationDetails().getDurationText());
    }

    private void setStaffText() {
        // Puts the booking's customer name in the staff row and hides the row when the name is
        // empty.
        String customerName = bookingDetails.getCustomerName();
        if (JavaUtils.isEmpty(customerName)) {
            staffName.setVisibility(View.GONE);
            staffName.setText(customerName);
        } else {
            staffName.setText(customerName);
        }
    }

    private void checkReturnResult() {
        checkResolvedDate();
    }

    /**
     * Resolves a clash only when the bundle holds both the newly chosen date and the date before
     * the edit; if either is missing, the lists stay as they are. The double-booking flag defaults
     * to false when absent. ConflictsDetails receives the old date, the new date and the flag, and
     * the lists are then redrawn.
     */
    private void checkResolvedDate() {
        Bundle bundle = getBundle();

        LocalDateTime date = appUtils.getChosenDateTime(bundle);
        LocalDateTime oldDate = appUtils.getDateTimeBeforeEdit(bundle);
        if (date != null && oldDate != null) {
            boolean doubleBooking = bundle.getBoolean("BUNDLE_PARAM_IS_DOUBLE_BOOKING");
            getConflictsDetails().resolve(oldDate, date, doubleBooking);
            refreshLists();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.saveButton:
                // Any remaining entry in the conflict state blocks saving.
                if (getConflictsDetails().isConflictExist()) {
                    displayHelper.showToast(R.string.please_resolve_conflicts_first);
                } else {
                    // A new booking or a recurring original is flagged as recurrence-edited, so
                    // the request carries the choices made here. A non-recurring original leaves
                    // the flag unchanged.
                    BookingModel editableBooking = bookingDetails.getOriginalBooking();
                    if (editableBooking == null || editableBooking.isRecurring()) {
                        bookingDetails.setRecurrenceEdited(true);
                    }

                    // send to prev screen
                    Bundle bundle = new Bundle();
                    // Tells the previous screen that the result comes from this class, by its
                    // simple name.
                    bundle.putString("BUNDLE_PARAM_RETURN_FROM_SCREEN", getClass().getSimpleName());
                    // Sends back a clone of the details, including their ConflictsDetails, in the
                    // bundle.
                    AppUtils.parcelCloneIntoBundle(bundle, bookingDetails);

                    goBack(bundle);
                }
                break;

            case R.id.cancelButton:
                // Goes back without a bundle, so nothing chosen here is returned.
                goBack();
                break;
        }
    }

    /**
     * A section is shown only when ConflictsDetails has at least one clash in its state; for
     * example, zero resolved clashes hides the resolved layout.
     */
    private void setVisibilities() {
        Log.i(TAG, "setVisibilities::");
        ConflictsDetails conflictsDetails = getConflictsDetails();
        layoutConflicts.setVisibility((conflictsDetails.getSize(ConflictsDetails.CONFLICT) > 0) ? View.VISIBLE : View.GONE);
        layoutResolved.setVisibility((conflictsDetails.getSize(ConflictsDetails.RESOLVED) > 0) ? View.VISIBLE : View.GONE);
        layoutDeleted.setVisibility((conflictsDetails.getSize(ConflictsDetails.DELETED) > 0) ? View.VISIBLE : View.GONE);
    }

    /**
     * Redraws all three lists because one resolve can move a clash between sections. The
     * visibilities are then recomputed so that a section that has become empty is hidden.
     */
    private void refreshLists() {
        ListViewHelper.notifyDataSetChanged(listConflicts, adapterConflicts);
        ListViewHelper.notifyDataSetChanged(listResolved, adapterResolved);
        ListViewHelper.notifyDataSetChanged(listDeleted, adapterDeleted);
        bookingsClashBeingEdited = null;
        setVisibilities();
    }

    /**
     * ArrayAdapter whose count and items come from ConflictsDetails for one clash state instead of
     * from the adapter's own array. It also handles the edit and remove clicks for its rows.
     */
    private class ErrorDatesAdapter extends ArrayAdapter<BookingsClash> implements View.OnClickListener {

        private int clashState;

        ErrorDatesAdapter(Context context, int textViewResourceId, int clashState) {
            super(context, textViewResourceId);
            this.clashState = clashState;
        }

        @Override
        public int getCount() {
            // Logs the state and size on every call.
            int size = getConflictsDetails().getSize(this.clashState);

            Log.i(TAG, String.format("getView::clashState: %d, size: %d",
                    this.clashState, size));

            return size;
        }

        @Override
        public BookingsClash getItem(int position) {
            return getConflictsDetails().getClash(position, this.clashState);
        }

        @SuppressWarnings("ConstantConditions")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Inflates a fresh row on each call.
            LayoutInflater inflater = activityHelper.getActivity().getLayoutInflater();
            View rowView = inflater.inflate(R.layout.listitem_conflicts, parent, false);

            TextView dateText = rowView.findViewById(R.id.dateText);
            TextView doubleBookingText = rowView.findViewById(R.id.doubleBookingText);
            ImageView removeDateButton = rowView.findViewById(R.id.removeDateButton);
            ImageView editDateButton = rowView.findViewById(R.id.editDateButton);

            // Both buttons start visible and are hidden only for deleted rows below.
            editDateButton.setVisibility(View.VISIBLE);
            removeDateButton.setVisibility(View.VISIBLE);

            BookingsClash bookingsClash = getItem(position);

            Log.i(TAG, String.format("getView::clash: %s, position: %d, clashState: %d",
                    bookingsClash.toString(), position, this.clashState));

            // Resolved rows are green, with a green edit icon and a double-booking label. Conflict
            // rows are red, with a red edit icon. Deleted rows are red and have no buttons.
            if (this.clashState == ConflictsDetails.RESOLVED) {
                dateText.setTextColor(ContextCompat.getColor(getContext(), R.color.green));
                doubleBookingText.setTextColor(ContextCompat.getColor(getContext(), R.color.green));
                editDateButton.setImageResource(R.drawable.icon_edit_green);
                doubleBookingText.setVisibility((bookingsClash.getIsDoubleBooking()) ? View.VISIBLE : View.GONE);
            } else if (this.clashState == ConflictsDetails.CONFLICT) {
                dateText.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                editDateButton.setImageResource(R.drawable.icon_edit_red);
                doubleBookingText.setVisibility((bookingsClash.getIsDoubleBooking()) ? View.VISIBLE : View.GONE);
            } else {
                dateText.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                editDateButton.setVisibility(View.GONE);
                removeDateButton.setVisibility(View.GONE);
            }

            removeDateButton.setOnClickListener(this);
            editDateButton.setOnClickListener(this);

            dateText.setText(getDateTimeAsString(bookingsClash.getDateTime()));

            // The tag carries the clash to onClick, which is shared by every row of this adapter.
            removeDateButton.setTag(bookingsClash);
            editDateButton.setTag(bookingsClash);

            return rowView;
        }

        @Override
        public void onClick(View view) {

            switch (view.getId()) {
                case R.id.removeDateButton:

                    // Asks for confirmation, showing the clash and its display date. Only a
                    // confirmed delete changes anything.
                    BookingsClash bookingsClash = (BookingsClash) view.getTag();
                    managerDialogs.showInfoDialog(bookingsClash, getDateTimeAsString(bookingsClash.getDateTime()),
                            () -> {
                                // Removes the date from ConflictsDetails under this adapter's
                                // state, so the counts that every list reads change.
                                getConflictsDetails().delete(bookingsClash.getDateTime(), this.clashState);

                                ErrorDatesAdapter adapterFrom;
                                // Only conflict and resolved rows show the remove button, so any
                                // state other than conflict here is resolved.
                                if (this.clashState == ConflictsDetails.CONFLICT) {
                                    adapterFrom = adapterConflicts;
                                } else {
                                    adapterFrom = adapterResolved;
                                }

                                adapterFrom.remove(bookingsClash);
                                adapterFrom.notifyDataSetChanged();

                                adapterDeleted.add(bookingsClash);
                                ListViewHelper.notifyDataSetChanged(listDeleted, adapterDeleted);

                                // Recomputed because the delete can empty the source section and
                                // fill the deleted one.
                                setVisibilities();
                            });
                    break;

                case R.id.editDateButton:

                    // Remembered before leaving for the calendar chooser.
                    bookingsClashBeingEdited = (BookingsClash) view.getTag();

                    Bundle bundle = new Bundle();
                    // The chooser starts from the clash's date as a string, together with a clone
                    // of the booking details. The result comes back through checkResolvedDate.
                    bundle.putString("BUNDLE_PARAM_START",
                            jodaTimeUtils.dateTime2String(bookingsClashBeingEdited.getDateTime()));
                    AppUtils.parcelCloneIntoBundle(bundle, bookingDetails);
                    goForward(CalendarChooserView.class, bundle);
                    break;
            }
        }
    }

    private String getDateTimeAsString(LocalDateTime dateTime) {
        // Formats a date with the display format used both in rows and in the delete dialog.
        return jodaTimeUtils.dateTime2String(dateTime, JodaTimeUtils.DISPLAY_DATE_FORMAT);
    }
    
    private ConflictsDetails getConflictsDetails() {
        // One ConflictsDetails instance serves every adapter and the save check, so a change made
        // through it shows everywhere once the lists are notified.
        return bookingDetails.getConflictsDetails();
    }
}
