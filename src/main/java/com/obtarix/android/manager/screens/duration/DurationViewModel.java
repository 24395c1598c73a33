/*
 * Exposes one set of duration values to data binding and to the duration screen. The values live
 * either in a BookingDetails, whose own DurationDetails is used, or in a standalone
 * DurationDetails. getDurationDetails picks between them, and every getter and setter goes through
 * it. The constructor injects baseUtils and then reads the argument Bundle. saveToBundle writes
 * the data back in the same form it was read in.
 */
package com.obtarix.android.manager.screens.duration;

import android.os.Bundle;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.BR;
import com.obtarix.android.manager.models.bookings.IDurationModel;
import com.obtarix.android.manager.models.bookings.IDurationSourceModel;
import com.obtarix.android.manager.models.organization.ServiceModel;
import com.obtarix.android.manager.screens.appointments.BookingDetails;
import com.obtarix.android.manager.util.AppUtils;
import com.obtarix.android.manager.viewstates.duration.DurationDetails;

import javax.inject.Inject;

import org.joda.time.Period;
import org.parceler.Parcels;

public class DurationViewModel extends BaseObservable implements IDurationSourceModel {

    private static final String TAG = DurationViewModel.class.getSimpleName();

    /**
     * Set by JavaUtils.inject in the constructor; initFromBundle reads parcelables through it, so
     * injection has to come first.
     */
    @Inject
    protected BaseUtils baseUtils;


    /**
     * Used only when bookingDetails is null.
     */
    protected DurationDetails durationDetails;
    private BookingDetails bookingDetails;

    public DurationViewModel() {
        this(null);
    }

    public DurationViewModel(Bundle args) {
        JavaUtils.inject(this);
        initFromBundle(args);
    }

    public DurationDetails getDurationDetails() {
        // When the screen opens from a booking, edits land inside that booking's DurationDetails,
        // so the parcelled booking written by saveToBundle carries them.
        return bookingDetails != null ? bookingDetails.getDurationDetails() : durationDetails;
    }

    public BookingDetails getBookingDetails() {
        return bookingDetails;
    }

    private void initFromBundle(Bundle bundle) {
        // Precedence: a booking in the bundle wins, then a parcelled DurationDetails, and
        // otherwise a new empty DurationDetails, so getDurationDetails never starts out without a
        // source.
        BookingDetails details = AppUtils.getDetailsFromBundle(bundle, baseUtils);
        if (details != null) {
            bookingDetails = details;
        } else if (!initDurationDetailsFromBundle(bundle)) {
            durationDetails = new DurationDetails();
        }
    }

    public void saveToBundle(Bundle bundle) {
        if (bookingDetails != null) {
            // Marks the booking's duration data as edited, then parcels the whole booking instead
            // of the bare durations.
            bookingDetails.setDurationDataEdited(true);
            AppUtils.parcelIntoBundle(bundle, bookingDetails);
        } else {
            // Uses the same key that initDurationDetailsFromBundle reads, so a bundle written here
            // can be read back into a new view model.
            bundle.putParcelable("BUNDLE_PARAM_DURATION_DETAILS", Parcels.wrap(durationDetails));
        }
    }

    public boolean initDurationDetailsFromBundle(Bundle bundle) {
        // A null bundle or a missing key returns false and leaves durationDetails unchanged.
        if (bundle != null && bundle.containsKey("BUNDLE_PARAM_DURATION_DETAILS")) {
            durationDetails = (DurationDetails) baseUtils.getParcelable(bundle, "BUNDLE_PARAM_DURATION_DETAILS");
            return true;
        }
        return false;
    }

    // Property ids passed to notifyPropertyChanged are generated data-binding ids.

    @Bindable
    public boolean isSplit() {
        return getDurationDetails().isSplit();
    }

    public void setSplit(boolean split) {
        getDurationDetails().setSplit(split);
        notifyPropertyChanged(BR.split);
    }

    @Bindable
    public String getDurationText() {
        return getDurationDetails().getDurationText();
    }

    @Bindable
    public String getDuration() {
        return getDurationDetails().getDuration();
    }

    public Period getDurationInPeriod() {
        return getDurationDetails().getDurationInPeriod();
    }

    /**
     * The three part setters each notify their own property and also durationText, so the combined
     * label is re-read after any part changes.
     */
    public void setDurationInPeriod(Period duration) {
        getDurationDetails().setDurationInPeriod(duration);
        notifyPropertyChanged(BR.duration);
        notifyPropertyChanged(BR.durationText);
    }

    @Bindable
    public String getAvailableduration() {
        return getDurationDetails().getAvailableduration();
    }

    public Period getAvailabledurationInPeriod() {
        return getDurationDetails().getAvailabledurationInPeriod();
    }

    public void setAvailabledurationInPeriod(Period availableduration) {
        getDurationDetails().setAvailabledurationInPeriod(availableduration);
        notifyPropertyChanged(BR.availableduration);
        notifyPropertyChanged(BR.durationText);
    }

    @Bindable
    public String getSecondduration() {
        return getDurationDetails().getSecondduration();
    }

    public Period getSeconddurationInPeriod() {
        return getDurationDetails().getSeconddurationInPeriod();
    }

    public void setSeconddurationInPeriod(Period secondduration) {
        getDurationDetails().setSeconddurationInPeriod(secondduration);
        notifyPropertyChanged(BR.secondduration);
        notifyPropertyChanged(BR.durationText);
    }

    @Bindable
    public String getBufferpostduration() {
        return getDurationDetails().getBufferpostduration();
    }

    public Period getBufferpostdurationInPeriod() {
        return getDurationDetails().getBufferpostdurationInPeriod();
    }

    /**
     * Unlike the three part setters, this one notifies only its own property and not durationText.
     */
    public void setBufferpostduration(Period bufferpostduration) {
        getDurationDetails().setBufferpostduration(bufferpostduration);
        notifyPropertyChanged(BR.bufferpostduration);
    }

    @Bindable
    public String getDurationLabel() {
        return getDurationDetails().getDurationLabel();
    }

    // region IDurationSourceModel
    @Override
    public void setPeriodsIn(IDurationModel service) {
        // Meets the IDurationSourceModel contract by handing the current periods to the given
        // model through getDurationDetails.
        getDurationDetails().setPeriodsIn(service);
    }
    // endregion IDurationSourceModel

    protected void initPeriodsFromService(ServiceModel service) {
        // Loads the periods from a ServiceModel into whichever DurationDetails is currently
        // active.
        getDurationDetails().initPeriodsFromService(service);
    }
}
