/*
 * Bridges the data-binding layout and WaitlistSettingsModel: bindable getters read the model, and
 * setters write it and notify the bindings that depend on it. The start and end times are also
 * kept as LocalTime fields that feed the pickers and are shown as "h:mma" text. Each change to a
 * time writes the model's string form in the timeFormat3 pattern. The times default to
 * 9:00am–5:00pm until a model that carries its own times is loaded.
 */
package com.obtarix.android.manager.screens.settings.waitlist;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.base.utils.TimeUtils;
import com.obtarix.android.manager.BR;
import com.obtarix.android.manager.models.waitlist.WaitlistSettingsModel;

import java.util.Locale;

import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class WaitListSettingsViewModel extends BaseObservable {

    private WaitlistSettingsModel waitlistSettingsModel = new WaitlistSettingsModel();
    protected LocalTime fromTime, uptoTime;
    private static final String timeFormatStr = "h:mma";
    /**
     * The US locale fixes the am/pm markers that the default times are parsed with.
     */
    private static DateTimeFormatter timeFormat = DateTimeFormat.forPattern(timeFormatStr)
            .withLocale(Locale.US);

    WaitListSettingsViewModel() {
        setFromTime(timeFormat.parseLocalTime("9:00am"));
        setUptoTime(timeFormat.parseLocalTime("5:00pm"));
    }


    @Bindable
    public boolean getWaitlistSetting() {
        return waitlistSettingsModel.isEnabled();
    }

    public void setWaitlistSetting(boolean waitlist) {
        waitlistSettingsModel.setEnabled(waitlist);
        // notifyChange refreshes every binding, including getAllowedOnClosedDates, which depends
        // on this flag.
        notifyChange();
    }

    @Bindable
    public boolean getAllowedOnClosedDates() {
        // Reads as off whenever the waitlist is off, whatever the stored flag says.
        return waitlistSettingsModel.isAllowedoncloseddate() && waitlistSettingsModel.isEnabled();
    }

    public void setAllowedOnClosedDates(boolean allowed) {
        waitlistSettingsModel.setAllowedoncloseddate(allowed);
        // The times are sent only when closed-date booking is allowed and are cleared otherwise.
        if (allowed) {
            waitlistSettingsModel.setStarttime(TimeUtils.timeFormat3.print(fromTime));
            waitlistSettingsModel.setEndtime(TimeUtils.timeFormat3.print(uptoTime));

        } else {
            waitlistSettingsModel.setStarttime(null);
            waitlistSettingsModel.setEndtime(null);
        }
        notifyPropertyChanged(BR.allowedOnClosedDates);
    }

    WaitlistSettingsModel getWaitlistSettings() {
        return waitlistSettingsModel;
    }

    void setBookingTimelimit(String time) { waitlistSettingsModel.setTimelimit(time);    }

    String getBookingTimeLimit()  {
        return waitlistSettingsModel.getTimelimit();
    }

    @Bindable
    public boolean getEmailNotifications() {
        return waitlistSettingsModel.isEmailnotification();
    }

    public void setEmailNotifications(boolean email) {
        // Raises no notification because no other bound value depends on it.
        waitlistSettingsModel.setEmailnotification(email);
    }

    @Bindable
    public boolean getTextNotifications() {
        return waitlistSettingsModel.isTextnotification();
    }

    public void setTextNotifications(boolean text) {
        waitlistSettingsModel.setTextnotification(text);

    }

    /**
     * Replaces the model and parses each time with timeFormat3, falling back to timeFormat2. If
     * the fallback also fails, the exception propagates. An empty time keeps the previous value.
     */
    void setWaitlistSettingsModel(WaitlistSettingsModel model) {
        waitlistSettingsModel = model;

        if (JavaUtils.isNotEmpty(model.getStarttime())) {
            try {
                fromTime = TimeUtils.timeFormat3.parseLocalTime(model.getStarttime());
            } catch(IllegalArgumentException ex) {
                fromTime = TimeUtils.timeFormat2.parseLocalTime(model.getStarttime());
            }
        }

        if (JavaUtils.isNotEmpty(model.getEndtime())) {
            try {
                uptoTime = TimeUtils.timeFormat3.parseLocalTime(model.getEndtime());
            } catch(IllegalArgumentException ex) {
                uptoTime = TimeUtils.timeFormat2.parseLocalTime(model.getEndtime());
            }
        }
        notifyChange();
    }

    void setNotificationThreshold(int i) {
        // Not bindable: the view updates the slider and tick labels itself.
        waitlistSettingsModel.setNotificationthreshold(i);
    }

    int getNotificationThreshold() {
        return waitlistSettingsModel.getNotificationthreshold();
    }

    @Bindable
    public String getFromTime() {
        return timeFormat.print(fromTime);
    }

    LocalTime getFromTimeInPeriod() { return fromTime; }

    void setFromTime(LocalTime time) {
        fromTime = time;
        waitlistSettingsModel.setStarttime(TimeUtils.timeFormat3.print(time));
        notifyPropertyChanged(BR.fromTime);
    }

    @Bindable
    public String getUptoTime() {
        return timeFormat.print(uptoTime);
    }

    LocalTime getUptoTimeInPeriod() { return uptoTime; }

    void setUptoTime(LocalTime time) {
        uptoTime = time;
        waitlistSettingsModel.setEndtime(TimeUtils.timeFormat3.print(time));
        notifyPropertyChanged(BR.uptoTime);
    }
}
