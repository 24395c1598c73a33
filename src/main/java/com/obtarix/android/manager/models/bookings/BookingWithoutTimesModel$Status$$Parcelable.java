/*
 * Writes a BookingWithoutTimesModel.Status into a Parcel and reads it back. It runs standalone
 * through CREATOR and writeToParcel, or nested in a booking record through the static write and
 * read that share the caller's IdentityCollection. After its identity number a status record holds
 * only description as a string and id as a long, so it carries no null markers. A status already
 * written in the same pass appears as its number alone.
 */
package com.obtarix.android.manager.models.bookings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class BookingWithoutTimesModel$Status$$Parcelable
    implements Parcelable, ParcelWrapper<BookingWithoutTimesModel.Status>
{
  
  private BookingWithoutTimesModel.Status status$$3;
  
  public static final Parcelable.Creator<BookingWithoutTimesModel$Status$$Parcelable> CREATOR = new Parcelable.Creator<BookingWithoutTimesModel$Status$$Parcelable>()
  {
    
    public BookingWithoutTimesModel$Status$$Parcelable createFromParcel(Parcel parcel$$5)
    {
      return new BookingWithoutTimesModel$Status$$Parcelable(read(parcel$$5, new IdentityCollection()));
    }
    
    public BookingWithoutTimesModel$Status$$Parcelable[] newArray(int size)
    {
      return new BookingWithoutTimesModel$Status$$Parcelable[size] ;
    }
    
  }
  ;
  
  public BookingWithoutTimesModel$Status$$Parcelable(BookingWithoutTimesModel.Status status$$2)
  {
    status$$3 = status$$2;
  }
  
  public void writeToParcel(Parcel parcel$$2, int flags)
  {
    write(status$$3, parcel$$2, flags, new IdentityCollection());
  }
  
  /**
   * Called by the booking writer with the shared identity map; a status registered earlier in the
   * pass is written only as its number.
   */
  public static void write(BookingWithoutTimesModel.Status status$$1, Parcel parcel$$3, int flags, IdentityCollection identityMap$$1)
  {
    int identity$$3 = identityMap$$1.getKey(status$$1);
    if (identity$$3 != (-1))
    {
      parcel$$3 .writeInt(identity$$3);
    }
    else
    {
      int identity$$4 = identityMap$$1.put(status$$1);
      parcel$$3 .writeInt(identity$$4);
      // description is written before id, and read must consume them in that same order.
      parcel$$3 .writeString(status$$1.description);
      parcel$$3 .writeLong(status$$1.id);
    }
  }
  
  public int describeContents()
  {
    return  0;
  }
  
  public BookingWithoutTimesModel.Status getParcel()
  {
    return status$$3;
  }
  
  public static BookingWithoutTimesModel.Status read(Parcel parcel$$4, IdentityCollection identityMap$$2)
  {
    // The leading int is the identity number; a known number returns the earlier instance, and a
    // reserved one aborts with ParcelerRuntimeException.
    int identity$$5 = parcel$$4 .readInt();
    boolean exists$$2 = identityMap$$2 .containsKey(identity$$5);
    if (exists$$2)
    {
      boolean reserved$$2 = identityMap$$2 .isReserved(identity$$5);
      if (reserved$$2)
      {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (BookingWithoutTimesModel.Status)identityMap$$2 .get(identity$$5);
    }
    else
    {
      // The new Status is registered before its fields are read, then stored under the parcel's
      // identity number so later back-references resolve to it.
      int reservation$$2 = identityMap$$2 .reserve();
      BookingWithoutTimesModel.Status status$$4 = new BookingWithoutTimesModel.Status();
      identityMap$$2 .put(reservation$$2, status$$4);
      status$$4.description = parcel$$4 .readString();
      status$$4.id = parcel$$4 .readLong();
      identityMap$$2 .put(identity$$5, status$$4);
      return status$$4;
    }
  }
  
}
