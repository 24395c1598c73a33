/*
 * Converts between the RecurrenceRequestModel stored in the booking's recurring details and the
 * per-period UI state the screen edits: a selected period position plus interval, repeat type,
 * repeat count and until date for each of daily, weekly and monthly. initFromBooking reads an
 * existing recurrence into that state, and saveToBooking builds a new model from it. Frequency
 * codes "D", "W", "M" and "S" map to the four period positions, and an empty frequency or "N"
 * means no recurrence. setInitialDateCalendar must run before initFromBooking so the initial date
 * and default until dates exist, and setWeekDayButtons must run before loading or saving a weekly
 * recurrence.
 */
package com.obtarix.android.manager.screens.recurring;

import android.text.format.DateFormat;

import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.Constants;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.models.bookings.BaseRecurrenceModel;
import com.obtarix.android.manager.models.bookings.RecurrenceRequestModel;
import com.obtarix.android.manager.viewstates.recurring.RecurringDetails;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

public class RecurringViewModel extends RecurringBaseViewModel {

    private static final String TAG = RecurringViewModel.class.getSimpleName();

    @Inject protected BaseUtils baseUtils;
    @Inject protected CrashData crashData;

    /**
     * Supplied by the view through setWeekDayButtons; weekly loading and saving read and write it.
     */
    private IWeekDayButtons weekDayButtons;

    public RecurringViewModel() {
        JavaUtils.inject(this);
    }

    public void setWeekDayButtons(IWeekDayButtons weekDayButtons) {
        this.weekDayButtons = weekDayButtons;
    }

    @Override
    public void initFromBooking(SpecificListChangeListener changeListener) {
        super.initFromBooking(changeListener);
        // Reset first, so a booking without a usable recurrence leaves the screen in non-recurring
        // mode.
        isRecurring = false;
        RecurrenceRequestModel recurrence = getRecurringDetails().getRecurrence();
        // isEmpty rejects null, an empty frequency and "N", so the switch in getParamsFromBooking
        // never sees those.
        if (isEmpty(recurrence))
            return;

        isRecurring = true;
        getParamsFromBooking(recurrence);
        notifyChange();

        // Only reached for an existing recurrence; the listener then rebuilds the specific-date
        // rows.
        refreshSpecificDatesList();
    }

    public void saveToBooking() {
        RecurringDetails details = getRecurringDetails();
        // A recurring booking gets a newly built model from the UI, so no field from the earlier
        // recurrence survives.
        if(getRecurring()){
            RecurrenceRequestModel recurrence;
            recurrence = new RecurrenceRequestModel();
            getParamsFromUi(recurrence);
            details.setRecurrence(recurrence);
        }
        else{
            // Turning recurrence off clears the recurring details instead of storing a model.
            details.clear();
        }
        // Set in both branches, so saving always marks the recurrence as edited even when nothing
        // changed.
        bookingDetails.setRecurrenceEdited(true);
    }

    private void getParamsFromBooking(RecurrenceRequestModel recurrence) {
        // An unknown frequency code matches no case and leaves periodPosition as it was.
        switch (recurrence.getFrequency()) {
            case "D" :
                periodPosition = PERIOD_TYPE_DAILY;
                getDailyParamsFromBooking(recurrence);
                break;
            case "W" :
                periodPosition = PERIOD_TYPE_WEEKLY;
                getWeeklyParamsFromBooking(recurrence);
                break;
            case "M" :
                periodPosition = PERIOD_TYPE_MONTHLY;
                getMonthlyParamsFromBooking(recurrence);
                break;
            case "S" :
                periodPosition = PERIOD_TYPE_SPECIFIC;
                getSpecificParamsFromBooking(recurrence);
                break;
        }
    }

    private boolean getParamsFromUi(RecurrenceRequestModel recurrence) {
        switch (periodPosition) {
            case PERIOD_TYPE_DAILY :
                recurrence.setFrequency("D");
                getDailyParamsFromUi(recurrence);
                break;
            case PERIOD_TYPE_WEEKLY :
                recurrence.setFrequency("W");
                getWeeklyParamsFromUi(recurrence);
                break;
            case PERIOD_TYPE_MONTHLY :
                recurrence.setFrequency("M");
                getMonthlyParamsFromUi(recurrence);
                break;
            case PERIOD_TYPE_SPECIFIC :
                recurrence.setFrequency("S");
                getSpecificParamsFromUi(recurrence);
                break;
            // An unknown period position is saved as "N", which isEmpty reads back as no
            // recurrence, and the method returns false.
            default :
                recurrence.setFrequency("N");
                return false;
        }
        return true;

    }

    private void getDailyParamsFromBooking(RecurrenceRequestModel recurrence) {
        // Positions are list indices, stored as the interval minus RECURRENCE_INTERVAL_OFFSET;
        // getDailyParamsFromUi adds the offset back, so an interval loaded and saved unchanged
        // keeps its value.
        dailyIntervalPosition = recurrence.getInterval() - BaseRecurrenceModel.RECURRENCE_INTERVAL_OFFSET;
        // Any end type other than "until", in any letter case, is read as a repeat count.
        if (recurrence.getEndtype().equalsIgnoreCase("until")) {
            dailyRepeatTypePosition = REPEAT_TYPE_UNTIL;
            // The until date is null if the stored date cannot be parsed, because
            // getDateUntilFromResponse logs and swallows the error.
            dailyDate = getDateUntilFromResponse(recurrence);
        } else {
            dailyRepeatTypePosition = REPEAT_TYPE_COUNT;
            // Count positions use RECURRENCE_COUNT_OFFSET the same way the interval uses its
            // offset.
            dailyRepeatTimesPosition = recurrence.getCount() - BaseRecurrenceModel.RECURRENCE_COUNT_OFFSET;
        }
    }

    private void getDailyParamsFromUi(RecurrenceRequestModel recurrence) {
        recurrence.setInterval((dailyIntervalPosition + BaseRecurrenceModel.RECURRENCE_INTERVAL_OFFSET));
        if (dailyRepeatTypePosition == REPEAT_TYPE_UNTIL) {
            recurrence.setEndtype("until");
            // The until date goes out through getStringFromDateUntil, which formats the day and
            // appends "L".
            recurrence.setUntil(getStringFromDateUntil(dailyDate));
        } else {
            recurrence.setEndtype("count");
            recurrence.setCount((dailyRepeatTimesPosition + BaseRecurrenceModel.RECURRENCE_COUNT_OFFSET));
        }

    }

    private void getWeeklyParamsFromBooking(RecurrenceRequestModel recurrence) {
        weeklyIntervalPosition = recurrence.getInterval() - BaseRecurrenceModel.RECURRENCE_INTERVAL_OFFSET;
        if (recurrence.getEndtype().equalsIgnoreCase("until")) {
            weeklyRepeatTypePosition = REPEAT_TYPE_UNTIL;
            weeklyDate = getDateUntilFromResponse(recurrence);
        } else {
            weeklyRepeatTypePosition = REPEAT_TYPE_COUNT;
            weeklyRepeatTimesPosition =recurrence.getCount()-BaseRecurrenceModel.RECURRENCE_COUNT_OFFSET;
        }

        // The initial date is passed to disableDay again before the saved days are applied.
        weekDayButtons.disableDay(getInitialDateTime().toLocalDate());
        String weekdays = recurrence.getDays();
        if (JavaUtils.isNotEmpty(weekdays))
            weekDayButtons.initBtns(weekdays.toUpperCase());
    }

    private void getWeeklyParamsFromUi(RecurrenceRequestModel recurrence) {
        recurrence.setInterval((weeklyIntervalPosition + BaseRecurrenceModel.RECURRENCE_INTERVAL_OFFSET));
        if (weeklyRepeatTypePosition == REPEAT_TYPE_UNTIL) {
            recurrence.setEndtype("until");
            recurrence.setUntil(getStringFromDateUntil(weeklyDate));
        } else {
            recurrence.setEndtype("count");
            recurrence.setCount((weeklyRepeatTimesPosition + BaseRecurrenceModel.RECURRENCE_COUNT_OFFSET));
        }
        // The selected days come from the weekday buttons at save time, not from any stored field.
        recurrence.setWeekdaysFromResponse(weekDayButtons.getWeekDays());
    }

    private void getMonthlyParamsFromBooking(RecurrenceRequestModel recurrence) {
        monthlyIntervalPosition = recurrence.getInterval() - BaseRecurrenceModel.RECURRENCE_INTERVAL_OFFSET;
        if (recurrence.getEndtype().equalsIgnoreCase("until")) {
            monthlyRepeatTypePosition = REPEAT_TYPE_UNTIL;
            monthlyDate = getDateUntilFromResponse(recurrence);
        } else {
            monthlyRepeatTypePosition = REPEAT_TYPE_COUNT;
            monthlyRepeatTimesPosition = recurrence.getCount() - BaseRecurrenceModel.RECURRENCE_COUNT_OFFSET;
        }

        // Any month type other than exactly "dayofmonth" selects the weekday option.
        monthlyWeekDayOn.set(!recurrence.getMonthtype().equals("dayofmonth"));
    }

    private void getMonthlyParamsFromUi(RecurrenceRequestModel recurrence) {
        recurrence.setInterval((monthlyIntervalPosition + BaseRecurrenceModel.RECURRENCE_INTERVAL_OFFSET));
        if (monthlyRepeatTypePosition == REPEAT_TYPE_UNTIL) {
            recurrence.setEndtype("until");
            recurrence.setUntil(getStringFromDateUntil(monthlyDate));
        } else {
            recurrence.setEndtype("count");
            recurrence.setCount(monthlyRepeatTimesPosition + BaseRecurrenceModel.RECURRENCE_COUNT_OFFSET);
        }

        // The monthly radio choice maps back to "dayofweek" when on and "dayofmonth" when off,
        // matching how getMonthlyParamsFromBooking reads it.
        recurrence.setMonthtype(monthlyWeekDayOn.get() ?
                "dayofweek" :
                "dayofmonth");
    }

    private void getSpecificParamsFromBooking(RecurrenceRequestModel recurrence) {
        List<String> inclusionDates = recurrence.getInclusiondates();
        RecurringDetails details = getRecurringDetails();
        // Specific dates are kept as strings in the recurring details rather than in view-model
        // fields.
        details.setSpecificDates(inclusionDates);
    }

    private void getSpecificParamsFromUi(RecurrenceRequestModel recurrence) {
        RecurringDetails details = getRecurringDetails();
        recurrence.setInclusiondates(details.getSpecificDates());
    }

    public LocalDate setInitialDateCalendar() {
        // Passing true to getStartDateTime picks the booking's start date-time that becomes the
        // recurrence's initial date.
        LocalDateTime startDateTime = bookingDetails.getStartDateTime(true);
        RecurringDetails details = getRecurringDetails();
        details.setInitialDateTime(startDateTime);
        // Monthly labels depend on the initial date, so they are built only after it is stored.
        setMonthlyTexts();
        // Every period's until date defaults to three months after the start date until a loaded
        // recurrence replaces it.
        LocalDate until = startDateTime.toLocalDate().plusMonths(3);
        monthlyDate = until;
        weeklyDate = until;
        dailyDate = until;
        return startDateTime.toLocalDate();
    }

    /**
     * Gets the next specific date to be added
     * @return - next date to be added
     */
    public LocalDateTime getNextSpecificDate() {
        RecurringDetails details = getRecurringDetails();
        return details.getNextSpecificDate();
    }

    /**
     * Reads the DateUntil from the response and converts it to LocalDate
     */
    private LocalDate getDateUntilFromResponse(RecurrenceRequestModel response) {
        LocalDate result = null;
        try {
            // Any parse failure is logged through crashData and the method returns null instead of
            // throwing.
            String dueDate = response.getUntilShortForm();
            result = timeUtils.IsoToLocalDate(dueDate);
        } catch (Exception ex) {
            crashData.e(TAG, "getDateUntilFromResponse", ex);
        }
        return result;
    }

    /**
     * Converts the until date to its request string
     */
    private String getStringFromDateUntil(LocalDate dateUntil) {
        String date = timeUtils.getFormattedDay(dateUntil);
        // The literal "L" is appended to the formatted day to form the request's until string.
        date += "L";

        return date;
    }

    //Sets the text for the monthly on labels
    private void setMonthlyTexts() {
        String dayOfMonth = "";
        String dayOfWeek = "";

        try {
            Date date = getInitialDateTime().toLocalDate().toDate();
            dayOfMonth = (String) DateFormat.format("d", date); // 20
            dayOfWeek = (String) DateFormat.format("EEEE", date); // Saturday
        } catch (Exception ex) {
            crashData.e(TAG, "setMonthlyRecurringFields", ex);
        }

        // Example for the 20th: dayOfMonthInt is 20, so the weekday label uses week(20) and the
        // day label is "20" plus NumbersSuffixes[20] plus " Day of the month".
        int dayOfMonthInt = Integer.parseInt(dayOfMonth);

        // weekNumber gives -1 from day 28 upward, so days 29 to 31 get the "last" label, while 28
        // falls through to the next branch.
        if (weekNumber(dayOfMonthInt) == -1 && dayOfMonthInt != 28) {
            monthlyWeekDayText.set("last " + dayOfWeek + " of the month");
        } else if (dayOfMonthInt == 7 || dayOfMonthInt == 14 || dayOfMonthInt == 21 || dayOfMonthInt == 28) {
            monthlyWeekDayText.set(week(dayOfMonthInt - 1) + Constants.NumbersSuffixes[weekNumber(dayOfMonthInt - 1)] + " " + dayOfWeek + " of the month");
        } else {
            // For other days, day 20 gives 20 / 7 = 2, plus 1 = 3, so the label is "3", then
            // NumbersSuffixes[3], then the weekday name.
            monthlyWeekDayText.set(week(dayOfMonthInt) + Constants.NumbersSuffixes[weekNumber(dayOfMonthInt)] + " " + dayOfWeek + " of the month");
        }
        monthlyDayText.set(dayOfMonth + Constants.NumbersSuffixes[dayOfMonthInt] + " Day of the month");
    }

    //Calculates the week of the month for a day
    private String week(int day) {
        // day / 7 is integer division, so Math.ceil gets a whole number: day 13 gives 1 + 1 = 2,
        // and day 29 gives 4 + 1 = 5, which is over 4 and returns "last".
        Double week = Math.ceil(day / 7) + 1;
        if (week > 4) {
            return "last";
        }

        return Integer.toString(week.intValue());
    }


    //Calculates the week of the month for a day
    private int weekNumber(int day) {
        // Same arithmetic as week but returns the number itself, or -1 where week returns "last",
        // so it can index NumbersSuffixes.
        Double week = Math.ceil(day / 7) + 1;
        if (week > 4) {
            return -1;
        }

        return week.intValue();
    }

    public boolean isEmpty(BaseRecurrenceModel model) {
        if(model == null)
            return true;

        String frequency = model.getFrequency();
        // Null, an empty frequency and "N" all count as no recurrence.
        return (JavaUtils.isEmpty(frequency) || frequency.equals("N"));
    }

}
