/*
 * Writes a BookingDetails into an Android Parcel field by field and rebuilds it on the way back,
 * routing every object through an IdentityCollection so an instance already seen in the same pass
 * is written only as its key and read back as that same instance. write and read must visit the
 * fields in exactly the same order and with the same encodings, since the parcel carries no field
 * names. Nested models go through their own wrappers' static write and read, which share the
 * caller's identity map. Each top-level writeToParcel or CREATOR call starts with a fresh map.
 */
package com.obtarix.android.manager.screens.appointments;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtarix.android.manager.models.bookings.BookingModel;
import com.obtarix.android.manager.models.bookings.BookingRequestModel$$Parcelable;
import com.obtarix.android.manager.models.bookings.BookingReturnModel$$Parcelable;
import com.obtarix.android.manager.models.bookings.CustomerDetails$$Parcelable;
import com.obtarix.android.manager.models.pos.InvoiceModel$$Parcelable;
import com.obtarix.android.manager.viewstates.conflicts.ConflictsDetails$$Parcelable;
import com.obtarix.android.manager.viewstates.duration.DurationDetails;
import com.obtarix.android.manager.viewstates.recurring.RecurringDetails$$Parcelable;

import org.joda.time.LocalDateTime;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BookingDetails$$Parcelable implements Parcelable, ParcelWrapper<BookingDetails> {

  private BookingDetails bookingDetails;

  public BookingDetails$$Parcelable(BookingDetails bookingDetails) {
    this.bookingDetails = bookingDetails;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A new IdentityCollection per top-level write means keys are only meaningful within this one
    // parcel.
    write(bookingDetails, parcel, flags, new IdentityCollection());
  }

  public static void write(BookingDetails details, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey gives -1 for an object not yet written in this pass; any other value is a
    // back-reference, so only the key is written and read resolves it from its own map.
    int identity = identityMap.getKey(details);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put assigns the next key and it goes out first, so read can tell a new instance from a
      // back-reference before reading any fields.
      parcel.writeInt(identityMap.put(details));
      // This int is written before every other field because read needs it to call the
      // BookingDetails constructor before it can fill the rest.
      parcel.writeInt(details.unused);
      parcel.writeLong(details.resourceId);
      parcel.writeInt(details.isDurationDataEdited ? 1 : 0);
      BookingReturnModel$$Parcelable.write(details.bookingReturnModel, parcel, flags, identityMap);
      parcel.writeString(details.splitfrom);
      parcel.writeInt(details.isRecurrenceEdited ? 1 : 0);
      parcel.writeInt(details.isBookingEdited ? 1 : 0);
      parcel.writeString(details.memo);
      BookingRequestModel$$Parcelable.write(details.bookingRequest, parcel, flags, identityMap);
      InvoiceModel$$Parcelable.write(details.invoiceModel, parcel, flags, identityMap);
      ConflictsDetails$$Parcelable.write(details.conflictsDetails, parcel, flags, identityMap);
      parcel.writeInt(details.isCustomerDataEdited ? 1 : 0);
      parcel.writeString(details.customerName);
      parcel.writeString(details.applyTo);
      // originalBooking and durationDetails go through Parcel.writeParcelable instead of the
      // shared identity map, so read must use readParcelable with a class loader at this same
      // position.
      parcel.writeParcelable(details.originalBooking, flags);
      parcel.writeFloat(details.revenue);
      parcel.writeSerializable(details.startDateTime);
      parcel.writeParcelable(details.durationDetails, flags);
      RecurringDetails$$Parcelable.write(details.recurringDetails, parcel, flags, identityMap);
      // The nullable Long is encoded as a marker int, -1 for null or 1 followed by the long; read
      // treats any negative marker as null, so a null locationid costs 4 bytes and a set one 12.
      if (details.locationid == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeLong(details.locationid);
      }
      CustomerDetails$$Parcelable.write(details.customerDetails, parcel, flags, identityMap);
      parcel.writeInt(details.splitEventHashCode);
      parcel.writeString(details.serviceId);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public BookingDetails getParcel() {
    return bookingDetails;
  }

  /**
   * Reads the identity key first, then either returns the instance already registered under it or
   * builds a new one and reads its fields in write order.
   */
  public static BookingDetails read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A key that is reserved but still has no instance stored means the stream refers back to an
      // object whose construction has not finished, which cannot be resolved.
      if  (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (BookingDetails) identityMap.get(identity);
    } else {
      // The key is reserved before the constructor argument is read, and the new instance is
      // stored under it right after construction, so nested reads below that refer back to this
      // booking get this object.
      int reservedKey = identityMap.reserve();
      int unused = parcel.readInt();
      BookingDetails details = new BookingDetails(unused);
      identityMap.put(reservedKey, details);
      details.resourceId = parcel.readLong();
      details.isDurationDataEdited = parcel.readInt() == 1;
      details.bookingReturnModel = BookingReturnModel$$Parcelable.read(parcel, identityMap);
      details.splitfrom = parcel.readString();
      details.isRecurrenceEdited = parcel.readInt() == 1;
      details.isBookingEdited = parcel.readInt() == 1;
      details.memo = parcel.readString();
      details.bookingRequest = BookingRequestModel$$Parcelable.read(parcel, identityMap);
      details.invoiceModel = InvoiceModel$$Parcelable.read(parcel, identityMap);
      details.conflictsDetails = ConflictsDetails$$Parcelable.read(parcel, identityMap);
      details.isCustomerDataEdited = parcel.readInt() == 1;
      details.customerName = parcel.readString();
      details.applyTo = parcel.readString();
      details.originalBooking = (BookingModel) parcel.readParcelable(BookingDetails$$Parcelable.class.getClassLoader());
      details.revenue = parcel.readFloat();
      details.startDateTime = (LocalDateTime) parcel.readSerializable();
      details.durationDetails = (DurationDetails) parcel.readParcelable(BookingDetails$$Parcelable.class.getClassLoader());
      details.recurringDetails = RecurringDetails$$Parcelable.read(parcel, identityMap);
      // Mirrors the marker written for locationid: a negative marker yields null and no long is
      // consumed, otherwise the following long is boxed.
      details.locationid = (parcel.readInt() < 0
          ? null
          : Long.valueOf(parcel.readLong()));
      details.customerDetails = CustomerDetails$$Parcelable.read(parcel, identityMap);
      details.splitEventHashCode = parcel.readInt();
      details.serviceId = parcel.readString();
      // Also registers the finished object under the key taken from the stream, so later
      // back-references written with that key resolve to it.
      identityMap.put(identity, details);
      return details;
    }
  }

  public static final Parcelable.Creator<BookingDetails$$Parcelable> CREATOR = new Parcelable.Creator<BookingDetails$$Parcelable>() {
    @Override
    public BookingDetails$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level unparcel gets its own identity map, matching writeToParcel.
      return new BookingDetails$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public BookingDetails$$Parcelable[] newArray(int size) {
      return new BookingDetails$$Parcelable[size];
    }
  };
}
