/*
 * Holds the bindable state behind a recurrence editor for a booking. It stores the chosen period
 * and, separately for daily, weekly and monthly, an interval, a repeat type, a repeat count and an
 * end date. Positions index into string lists read from app resources in init. Each Bindable
 * getter turns a position into its display string, or a date into dd MMM yyyy text, and each
 * setter stores the value and notifies the binding properties derived from it. Specific dates live
 * in the booking's RecurringDetails, so setBookingDetails must come before any method that reaches
 * them, and an optional listener hears when that list changes.
 */
package com.obtarix.android.manager.screens.recurring;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.base.utils.TimeUtils;
import com.obtarix.android.manager.BR;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.screens.appointments.BookingDetails;
import com.obtarix.android.manager.viewstates.recurring.RecurringDetails;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

public class RecurringBaseViewModel extends BaseObservable {

    private static final String TAG = RecurringBaseViewModel.class.getSimpleName();

    public static final String DATE_UNTIL_DISPLAY_FORMAT = "dd MMM yyyy";

    /**
     * getPeriodPosition reports PERIOD_TYPE_NONE whenever isRecurring is false, whatever
     * periodPosition holds.
     */
    public static final int PERIOD_TYPE_NONE = -1;
    public static final int PERIOD_TYPE_DAILY = 0;
    public static final int PERIOD_TYPE_WEEKLY = 1;
    public static final int PERIOD_TYPE_MONTHLY = 2;
    public static final int PERIOD_TYPE_SPECIFIC = 3;

    public static final int REPEAT_TYPE_COUNT = 0;
    public static final int REPEAT_TYPE_UNTIL = 1;

    /**
     * Set through initFromBooking and may stay null, which refreshSpecificDatesList tolerates.
     */
    protected SpecificListChangeListener  specificListChangeListener;

    public interface SpecificListChangeListener {
        void refreshSpecificDatesList();
    }

    @Inject protected Context context;
    @Inject protected TimeUtils timeUtils;
    @Inject protected BaseUtils baseUtils;

    protected BookingDetails bookingDetails;

    protected boolean isRecurring = false;

    /**
     * Each list wraps a resource string array as a fixed-size list. Every position field below
     * indexes one of them, so an out-of-range position makes its getter throw
     * IndexOutOfBoundsException.
     */
    protected List<String> repeatTypeList;
    protected List<String> repeatTimesList;
    protected List<String> periodList;
    protected List<String> dailyIntervalList;
    protected List<String> weeklyIntervalList;
    protected List<String> monthlyIntervalList;

    /**
     * Daily, weekly and monthly each keep their own fields, so a value set for one period is
     * untouched when another period is chosen. periodPosition and every other position start at 0,
     * the first entry of their list.
     */
    protected LocalDate dailyDate;
    protected int periodPosition;
    protected int dailyIntervalPosition = 0;
    protected int dailyRepeatTypePosition = 0;
    protected int dailyRepeatTimesPosition = 0;


    protected LocalDate weeklyDate;
    protected int weeklyIntervalPosition = 0;
    protected int weeklyRepeatTypePosition = 0;
    protected int weeklyRepeatTimesPosition = 0;

    protected LocalDate monthlyDate;
    protected int monthlyIntervalPosition = 0;
    protected int monthlyRepeatTypePosition = 0;
    protected int monthlyRepeatTimesPosition = 0;

    /**
     * These ObservableFields notify bound views themselves when set, so setMonthlyWeekDayOn needs
     * no notifyPropertyChanged call.
     */
    @Bindable
    public ObservableField<String> monthlyWeekDayText = new ObservableField<>("");

    @Bindable
    public ObservableField<String> monthlyDayText  = new ObservableField<>("");

    @Bindable
    public  ObservableField<Boolean> monthlyWeekDayOn = new ObservableField<>(true);



    /**
     * context must be injected before init runs, because init reads the resource arrays through
     * it.
     */
    public RecurringBaseViewModel() {
        JavaUtils.inject(this);
        init();
    }

    /**
     * Records only the listener and sets no booking, so setBookingDetails is still required before
     * the specific-date methods.
     */
    void initFromBooking(SpecificListChangeListener  specificListChangeListener) {
        this.specificListChangeListener = specificListChangeListener;
    }

    public BookingDetails getBookingDetails() {
        return bookingDetails;
    }

    public void setBookingDetails(BookingDetails bookingDetails) {
        this.bookingDetails = bookingDetails;
    }

    // protected methods across view model
    protected void init() {
        JavaUtils.inject(this);
        // Arrays.asList gives lists whose size cannot change, so callers cannot add or remove
        // options.
        repeatTypeList  = Arrays.asList(context.getResources().getStringArray(R.array.repeat_type));

        repeatTimesList = Arrays.asList(context.getResources().getStringArray(R.array.repeat_times));

        periodList = Arrays.asList(context.getResources().getStringArray(R.array.recurring_period_choice));

        dailyIntervalList = Arrays.asList(context.getResources().getStringArray(R.array.recurring_days));

        weeklyIntervalList = Arrays.asList(context.getResources().getStringArray(R.array.recurring_weeks));

        monthlyIntervalList = Arrays.asList(context.getResources().getStringArray(R.array.recurring_months));
    }

    /**
     * Throws NullPointerException while bookingDetails is still null.
     */
    public RecurringDetails getRecurringDetails() {
        return bookingDetails.getRecurringDetails();
    }

    public LocalDateTime getInitialDateTime() {
        return getRecurringDetails().getInitialDateTime();
    }


    public List<String> getPeriodList() {
        return periodList;
    }

    public List<String> getDailyIntervalList() {

        return dailyIntervalList;
    }

    public List<String> getRepeatTypeList() {

        return repeatTypeList;
    }

    public List<String> getRepeatTimesList() {
        return repeatTimesList;
    }

    public List<String> getWeeklyIntervalList() {

        return weeklyIntervalList;
    }

    public List<String> getMonthlyIntervalList() {

        return monthlyIntervalList;
    }

    @Bindable
    public String getPeriod() {
        // Reads periodPosition directly, so unlike getPeriodPosition it still gives the chosen
        // text while recurrence is off.
        return getPeriodList().get(periodPosition);
    }

    @Bindable
    public int getPeriodPosition() {
        // For example, with isRecurring false and periodPosition 2 this returns -1. Calling
        // setRecurring(true) later exposes 2 again without another setPeriod.
        if(!isRecurring) {
            return PERIOD_TYPE_NONE;
        }
        return periodPosition;
    }

    /**
     * Notifies both properties, because getPeriod and getPeriodPosition both derive from this one
     * field.
     */
    public void setPeriod(int periodPosition) {
        this.periodPosition = periodPosition;
        notifyPropertyChanged(BR.periodPosition);
        notifyPropertyChanged(BR.period);
    }

    @Bindable
    public String getDailyInterval() {
        return dailyIntervalList.get(dailyIntervalPosition);
    }

    /**
     * Only the text property is notified, since the interval has no bindable position getter.
     */
    public void setDailyInterval(int dailyIntervalPosition) {
        this.dailyIntervalPosition = dailyIntervalPosition;
        notifyPropertyChanged(BR.dailyInterval);
    }

    @Bindable
    public String getDailyRepeatType() {
        return repeatTypeList.get(dailyRepeatTypePosition);
    }

    @Bindable
    public int getDailyRepeatTypePosition() {
        return dailyRepeatTypePosition;
    }

    /**
     * Both derived properties are notified. For example, position 1 makes
     * getDailyRepeatTypePosition return 1 and getDailyRepeatType return repeatTypeList.get(1).
     */
    public void setDailyRepeatType(int dailyRepeatTypePosition) {
        this.dailyRepeatTypePosition = dailyRepeatTypePosition;
        notifyPropertyChanged(BR.dailyRepeatTypePosition);
        notifyPropertyChanged(BR.dailyRepeatType);
    }


    @Bindable
    public String getDailyRepeatTimes() {
        return repeatTimesList.get(dailyRepeatTimesPosition);
    }

    /**
     * Notifies only the text, since there is no bindable position getter for the repeat count.
     */
    public void setDailyRepeatTimes(int repeatTimesPosition) {
        this.dailyRepeatTimesPosition = repeatTimesPosition;
        notifyPropertyChanged(BR.dailyRepeatTimes);
    }

    @Bindable
    public String getDailyDate() {
        return localDateToString(dailyDate);
    }

    public void setDailyDate(LocalDate dailyDate) {
        // The argument goes through Joda's LocalDate(Object) constructor, where null means today's
        // date rather than a stored null.
        this.dailyDate = new LocalDate(dailyDate);
        notifyPropertyChanged(BR.dailyDate);
    }

    @Bindable
    public String getWeeklyInterval() {
        return weeklyIntervalList.get(weeklyIntervalPosition);
    }

    public void setWeeklyInterval(int weeklyIntervalPosition) {
        this.weeklyIntervalPosition = weeklyIntervalPosition;
        notifyPropertyChanged(BR.weeklyInterval);
    }
    @Bindable
    public String getWeeklyRepeatType() {
        return repeatTypeList.get(weeklyRepeatTypePosition);
    }

    @Bindable
    public int getWeeklyRepeatTypePosition() {
        return weeklyRepeatTypePosition;
    }

    /**
     * Same pairing of position and text notifications as setDailyRepeatType, but on the weekly
     * fields.
     */
    public void setWeeklyRepeatType(int weeklyRepeatTypePosition) {
        this.weeklyRepeatTypePosition = weeklyRepeatTypePosition;
        notifyPropertyChanged(BR.weeklyRepeatTypePosition);
        notifyPropertyChanged(BR.weeklyRepeatType);
    }

    @Bindable
    public String getWeeklyRepeatTimes() {
        return repeatTimesList.get(weeklyRepeatTimesPosition);
    }

    public void setWeeklyRepeatTimes(int repeatTimesPosition) {
        this.weeklyRepeatTimesPosition = repeatTimesPosition;
        notifyPropertyChanged(BR.weeklyRepeatTimes);
    }

    @Bindable
    public String getWeeklyDate() {
        return localDateToString(weeklyDate);
    }

    /**
     * Same copy-and-notify as setDailyDate, kept separate so the weekly end date does not
     * overwrite the daily one.
     */
    public void setWeeklyDate(LocalDate weeklyDate) {
        this.weeklyDate = new LocalDate(weeklyDate);
        notifyPropertyChanged(BR.weeklyDate);
    }


    @Bindable
    public String getMonthlyInterval() {
        return monthlyIntervalList.get(monthlyIntervalPosition);
    }

    public void setMonthlyInterval(int monthlyIntervalPosition) {
        this.monthlyIntervalPosition = monthlyIntervalPosition;
        notifyPropertyChanged(BR.monthlyInterval);

    }
    @Bindable
    public String getMonthlyRepeatType() {
        return repeatTypeList.get(monthlyRepeatTypePosition);
    }

    @Bindable
    public int getMonthlyRepeatTypePosition() {
        return monthlyRepeatTypePosition;
    }

    /**
     * Same pairing as the daily and weekly repeat-type setters, applied to the monthly fields.
     */
    public void setMonthlyRepeatType(int monthlyRepeatTypePosition) {
        this.monthlyRepeatTypePosition = monthlyRepeatTypePosition;
        notifyPropertyChanged(BR.monthlyRepeatTypePosition);
        notifyPropertyChanged(BR.monthlyRepeatType);

    }

    @Bindable
    public String getMonthlyRepeatTimes() {
        return repeatTimesList.get(monthlyRepeatTimesPosition);
    }

    public void setMonthlyRepeatTimes(int repeatTimesPosition) {
        this.monthlyRepeatTimesPosition = repeatTimesPosition;
        notifyPropertyChanged(BR.monthlyRepeatTimes);
    }

    public void setMonthlyWeekDayOn(boolean on) {
        // Sets the shared monthlyWeekDayOn field directly, which pushes the new value to its bound
        // views.
        monthlyWeekDayOn.set(on);
    }

    @Bindable
    public String getMonthlyDate() {
        return localDateToString(monthlyDate);
    }

    public void setMonthlyDate(LocalDate monthlyDate) {
        // Same copy-and-notify as setDailyDate, kept separate so the monthly end date does not
        // overwrite the other periods' dates.
        this.monthlyDate = new LocalDate(monthlyDate);
        notifyPropertyChanged(BR.monthlyDate);
    }

    @Bindable
    public boolean getRecurring() {
        return isRecurring;
    }

    @Bindable
    public void setRecurring(boolean recurring) {
        isRecurring = recurring;
        // notifyChange refreshes every bound property, which covers getRecurring and
        // getPeriodPosition, both of which read isRecurring.
        notifyChange();
    }


    //SPECIFIC DATES

    @Bindable
    public String getFirstSpecificDate() {
        // Shows the booking's initial date-time as the first specific date.
        // refreshSpecificDatesList re-notifies this property after each add or remove.
        return baseUtils.specificDateTimeToString(getInitialDateTime());
    }

    public List<LocalDateTime> getSpecificInclusionDates() {
        RecurringDetails recurringDetails = getRecurringDetails();
        return recurringDetails.getSpecificInclusionDates();
    }

    public void addSpecificDate(LocalDateTime specificDate) {
        // The change goes to RecurringDetails first and the refresh follows, so the listener and
        // bindings see the updated list.
        getRecurringDetails().addSpecificDate(specificDate);
        refreshSpecificDatesList();
    }


    public void removeSpecificDate(LocalDateTime specificDate) {
        getRecurringDetails().removeSpecificDate(specificDate);
        refreshSpecificDatesList();
    }

    protected void refreshSpecificDatesList() {
        // The listener call is skipped when none is registered, but the firstSpecificDate
        // notification always runs.
        if(specificListChangeListener != null) {
            specificListChangeListener.refreshSpecificDatesList();
        }
        notifyPropertyChanged(BR.firstSpecificDate);
    }


    private String localDateToString(LocalDate date) {
        // All three end-date getters format through here with DATE_UNTIL_DISPLAY_FORMAT.
        return timeUtils.getInFormat(date, DATE_UNTIL_DISPLAY_FORMAT);
    }

    public void clear() {

    }
}
