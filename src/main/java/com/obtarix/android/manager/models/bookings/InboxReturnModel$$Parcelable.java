/*
 * Serializes an InboxReturnModel, with its booking list, new-booking count and paging fields, into
 * an Android Parcel and restores it. CREATOR and writeToParcel each begin with a new
 * IdentityCollection and call the static read and write. Those methods number each object, so a
 * repeated instance is written once and afterwards only referenced. The paging fields belong to
 * PaginatedResponse and are reached through PaginatedResponse$$PackageHelper accessors rather than
 * directly. read must take values in exactly the order write emits them.
 */
package com.obtarix.android.manager.models.bookings;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtarix.android.manager.models.base.PaginatedResponse$$PackageHelper;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

// Generated code from Parceler

public class InboxReturnModel$$Parcelable implements Parcelable, ParcelWrapper<InboxReturnModel> {

  /**
   * The wrapped model, written by writeToParcel and returned by getParcel.
   */
  private InboxReturnModel inboxReturnModel;

  public InboxReturnModel$$Parcelable(InboxReturnModel inboxReturnModel$$17) {
    inboxReturnModel = inboxReturnModel$$17;
  }

  @Override
  public void writeToParcel(Parcel parcel$$18, int flags) {
    write(inboxReturnModel, parcel$$18, flags, new IdentityCollection());
  }

  public static void write(InboxReturnModel inboxReturnModel$$14, Parcel parcel$$15, int flags, IdentityCollection identityCollection$$12) {
    int identity$$12 = identityCollection$$12.getKey(inboxReturnModel$$14);
    if (identity$$12 != -1) {
      parcel$$15.writeInt(identity$$12);
    } else {
      int identity$$13 = identityCollection$$12.put(inboxReturnModel$$14);
      parcel$$15.writeInt(identity$$13);
      // A null list is written as count -1 so read can restore null; an empty list writes 0 and
      // reads back as an empty ArrayList.
      if (inboxReturnModel$$14.bookings == null) {
        parcel$$15.writeInt(-1);
      } else {
        parcel$$15.writeInt(inboxReturnModel$$14.bookings.size());
        for (BookingModel bookingmodel : inboxReturnModel$$14.bookings) {
          // Each booking is written through its own Parcelable implementation; read restores them
          // using this class's class loader.
          parcel$$15.writeParcelable(bookingmodel, flags);
        }
      }
      parcel$$15.writeInt(inboxReturnModel$$14.newbookingscount);
      parcel$$15.writeInt(PaginatedResponse$$PackageHelper.accessPaginatedResponse$FG$total(inboxReturnModel$$14));
      parcel$$15.writeInt(PaginatedResponse$$PackageHelper.accessPaginatedResponse$FG$pages(inboxReturnModel$$14));
      parcel$$15.writeInt(PaginatedResponse$$PackageHelper.accessPaginatedResponse$FG$size(inboxReturnModel$$14));
      // The boolean more is stored as an int, 1 for true and 0 for false, since it goes through
      // writeInt.
      parcel$$15.writeInt(PaginatedResponse$$PackageHelper.accessPaginatedResponse$FG$more(inboxReturnModel$$14) ? 1 : 0);
      parcel$$15.writeInt(PaginatedResponse$$PackageHelper.accessPaginatedResponse$FG$page(inboxReturnModel$$14));
    }
  }

  @Override
  public InboxReturnModel getParcel() {
    return inboxReturnModel;
  }

  public static InboxReturnModel read(Parcel parcel$$19, IdentityCollection identityCollection$$13) {
    int identity$$14 = parcel$$19.readInt();
    // A known identity means the object was already rebuilt in this pass; if it is still only
    // reserved, the object refers to itself mid-construction and reading stops with an exception.
    if (identityCollection$$13.containsKey(identity$$14)) {
      if (identityCollection$$13.isReserved(identity$$14)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (InboxReturnModel) identityCollection$$13.get(identity$$14);
    }
    int identity$$15 = identityCollection$$13.reserve();
    // The no-arg constructor logs a debug message and creates an empty bookings list, which the
    // value read below replaces.
    InboxReturnModel inboxReturnModel$$18 = new InboxReturnModel();
    identityCollection$$13.put(identity$$15, inboxReturnModel$$18);
    ArrayList<BookingModel> bookings$$1;
    int count$$11 = parcel$$19.readInt();
    if (count$$11 < 0) {
      bookings$$1 = null;
    } else {
      bookings$$1 = new ArrayList<BookingModel>(count$$11);
      for (int i$$13 = 0; i$$13 < count$$11; i$$13++) {
        bookings$$1.add((BookingModel) parcel$$19.readParcelable(InboxReturnModel$$Parcelable.class.getClassLoader()));
      }
    }
    inboxReturnModel$$18.bookings = bookings$$1;
    inboxReturnModel$$18.newbookingscount = parcel$$19.readInt();
    PaginatedResponse$$PackageHelper.accessPaginatedResponse$FS$total(inboxReturnModel$$18, parcel$$19.readInt());
    PaginatedResponse$$PackageHelper.accessPaginatedResponse$FS$pages(inboxReturnModel$$18, parcel$$19.readInt());
    PaginatedResponse$$PackageHelper.accessPaginatedResponse$FS$size(inboxReturnModel$$18, parcel$$19.readInt());
    // Any stored value other than 1 is read back as false.
    PaginatedResponse$$PackageHelper.accessPaginatedResponse$FS$more(inboxReturnModel$$18, parcel$$19.readInt() == 1);
    PaginatedResponse$$PackageHelper.accessPaginatedResponse$FS$page(inboxReturnModel$$18, parcel$$19.readInt());
    // Registers the finished object under the parcel's identity so later back-references in this
    // parcel return this instance.
    identityCollection$$13.put(identity$$14, inboxReturnModel$$18);
    return inboxReturnModel$$18;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<InboxReturnModel$$Parcelable> CREATOR = new Parcelable.Creator<InboxReturnModel$$Parcelable>() {
    @Override
    public InboxReturnModel$$Parcelable createFromParcel(Parcel parcel$$21) {
      return new InboxReturnModel$$Parcelable(read(parcel$$21, new IdentityCollection()));
    }

    @Override
    public InboxReturnModel$$Parcelable[] newArray(int size) {
      return new InboxReturnModel$$Parcelable[size];
    }
  };
}
