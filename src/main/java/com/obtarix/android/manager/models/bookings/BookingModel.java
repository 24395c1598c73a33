/*
 * A Room entity for the Bookings table that adds a list of booking times to the fields it
 * inherits, along with copying, equality, hashing and Parcel support. Writing to and reading from
 * a Parcel are handed to BookingModel$$Parcelable, and the Parcel constructor copies the rebuilt
 * model into the new instance.
 */
package com.obtarix.android.manager.models.bookings;

import androidx.room.Entity;
import androidx.room.Ignore;
import android.os.Parcelable;
import android.util.Log;

import com.google.common.base.MoreObjects;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.parceler.IdentityCollection;
import org.parceler.Parcel;

@Parcel
@Entity(tableName = "Bookings")
public class BookingModel extends BookingWithoutTimesModel implements Parcelable {
    private static final String TAG = "BookingModel";

    /**
     * Room does not store this list as a column of Bookings; it is still parcelled by
     * BookingModel$$Parcelable.
     */
    @Ignore
    protected List<BookingTimesModel> bookingtimes;

    public static BookingModel createWithError(Throwable error) {
        return new BookingModel(error);
    }

    /**
     * Passes null to the copy constructor, which returns right after super, leaving bookingtimes
     * null.
     */
    public BookingModel() {
        this((BookingModel) null);
    }

    public BookingModel(boolean init) {
        super(init);
    }

    public BookingModel(Throwable error) {
        super(error);
    }

    /**
     * Copies the list into a new ArrayList, so adding or removing entries on one model leaves the
     * other unchanged, though both lists hold the same BookingTimesModel objects. A null source
     * list leaves this one null.
     */
    public BookingModel(BookingModel copy) {
        super(copy);
        if (copy == null) {
            return;
        }

        if (copy.bookingtimes != null) {
            this.bookingtimes = new ArrayList<>(copy.bookingtimes);
        }
    }

    public List<BookingTimesModel> getBookingtimes() {
        return bookingtimes;
    }

    public void setBookingtimes(List<BookingTimesModel> bookingtimes) {
        this.bookingtimes = bookingtimes;
    }

    @Override
    public boolean equals(Object o) {
        // Equality compares the inherited fields through super.equals and then the booking times.
        if (!(o instanceof BookingModel) || !super.equals(o)) {
            return false;
        }
        return Objects.equals(bookingtimes, ((BookingModel) o).bookingtimes);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // A null list adds 0, in line with equals treating two null lists as equal.
        result = 31 * result + (bookingtimes != null ? bookingtimes.hashCode() : 0);

        Log.i(TAG, "hashCode: " + result);

        return result;
    }

    @Override
    public String toString() {
        return super.toString() + MoreObjects.toStringHelper(this)
                .add("bookingtimes", bookingtimes)
                .toString();
    }

    protected BookingModel(android.os.Parcel in) {
        // Every field comes back through BookingModel$$Parcelable. This must stay in step with
        // writeToParcel.
        this(BookingModel$$Parcelable.read(in, new IdentityCollection()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // BookingModel$$Parcelable writes every field, the inherited ones too. The Parcel
        // constructor reads them back.
        BookingModel$$Parcelable.write(this, dest, flags, new IdentityCollection());
    }

    /**
     * This Creator yields a BookingModel directly, while BookingModel$$Parcelable.CREATOR yields
     * the wrapper; both read the same Parcel layout.
     */
    public static final Parcelable.Creator<BookingModel> CREATOR = new Parcelable.Creator<BookingModel>() {
        @Override
        public BookingModel createFromParcel(android.os.Parcel source) {
            return new BookingModel(source);
        }

        @Override
        public BookingModel[] newArray(int size) {
            return new BookingModel[size];
        }
    };
}
