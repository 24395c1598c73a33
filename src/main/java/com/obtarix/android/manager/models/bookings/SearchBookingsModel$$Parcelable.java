/*
 * Moves a SearchBookingsModel across an Android Parcel by writing its two lists and five inherited
 * paging fields in a fixed order, then reading them back in that same order. writeToParcel and
 * CREATOR each start a fresh IdentityCollection. The static write and read pass that collection
 * down into BookingTimesModel$$Parcelable, so an object met twice in one parcel is stored once and
 * rebuilt as one shared instance. Any field added to write must be added to read at the same
 * position, or every later value is read from the wrong offset.
 */
package com.obtarix.android.manager.models.bookings;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SearchBookingsModel$$Parcelable
    implements Parcelable, ParcelWrapper<SearchBookingsModel>
{

    /**
     * The wrapped model, set by the constructor and returned unchanged by getParcel.
     */
    private SearchBookingsModel searchBookingsModel$$0;

    /**
     * Each createFromParcel builds its own IdentityCollection, so identity keys only mean
     * something inside a single parcel.
     */
    public final static Parcelable.Creator<SearchBookingsModel$$Parcelable> CREATOR = new Creator<SearchBookingsModel$$Parcelable>() {


        @Override
        public SearchBookingsModel$$Parcelable createFromParcel(Parcel parcel) {
            return new SearchBookingsModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public SearchBookingsModel$$Parcelable[] newArray(int size) {
            return new SearchBookingsModel$$Parcelable[size] ;
        }

    }
    ;

    public SearchBookingsModel$$Parcelable(SearchBookingsModel searchBookingsModel$$2) {
        searchBookingsModel$$0 = searchBookingsModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(searchBookingsModel$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes an identity key first. When the collection already holds this model, only that key is
     * written and the fields are skipped, which read relies on to return the earlier instance
     * instead of consuming fields.
     */
    public static void write(SearchBookingsModel searchBookingsModel$$1, Parcel parcel$$2, int flags, IdentityCollection identityCollection$$0) {
        int identity$$0 = identityCollection$$0 .getKey(searchBookingsModel$$1);
        if (identity$$0 != (-1)) {
            parcel$$2 .writeInt(identity$$0);
        } else {
            identity$$0 = identityCollection$$0 .put(searchBookingsModel$$1);
            parcel$$2 .writeInt(identity$$0);
            // A null list is written as size -1 and an empty list as size 0, so read can tell null
            // from empty. A list of two entries writes 2 followed by the two entries.
            if (searchBookingsModel$$1 .bookingtimes == null) {
                parcel$$2 .writeInt((-1));
            } else {
                parcel$$2 .writeInt(searchBookingsModel$$1 .bookingtimes.size());
                for (BookingTimesModel bookingTimesModel$$0 : searchBookingsModel$$1 .bookingtimes) {
                    BookingTimesModel$$Parcelable.write(bookingTimesModel$$0, parcel$$2, flags, identityCollection$$0);
                }
            }
            if (searchBookingsModel$$1 .bookings == null) {
                parcel$$2 .writeInt((-1));
            } else {
                parcel$$2 .writeInt(searchBookingsModel$$1 .bookings.size());
                // Bookings go through the Parcel's own Parcelable mechanism rather than a wrapper,
                // so they do not share this call's identity collection.
                for (BookingModel bookingModel$$0 : searchBookingsModel$$1 .bookings) {
                    parcel$$2 .writeParcelable(bookingModel$$0, flags);
                }
            }
            // The paging fields belong to PaginatedResponse in another package and are reached
            // through its package helper; the boolean more is written as 1 or 0.
            parcel$$2 .writeInt(com.obtarix.android.manager.models.base.PaginatedResponse$$PackageHelper.accessPaginatedResponse$FG$total(searchBookingsModel$$1));
            parcel$$2 .writeInt(com.obtarix.android.manager.models.base.PaginatedResponse$$PackageHelper.accessPaginatedResponse$FG$pages(searchBookingsModel$$1));
            parcel$$2 .writeInt(com.obtarix.android.manager.models.base.PaginatedResponse$$PackageHelper.accessPaginatedResponse$FG$size(searchBookingsModel$$1));
            parcel$$2 .writeInt(com.obtarix.android.manager.models.base.PaginatedResponse$$PackageHelper.accessPaginatedResponse$FG$more(searchBookingsModel$$1) ?1 : 0);
            parcel$$2 .writeInt(com.obtarix.android.manager.models.base.PaginatedResponse$$PackageHelper.accessPaginatedResponse$FG$page(searchBookingsModel$$1));
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public SearchBookingsModel getParcel() {
        return searchBookingsModel$$0;
    }

    /**
     * Reads the identity key, then either returns the instance already built for it or builds a
     * new one, consuming ints and objects in exactly the order write produced them.
     */
    public static SearchBookingsModel read(Parcel parcel$$3, IdentityCollection identityCollection$$2) {
        int identity$$1 = parcel$$3 .readInt();
        if (identityCollection$$2 .containsKey(identity$$1)) {
            // A key that is present but still reserved means this model is being read from inside
            // its own unfinished construction, so the read cannot finish and an exception is
            // thrown.
            if (identityCollection$$2 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((SearchBookingsModel) identityCollection$$2 .get(identity$$1));
        }
        // The new model is registered under a reserved key before any nested reads, so a nested
        // reference back to it can be detected. It is registered again under the stream's key once
        // all fields are filled.
        int realIdentity$$0 = identityCollection$$2 .reserve();
        SearchBookingsModel searchBookingsModel$$3 = new SearchBookingsModel();
        identityCollection$$2 .put(realIdentity$$0, searchBookingsModel$$3);
        ArrayList<BookingTimesModel> bookingTimesModelList$$0;
        ArrayList<BookingModel> bookingModelList$$0;
        int size$$4 = parcel$$3 .readInt();
        // Any negative size restores null, while zero yields an empty list.
        if (size$$4 < 0) {
            bookingTimesModelList$$0 = null;
        } else {
            bookingTimesModelList$$0 = new ArrayList<BookingTimesModel>();
            for (int i$$1 = 0; i$$1 < size$$4; i$$1 ++) {
                BookingTimesModel bookingTimesModel$$1 = BookingTimesModel$$Parcelable.read(parcel$$3, identityCollection$$2);
                bookingTimesModelList$$0 .add(bookingTimesModel$$1);
            }
        }
        searchBookingsModel$$3 .bookingtimes = bookingTimesModelList$$0;
        int size$$6 = parcel$$3 .readInt();
        if (size$$6 < 0) {
            bookingModelList$$0 = null;
        } else {
            bookingModelList$$0 = new ArrayList<BookingModel>();
            for (int i$$3 = 0; i$$3 < size$$6; i$$3 ++) {
                // Each booking is read with this class's class loader.
                BookingModel bookingModel$$1 = ((BookingModel) parcel$$3 .readParcelable((com.obtarix.android.manager.models.bookings.SearchBookingsModel$$Parcelable.class.getClassLoader())));
                bookingModelList$$0 .add(bookingModel$$1);
            }
        }
        searchBookingsModel$$3 .bookings = bookingModelList$$0;
        com.obtarix.android.manager.models.base.PaginatedResponse$$PackageHelper.accessPaginatedResponse$FS$total(searchBookingsModel$$3, parcel$$3 .readInt());
        com.obtarix.android.manager.models.base.PaginatedResponse$$PackageHelper.accessPaginatedResponse$FS$pages(searchBookingsModel$$3, parcel$$3 .readInt());
        com.obtarix.android.manager.models.base.PaginatedResponse$$PackageHelper.accessPaginatedResponse$FS$size(searchBookingsModel$$3, parcel$$3 .readInt());
        // Only the value 1 restores true; any other int gives false.
        com.obtarix.android.manager.models.base.PaginatedResponse$$PackageHelper.accessPaginatedResponse$FS$more(searchBookingsModel$$3, (parcel$$3 .readInt() == 1));
        com.obtarix.android.manager.models.base.PaginatedResponse$$PackageHelper.accessPaginatedResponse$FS$page(searchBookingsModel$$3, parcel$$3 .readInt());
        identityCollection$$2 .put(identity$$1, searchBookingsModel$$3);
        return searchBookingsModel$$3;
    }

}
