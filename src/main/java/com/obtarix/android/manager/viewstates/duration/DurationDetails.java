/*
 * Holds a booking's duration settings as four Joda Time periods plus a split flag, and moves them
 * between booking models, service models, display text and parcels. Setters replace null with a
 * zero Period. Data comes in through initDataFromBooking or initPeriodsFromService and goes out
 * through saveToBooking or setPeriodsIn, with each period carried as an ISO-8601 string such as
 * PT30M. The class is also the Parceler converter for its own Period fields and a plain Parcelable
 * with its own byte layout; constructors end with init(), which has JavaUtils inject timeUtils.
 */
package com.obtarix.android.manager.viewstates.duration;

import android.os.Parcelable;

import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.base.utils.TimeUtils;
import com.obtarix.android.manager.models.bookings.BaseBookingModel;
import com.obtarix.android.manager.models.bookings.IDurationModel;
import com.obtarix.android.manager.models.bookings.IDurationSourceModel;
import com.obtarix.android.manager.models.organization.ServiceModel;

import javax.inject.Inject;

import org.joda.time.Period;
import org.parceler.Parcel;
import org.parceler.ParcelConverter;
import org.parceler.ParcelPropertyConverter;
import org.parceler.Transient;

@Parcel
public class DurationDetails implements ParcelConverter<Period>, IDurationSourceModel, Parcelable
{
    private static final String TAG = DurationDetails.class.getSimpleName();

    /**
     * When false, setPeriodsIn ignores availableduration and secondduration, and getDurationText
     * shows only duration.
     */
    protected boolean split;

    /**
     * Routes this field through toParcel/fromParcel below when the generated Parceler wrapper
     * writes or reads it.
     */
    @ParcelPropertyConverter(DurationDetails.class)
    protected Period duration;
    @ParcelPropertyConverter(DurationDetails.class)
    protected Period availableduration;
    @ParcelPropertyConverter(DurationDetails.class)
    protected Period secondduration;
    @ParcelPropertyConverter(DurationDetails.class)
    protected Period bufferpostduration;

    /**
     * Excluded from Java serialization and from Parceler; needed by getDurationText in split mode,
     * so an instance must have gone through init() before that call.
     */
    @Inject
    @Transient
    protected transient TimeUtils timeUtils;

    public DurationDetails()
    {
        // Defaults: not split, duration 30 minutes, the other three periods zero.
        this.clear();
        this.init();
    }

    public DurationDetails( final BaseBookingModel baseBookingModel )
    {
        this.clear();
        this.initDataFromBooking(baseBookingModel);
        this.init();
    }

    public DurationDetails( final DurationDetails src )
    {
        // No clear() runs here, so a null src leaves all four periods null and split false.
        copy(src, this);
        this.init();
    }

    private void init()
    {
        JavaUtils.inject(this);
    }

    public void clear()
    {
        this.split = false;
        this.setDurationInPeriod(new Period("PT30M"));
        this.setAvailabledurationInPeriod(new Period());
        this.setSeconddurationInPeriod(new Period());
        this.setBufferpostduration(new Period());
    }

    public static void copy(
        final DurationDetails src,
        final DurationDetails dest
    )
    {
        // Either side null makes the copy a silent no-op.
        if ( (src != null) && (dest != null) )
        {
            dest.setSplit(src.isSplit());
            dest.setDurationInPeriod(new Period(src.getDurationInPeriod()));
            dest.setAvailabledurationInPeriod(new Period(src.getAvailabledurationInPeriod()));
            dest.setSeconddurationInPeriod(new Period(src.getSeconddurationInPeriod()));
            dest.setBufferpostduration(new Period(src.getBufferpostdurationInPeriod()));
        }
    }

    /** Converter */
    @Override
    public void toParcel( final Period input, final android.os.Parcel parcel )
    {
        if ( input == null )
        {
            // Null is written as a zero-minute period, so fromParcel always has a parsable string
            // and reads back a zero Period instead of null.
            parcel.writeString("PT0M");
        }
        else
        {
            parcel.writeString(input.toString());
        }
    }

    @Override
    public Period fromParcel( final android.os.Parcel parcel )
    {
        return new Period(parcel.readString());
    }

    /** Duration part */
    public boolean isSplit()
    {
        return this.split;
    }

    public void setSplit( boolean split )
    {
        this.split = split;
    }

    public String getDurationLabel()
    {
        if ( isSplit() )
        {
            return "Duration (Split)";
        }

        return "Duration (Single)";
    }

    public String getDurationText()
    {
        // Single mode formats duration alone; split mode passes duration, availableduration and
        // secondduration, in that order, to timeUtils. The buffer is left out in both cases.
        if ( !isSplit() )
        {
            return JavaUtils.getPeriodInString(this.getDurationInPeriod());
        }
        else
        {
            Period[] periods = new Period[3];
            periods[0] = this.getDurationInPeriod();
            periods[1] = this.getAvailabledurationInPeriod();
            periods[2] = this.getSeconddurationInPeriod();
            return this.timeUtils.getPeriodsInString(periods);
        }
    }

    public String getDuration()
    {
        return (JavaUtils.getPeriodInString(this.duration));
    }

    public Period getDurationInPeriod()
    {
        return (this.duration);
    }

    public void setDurationInPeriod( final Period duration )
    {
        // Null becomes an empty Period, so a getter never returns null after this setter has run.
        this.duration = correctIfNull(duration);
    }

    /////////////////////
    // Availableduration
    public String getAvailableduration()
    {
        return (JavaUtils.getPeriodInString(this.availableduration));
    }

    public Period getAvailabledurationInPeriod()
    {
        return (this.availableduration);
    }

    public void setAvailabledurationInPeriod( final Period availableduration )
    {
        this.availableduration = correctIfNull(availableduration);
    }

    //////////////////
    // Secondduration
    public String getSecondduration()
    {
        return (JavaUtils.getPeriodInString(this.secondduration));
    }

    public Period getSeconddurationInPeriod()
    {
        return (this.secondduration);
    }

    public void setSeconddurationInPeriod( final Period secondduration )
    {
        this.secondduration = correctIfNull(secondduration);
    }

    //////////////////////
    // Bufferpostduration
    public String getBufferpostduration()
    {
        return (JavaUtils.getPeriodInString(this.bufferpostduration));
    }

    public Period getBufferpostdurationInPeriod()
    {
        return (this.bufferpostduration);
    }

    // Falls back to the reference period when the value is empty
    private void setBufferpostduration( final String bufferpostduration )
    {
        // The argument is a Period, so this resolves to the public Period overload rather than
        // recursing.
        setBufferpostduration(
            (JavaUtils.isNotEmpty(bufferpostduration))
                ? new Period(bufferpostduration) : new Period(JavaUtils.getPeriodRef())
        );
    }

    public void setBufferpostduration( final Period bufferpostduration )
    {
        this.bufferpostduration = correctIfNull(bufferpostduration);
    }

    public Period getTotalDuration()
    {
        // Joda plus adds field by field without normalizing, e.g. PT30M + PT15M + PT20M + PT10M
        // gives PT75M, not PT1H15M.
        return (getDurationInPeriod())
            .plus(getAvailabledurationInPeriod())
            .plus(getSeconddurationInPeriod())
            .plus(getBufferpostdurationInPeriod());
    }

    private static Period correctIfNull( final Period period )
    {
        return ( (period == null) ? new Period() : period );
    }

    @Override
    public void setPeriodsIn( final IDurationModel durationModel )
    {
        // In single mode the stored availableduration and secondduration are replaced by the
        // reference period, whatever they hold; bufferpostduration is written in both modes.
        if ( !this.isSplit() )
        {
            Period periodRef = JavaUtils.getPeriodRef();
            durationModel.setDuration(this.getDurationInPeriod().toString());
            durationModel.setAvailableduration(periodRef.toString());
            durationModel.setSecondduration(periodRef.toString());
        }
        else
        {
            durationModel.setDuration(this.getDurationInPeriod().toString());
            durationModel.setAvailableduration(this.getAvailabledurationInPeriod().toString());
            durationModel.setSecondduration(this.getSeconddurationInPeriod().toString());
        }

        durationModel.setBufferpostduration(this.getBufferpostdurationInPeriod().toString());
    }

    /** Init / Update from booking */
    public void initDataFromBooking( final BaseBookingModel baseBookingModel )
    {
        // A null booking leaves every field unchanged; from the booking constructor that means the
        // clear() defaults remain.
        if ( baseBookingModel == null )
        {
            return;
        }

        // Duration
        this.setDurationInPeriod(new Period(baseBookingModel.getDuration()));

        if ( !baseBookingModel.isSplit() )
        {
            // Not split leaves availableduration and secondduration at their current values rather
            // than resetting them.
            this.setSplit(false);
        }
        else
        {
            this.setSplit(true);
            this.setAvailabledurationInPeriod(new Period(baseBookingModel.getAvailableduration()));
            this.setSeconddurationInPeriod(new Period(baseBookingModel.getSecondduration()));
        }

        // Passes a String, so the private overload applies and an empty value becomes the
        // reference period.
        this.setBufferpostduration(baseBookingModel.getBufferpostduration());
    }

    /** Save to booking */
    public void saveToBooking( final BaseBookingModel baseBookingModel )
    {
        // Duration
        baseBookingModel.setSplit(this.isSplit());
        // Writes all four periods whatever split is, unlike setPeriodsIn; a null booking throws
        // NullPointerException.
        baseBookingModel.setDuration(this.getDurationInPeriod().toString());
        baseBookingModel.setAvailableduration(this.getAvailabledurationInPeriod().toString());
        baseBookingModel.setSecondduration(this.getSeconddurationInPeriod().toString());
        baseBookingModel.setBufferpostduration(this.getBufferpostdurationInPeriod().toString());
    }

    /** Init from service */
    public void initPeriodsFromService( final ServiceModel service )
    {
        if ( service == null )
        {
            // A null service resets to the clear() defaults instead of keeping the old values.
            this.clear();
            return;
        }

        // Split
        this.setSplit(
            ( (JavaUtils.isNotEmpty(service.getSecondduration()))
              || (JavaUtils.isNotEmpty(service.getAvailableduration())) )
        );

        this.setDurationInPeriod(new Period(service.getDuration()));
        this.setAvailabledurationInPeriod(new Period(service.getAvailableduration()));
        this.setSeconddurationInPeriod(new Period(service.getSecondduration()));
        // String overload again, so an empty service buffer falls back to the reference period.
        this.setBufferpostduration(service.getBufferpostduration());
    }

    /** Parcelable */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Reads the split byte and the four periods in the order that writeToParcel writes them.
     */
    protected DurationDetails( android.os.Parcel in )
    {
        // Skips clear(); every field is set straight from the parcel, and init() comes last so
        // timeUtils is injected before use.
        split = in.readByte() != 0;
        this.setDurationInPeriod(fromParcel(in));
        this.setAvailabledurationInPeriod(fromParcel(in));
        this.setSeconddurationInPeriod(fromParcel(in));
        this.setBufferpostduration(fromParcel(in));
        this.init();
    }

    @Override
    public void writeToParcel( android.os.Parcel dest, int flags )
    {
        // Must match the order in which the Parcel constructor reads.
        dest.writeByte((byte) (this.split ? 1 : 0));
        toParcel(this.duration, dest);
        toParcel(this.availableduration, dest);
        toParcel(this.secondduration, dest);
        toParcel(this.bufferpostduration, dest);
    }

    /**
     * Android uses this creator for the class's own writeToParcel layout, which is separate from
     * the format of the generated wrapper.
     */
    public static final Parcelable.Creator<DurationDetails> CREATOR = new Parcelable.Creator<DurationDetails>()
    {
        @Override
        public DurationDetails createFromParcel( android.os.Parcel in )
        {
            return new DurationDetails(in);
        }

        @Override
        public DurationDetails[] newArray( int size )
        {
            return new DurationDetails[ size ];
        }
    };
}
