/*
 * Converts a BookingsModel to and from an Android Parcel. write and read form a matched pair:
 * write emits an identity key, then the availability list, the booking list and five pagination
 * values, and read consumes exactly that sequence, so a change to one must be mirrored in the
 * other. Both pass an IdentityCollection through the call, so an instance already seen in the same
 * pass is written as just its key and comes back as the same object.
 */
package com.obtarix.android.manager.models.bookings;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BookingsModel$$Parcelable implements Parcelable, ParcelWrapper<com.obtarix.android.manager
        .models.bookings.BookingsModel> {

  private com.obtarix.android.manager.models.bookings.BookingsModel bookingsModel$$0;

  public BookingsModel$$Parcelable(com.obtarix.android.manager.models.bookings.BookingsModel bookingsModel$$2) {
    bookingsModel$$0 = bookingsModel$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // Each top-level parcel starts a fresh IdentityCollection, so back-references never reach
    // across separate writeToParcel calls.
    write(bookingsModel$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.obtarix.android.manager.models.bookings.BookingsModel bookingsModel$$1, Parcel parcel$$1, int flags, IdentityCollection identity$$0) {
    // getKey returns -1 for an instance not yet written in this pass; any other value means only
    // the key is written and the fields are skipped.
    int identity = identity$$0.getKey(bookingsModel$$1);
    if (identity != -1) {
      parcel$$1.writeInt(identity);
    } else {
      // put registers the instance and returns its new key, which read later uses to store the
      // rebuilt object.
      parcel$$1.writeInt(identity$$0.put(bookingsModel$$1));
      // A null list is written as the count -1 and an empty list as 0, so read restores null and
      // empty as distinct values; two availabilities, for example, write 2 followed by two
      // Parcelables.
      if (bookingsModel$$1.availabilities == null) {
        parcel$$1.writeInt(-1);
      }
      else {
        parcel$$1.writeInt(bookingsModel$$1.availabilities.size());
        Iterator<com.obtarix.android.manager.models.masks.AvailabilityModel> iterator$$0 = bookingsModel$$1.availabilities.iterator();
        while (iterator$$0.hasNext()) {
          // Each element goes through its own Parcelable implementation and does not share this
          // pass's IdentityCollection.
          parcel$$1.writeParcelable(iterator$$0.next(), flags);
        }
      }
      if (bookingsModel$$1.bookings == null) {
        parcel$$1.writeInt(-1);
      }
      else {
        parcel$$1.writeInt(bookingsModel$$1.bookings.size());
        Iterator<com.obtarix.android.manager.models.bookings.BookingModel> iterator$$1 = bookingsModel$$1.bookings.iterator();
        while (iterator$$1.hasNext()) {
          parcel$$1.writeParcelable(iterator$$1.next(), flags);
        }
      }
      // These fields belong to PaginatedResponse and are reached through its package helper
      // accessors; read sets them back in the same order: total, pages, size, more, page.
      parcel$$1.writeInt(com.obtarix.android.manager.models.base.PaginatedResponse$$PackageHelper.accessPaginatedResponse$FG$total(bookingsModel$$1));
      parcel$$1.writeInt(com.obtarix.android.manager.models.base.PaginatedResponse$$PackageHelper.accessPaginatedResponse$FG$pages(bookingsModel$$1));
      parcel$$1.writeInt(com.obtarix.android.manager.models.base.PaginatedResponse$$PackageHelper.accessPaginatedResponse$FG$size(bookingsModel$$1));
      parcel$$1.writeInt(com.obtarix.android.manager.models.base.PaginatedResponse$$PackageHelper.accessPaginatedResponse$FG$more(bookingsModel$$1)  ? 1 : 0);
      parcel$$1.writeInt(com.obtarix.android.manager.models.base.PaginatedResponse$$PackageHelper.accessPaginatedResponse$FG$page(bookingsModel$$1));
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.obtarix.android.manager.models.bookings.BookingsModel getParcel() {
    return bookingsModel$$0;
  }

  public static final Creator<com.obtarix.android.manager.models.bookings.BookingsModel$$Parcelable> CREATOR = new Creator<com.obtarix.android.manager.models.bookings.BookingsModel$$Parcelable>() {
    @Override
    public com.obtarix.android.manager.models.bookings.BookingsModel$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new com.obtarix.android.manager.models.bookings.BookingsModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public com.obtarix.android.manager.models.bookings.BookingsModel$$Parcelable[] newArray(int size) {
      return new com.obtarix.android.manager.models.bookings.BookingsModel$$Parcelable[size];
    }
  };

  public static com.obtarix.android.manager.models.bookings.BookingsModel read(Parcel parcel$$3, IdentityCollection identity$$1) {
    int identity$$2 = parcel$$3.readInt();
    // A known key means this instance was already rebuilt earlier in the pass, so the stored
    // object is returned instead of reading fields again.
    if (identity$$1.containsKey(identity$$2)) {
      // A reserved key still has no finished object, which is treated as a loop and ends the read
      // with an exception.
      if (identity$$1.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.obtarix.android.manager.models.bookings.BookingsModel) identity$$1.get(identity$$2);
    }

    // The key is reserved and the empty model stored under it before any field is read, so nested
    // reads that refer back to it find an object.
    int key$$6 = identity$$1.reserve();

    com.obtarix.android.manager.models.bookings.BookingsModel bookingsModel$$3;
    bookingsModel$$3 = new com.obtarix.android.manager.models.bookings.BookingsModel();
    identity$$1.put(key$$6, bookingsModel$$3);
    int int$$0 = parcel$$3.readInt();
    java.util.ArrayList<com.obtarix.android.manager.models.masks.AvailabilityModel> list$$1;
    // Any negative count, such as the -1 written for null, restores null; zero gives an empty
    // ArrayList.
    if (int$$0 < 0) {
      list$$1 = null;
    }
    else {
      list$$1 = new java.util.ArrayList<com.obtarix.android.manager.models.masks.AvailabilityModel>(int$$0);
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
        list$$1.add((com.obtarix.android.manager.models.masks.AvailabilityModel) parcel$$3.readParcelable(com.obtarix.android.manager.models.bookings.BookingsModel$$Parcelable.class.getClassLoader()));
      }
    }
    bookingsModel$$3.availabilities = list$$1;
    int int$$2 = parcel$$3.readInt();
    java.util.ArrayList<com.obtarix.android.manager.models.bookings.BookingModel> list$$3;
    if (int$$2 < 0) {
      list$$3 = null;
    }
    else {
      list$$3 = new java.util.ArrayList<com.obtarix.android.manager.models.bookings.BookingModel>(int$$2);
      for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
        list$$3.add((com.obtarix.android.manager.models.bookings.BookingModel) parcel$$3.readParcelable(com.obtarix.android.manager.models.bookings.BookingsModel$$Parcelable.class.getClassLoader()));
      }
    }
    bookingsModel$$3.bookings = list$$3;
    int total$$1 = parcel$$3.readInt();
    com.obtarix.android.manager.models.base.PaginatedResponse$$PackageHelper.accessPaginatedResponse$FS$total(bookingsModel$$3, total$$1);
    int pages$$1 = parcel$$3.readInt();
    com.obtarix.android.manager.models.base.PaginatedResponse$$PackageHelper.accessPaginatedResponse$FS$pages(bookingsModel$$3, pages$$1);
    int size$$1 = parcel$$3.readInt();
    com.obtarix.android.manager.models.base.PaginatedResponse$$PackageHelper.accessPaginatedResponse$FS$size(bookingsModel$$3, size$$1);
    // Only the value 1 becomes true; any other int reads as false.
    boolean more$$1 = parcel$$3.readInt() == 1;
    com.obtarix.android.manager.models.base.PaginatedResponse$$PackageHelper.accessPaginatedResponse$FS$more(bookingsModel$$3, more$$1);
    int page$$1 = parcel$$3.readInt();
    com.obtarix.android.manager.models.base.PaginatedResponse$$PackageHelper.accessPaginatedResponse$FS$page(bookingsModel$$3, page$$1);
    // Stores the finished model under the key read from the parcel, so later back-references with
    // that key resolve to this instance.
    identity$$1.put(identity$$2, bookingsModel$$3);
    return bookingsModel$$3;
  }

}
