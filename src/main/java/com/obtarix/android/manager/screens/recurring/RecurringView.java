/*
 * Edits how a booking repeats: daily, weekly, monthly or on a list of specific dates.
 * initArguments builds a RecurringViewModel from the screen bundle, inflateView binds it into the
 * layout, and onViewAttached prepares the labels, the start date and the weekday buttons before
 * loading any recurrence already on the booking. Click handlers open choice dialogs or date
 * pickers whose picks are written straight into the view model. Specific dates are picked on
 * CalendarChooserView, and the result is read back in onViewRestore. The done menu item saves the
 * recurrence into the booking and hands it back through goBack.
 */
package com.obtarix.android.manager.screens.recurring;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.base.utils.JodaTimeUtils;
import com.obtarix.android.base.utils.TimeUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.databinding.ViewRecurringBinding;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.screens.appointments.BookingDetails;
import com.obtarix.android.manager.screens.calendar.CalendarChooserView;
import com.obtarix.android.manager.util.AppUtils;
import com.obtarix.android.manager.viewhelpers.DatePickerDialogView;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

/**
 * Acts as the view model's SpecificListChangeListener; it passes itself in initFromBooking so the
 * view model can ask it to rebuild the specific-date rows.
 */
public class RecurringView extends BaseController implements RecurringBaseViewModel.SpecificListChangeListener {

    private static final String TAG = RecurringView.class.getSimpleName();
    /**
     * Fragment-manager tag under which every date picker dialog from showDatePickerDialog is
     * shown.
     */
    private static final String DATE_PICKER = "datePicker";

    @Inject protected JodaTimeUtils jodaTimeUtils;
    @Inject protected ManagerDialogs managerDialogs;
    @Inject protected TimeUtils timeUtils;
    @Inject protected AppUtils appUtils;

    /**
     * Null until initArguments creates it; inflateView, onViewAttached and every click handler
     * read it.
     */
    protected RecurringViewModel recurringViewModel;
    private WeekDayButtons weekDayButtons;

    public RecurringView() {
        // Delegates with a null bundle, so initArguments sees no booking details unless they
        // arrive some other way.
        this(null);
    }

    public RecurringView(Bundle args) {
        super(args);
        // Fills the @Inject fields before any lifecycle callback can use them.
        JavaUtils.inject(this);
    }

    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();

        crashData.crumb(TAG, "onCreate");
        // Copies the view model's current monthly label texts onto the two monthly radio buttons.
        setMonthlyRecurringFields();
        // Stores the booking start as the initial date, sets the default until dates and builds
        // the monthly labels; the returned start date is used for the weekday buttons.
        LocalDate initialDate = recurringViewModel.setInitialDateCalendar();
        weekDayButtons = new WeekDayButtons();
        weekDayButtons.init(rootView);
        weekDayButtons.disableDay(initialDate);
        // The buttons must reach the view model before initFromBooking, because loading a weekly
        // recurrence writes the saved days into them.
        recurringViewModel.setWeekDayButtons(weekDayButtons);
        recurringViewModel.initFromBooking(this);
    }

    @Override
    protected void onViewRestore() {
        super.onViewRestore();
        // Runs when the screen comes back into view, for example after CalendarChooserView returns
        // a chosen date.
        checkReturnResult();
    }

    @Override
    protected ViewGroup inflateView(ViewGroup container) {
        binding = ViewRecurringBinding.inflate(inflater, container, false);
        ((ViewRecurringBinding)binding).setView(this);
        ((ViewRecurringBinding)binding).setViewModel(recurringViewModel);
        return (ViewGroup) binding.getRoot();
    }

    @Override
    protected void initArguments() {
        // A new view model on each call, so any state from an earlier view model is dropped.
        recurringViewModel = new RecurringViewModel();
        Bundle args = getBundle();
        BookingDetails bookingDetails = AppUtils.getDetailsFromBundle(args, baseUtils);
        // Without booking details in the bundle, the view model keeps whatever booking details it
        // starts with.
        if (bookingDetails != null)
            recurringViewModel.setBookingDetails(bookingDetails);
    }

    @Override
    public boolean hasOptionsMenu() {
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_done, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // Only the done action is handled; returning false for other ids lets the default menu
            // handling continue.
            case R.id.action_accept:
                processSaveButtonClick();
                return true;
        }
        return false;
    }

    @Override
    public String getTitle() {
        // A booking with no original booking is new, so the title reads as a new appointment
        // rather than an edit.
        if (recurringViewModel.getBookingDetails().isOriginalBookingNull())
            return getContext().getString(R.string.title_new_appt);

        return getContext().getString(R.string.title_edt_appt);
    }

    public void onCheckedChanged(CompoundButton radioButton, boolean isChecked) {
        // A radio group also reports the button being unchecked, so only the newly checked button
        // is acted on.
        if (!isChecked)
            return;

        // radioButton1 carries the weekday label ("nth weekday of the month") and radioButton2 the
        // day-of-month label, as set in setMonthlyRecurringFields.
        if (radioButton.getId() == R.id.radioButton1) {
            recurringViewModel.setMonthlyWeekDayOn(true);
        } else if (radioButton.getId() == R.id.radioButton2) {
            recurringViewModel.setMonthlyWeekDayOn(false);
        }
    }

    private void checkReturnResult() {
        // The before-edit date is removed before the chosen date is added; in the other order,
        // re-choosing the same date would add it and then delete it at once.
        Bundle bundle = getBundle();

        LocalDateTime dateTimeBeforeEdit = appUtils.getDateTimeBeforeEdit(bundle);
        if (dateTimeBeforeEdit != null) {
            removeSpecificDate(dateTimeBeforeEdit);
        }

        LocalDateTime chosenDateTime = appUtils.getChosenDateTime(bundle);
        if (chosenDateTime != null) {
            addSpecificDate(chosenDateTime);
        }
    }

    private void processSaveButtonClick() {
        // Writes the UI state into the booking's recurring details before they are packed into the
        // result bundle.
        recurringViewModel.saveToBooking();
        BookingDetails bookingDetails = recurringViewModel.getBookingDetails();
        // Conflict details are cleared on the returned booking.
        bookingDetails.setConflictsDetails(null);
        Bundle bundle = new Bundle();

        // Tags the result with this class's simple name under BUNDLE_PARAM_RETURN_FROM_SCREEN.
        bundle.putString("BUNDLE_PARAM_RETURN_FROM_SCREEN", getClass().getSimpleName());
        AppUtils.parcelIntoBundle(bundle, bookingDetails);
        goBack(bundle);
    }

    private void setMonthlyRecurringFields() {
        ((ViewRecurringBinding)binding).radioButton1.setText(recurringViewModel.monthlyWeekDayText.get());
        ((ViewRecurringBinding)binding).radioButton2.setText(recurringViewModel.monthlyDayText.get());
    }

    public void onPeriodClick() {
        List<String> periodList = recurringViewModel.getPeriodList();
        // showChoices passes back the index of the picked entry, and the view model stores it as a
        // position; the other choice handlers below follow the same pattern with their own list
        // and setter.
        managerDialogs.showChoices(periodList, which -> recurringViewModel.setPeriod(which));
    }

    public void onDailyIntervalClick() {
        List<String> dailyIntervalList = recurringViewModel.getDailyIntervalList();
        managerDialogs.showChoices(dailyIntervalList, which -> recurringViewModel.setDailyInterval(which));
    }

    public void onDailyRepeatTypeClick() {
        List<String> repeatTypeList = recurringViewModel.getRepeatTypeList();
        managerDialogs.showChoices(repeatTypeList, which -> recurringViewModel.setDailyRepeatType(which));
    }

    public void onDailyRepeatTimesClick() {
        List<String> repeatTimesList = recurringViewModel.getRepeatTimesList();
        managerDialogs.showChoices(repeatTimesList, which -> recurringViewModel.setDailyRepeatTimes(which));
    }

    public void onDailyDateClick(int buttonType, View view) {
        // The dialog id is ignored; only the picked date is stored as the daily until date.
        DatePickerDialogView.DatePickerChangeListener listener = (date, id) -> recurringViewModel.setDailyDate(date);
        // The text shown on the clicked view becomes the dialog's default date, so that text must
        // match the pattern in stringToLocalDate.
        showDatePickerDialog(buttonType, ((TextView)view).getText().toString(), listener);
    }

    public void onWeeklyIntervalClick() {
        List<String> weeklyIntervalList = recurringViewModel.getWeeklyIntervalList();
        managerDialogs.showChoices(weeklyIntervalList, which -> recurringViewModel.setWeeklyInterval(which));
    }

    public void onWeeklyRepeatTypeClick() {
        List<String> repeatTypeList = recurringViewModel.getRepeatTypeList();
        managerDialogs.showChoices(repeatTypeList, which -> recurringViewModel.setWeeklyRepeatType(which));
    }

    public void onWeeklyRepeatTimesClick() {
        List<String> repeatTimesList = recurringViewModel.getRepeatTimesList();
        managerDialogs.showChoices(repeatTimesList, which -> recurringViewModel.setWeeklyRepeatTimes(which));
    }

    public void onWeeklyDateClick(int buttonType, View view) {
        DatePickerDialogView.DatePickerChangeListener listener = (date, id) -> recurringViewModel.setWeeklyDate(date);
        showDatePickerDialog(buttonType, ((TextView)view).getText().toString(), listener);
    }

    public void onMonthlyIntervalClick() {
        List<String> monthlyIntervalList = recurringViewModel.getMonthlyIntervalList();
        managerDialogs.showChoices(monthlyIntervalList, which -> recurringViewModel.setMonthlyInterval(which));
    }

    public void onMonthlyRepeatTypeClick() {
        List<String> repeatTypeList = recurringViewModel.getRepeatTypeList();
        managerDialogs.showChoices(repeatTypeList, which -> recurringViewModel.setMonthlyRepeatType(which));
    }

    public void onMonthlyRepeatTimesClick() {
        List<String> repeatTimesList = recurringViewModel.getRepeatTimesList();
        managerDialogs.showChoices(repeatTimesList, which -> recurringViewModel.setMonthlyRepeatTimes(which));
    }

    public void onMonthlyDateClick(int buttonType, View view) {
        DatePickerDialogView.DatePickerChangeListener listener = (date, id) -> recurringViewModel.setMonthlyDate(date);
        showDatePickerDialog(buttonType, ((TextView)view).getText().toString(), listener);
    }

    public void onAddSpecificDate() {
        // The view model proposes the next date to add, and the chooser opens on it.
        LocalDateTime startDateTime = recurringViewModel.getNextSpecificDate();
        gotoChooserView(startDateTime);
    }

    /**
     * Updates the UI for the added specific dates.
     */
    @Override
    public void refreshSpecificDatesList() {
        ((ViewRecurringBinding)binding).addSpecificDateLayout.removeAllViews();
        List<LocalDateTime> list = recurringViewModel.getSpecificInclusionDates();
        if (JavaUtils.isEmpty(list))
            return;

        for (LocalDateTime dateTime : list) {
            // The entry equal to the booking's own start date-time gets no row, so it can be
            // neither opened nor removed here.
            if (dateTime.equals(recurringViewModel.getBookingDetails().getStartDateTime()))
                continue;

            View itemView = inflater.inflate(R.layout.specific_date, ((ViewRecurringBinding)binding).addSpecificDateLayout, false);
            TextView specificDateTextView = itemView.findViewById(R.id.specificDateText);
            specificDateTextView.setText(baseUtils.specificDateTimeToString(dateTime));
            // The date-time is kept on the view as a tag so the click handler can read back which
            // row was tapped.
            specificDateTextView.setTag(dateTime);
            specificDateTextView.setOnClickListener((View v) -> {
                LocalDateTime specificDateTime = (LocalDateTime) v.getTag();
                gotoChooserView(specificDateTime);
            });
            ImageView specificDateButton = itemView.findViewById(R.id.removeItemButton);
            // The remove button gets the same date-time tag, and a tap removes that date through
            // the view model.
            specificDateButton.setTag(dateTime);
            specificDateButton.setOnClickListener((View v) -> {
                LocalDateTime localDateTime = (LocalDateTime) v.getTag();
                removeSpecificDate(localDateTime);
            });
            ((ViewRecurringBinding)binding).addSpecificDateLayout.addView(itemView);
        }
    }

    public void addSpecificDate(LocalDateTime localDateTime) {
        recurringViewModel.addSpecificDate(localDateTime);
    }

    private void removeSpecificDate(LocalDateTime dateTime) {
        recurringViewModel.removeSpecificDate(dateTime);
    }

    /**
     * Opens ChooserView
     */
    private void gotoChooserView(LocalDateTime startDateTime) {
        Bundle args = new Bundle();
        // Both the proposed start and the recurrence's initial date-time are passed as strings
        // from jodaTimeUtils.dateTime2String.
        args.putString("BUNDLE_PARAM_START", jodaTimeUtils.dateTime2String(startDateTime));
        args.putString("BUNDLE_PARAM_INITIAL_DATE", jodaTimeUtils.dateTime2String(recurringViewModel.getInitialDateTime()));
        // Booking details go to the chooser through AppUtils.parcelCloneIntoBundle rather than
        // parcelIntoBundle.
        AppUtils.parcelCloneIntoBundle(args, recurringViewModel.getBookingDetails());
        goForward(CalendarChooserView.class, args);
    }

    /**
     * Displays a DatePickerDialog
     */
    private void showDatePickerDialog(int buttonType, String defaultDateText, DatePickerDialogView.DatePickerChangeListener listener) {
        // The displayed date text is parsed back to a LocalDate so the picker opens on the date
        // currently shown.
        LocalDate defaultDate = stringToLocalDate(defaultDateText);
        DatePickerDialogView dialogView = new DatePickerDialogView(buttonType, defaultDate, listener);
        dialogView.show(activityHelper.getSupportFragmentManager(), DATE_PICKER);
    }

    /**
     * Converts a string value to a LocalDate
     */
    private LocalDate stringToLocalDate(String defaultDateText) {
        // Parses with the day, short month name and four-digit year pattern used for the displayed
        // until dates.
        return timeUtils.getLocalDateFromString(defaultDateText, "dd MMM yyyy");
    }

}
