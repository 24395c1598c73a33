/*
 * Writes a BookingWithoutTimesModel.FreeBookingToken into a Parcel and reads it back. It runs
 * either on its own through CREATOR and writeToParcel, or nested in a booking record through the
 * static write and read using the caller's IdentityCollection. A token record is an identity
 * number followed by valid (-1 for null, otherwise 1 and then 1 or 0) and then id as a long. A
 * token already seen in the same pass is written as its number alone.
 */
package com.obtarix.android.manager.models.bookings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class BookingWithoutTimesModel$FreeBookingToken$$Parcelable
    implements Parcelable, ParcelWrapper<BookingWithoutTimesModel.FreeBookingToken>
{
  
  private BookingWithoutTimesModel.FreeBookingToken freeBookingToken$$18;
  
  /**
   * createFromParcel uses its own fresh IdentityCollection, so a standalone token shares no
   * identities with any booking record.
   */
  public static final Parcelable.Creator<BookingWithoutTimesModel$FreeBookingToken$$Parcelable> CREATOR = new Parcelable.Creator<BookingWithoutTimesModel$FreeBookingToken$$Parcelable>()
  {
    
    public BookingWithoutTimesModel$FreeBookingToken$$Parcelable createFromParcel(Parcel parcel$$20)
    {
      return new BookingWithoutTimesModel$FreeBookingToken$$Parcelable(read(parcel$$20, new IdentityCollection()));
    }
    
    public BookingWithoutTimesModel$FreeBookingToken$$Parcelable[] newArray(int size)
    {
      return new BookingWithoutTimesModel$FreeBookingToken$$Parcelable[size] ;
    }
    
  }
  ;
  
  public BookingWithoutTimesModel$FreeBookingToken$$Parcelable(BookingWithoutTimesModel.FreeBookingToken freeBookingToken$$17)
  {
    freeBookingToken$$18 = freeBookingToken$$17;
  }
  
  public void writeToParcel(Parcel parcel$$17, int flags)
  {
    write(freeBookingToken$$18, parcel$$17, flags, new IdentityCollection());
  }
  
  /**
   * The booking writer calls this with its own identity map, so a token referenced more than once
   * in one pass is written in full only once.
   */
  public static void write(BookingWithoutTimesModel.FreeBookingToken freeBookingToken$$16, Parcel parcel$$18, int flags, IdentityCollection identityMap$$11)
  {
    int identity$$15 = identityMap$$11.getKey(freeBookingToken$$16);
    if (identity$$15 != (-1))
    {
      parcel$$18 .writeInt(identity$$15);
    }
    else
    {
      int identity$$16 = identityMap$$11.put(freeBookingToken$$16);
      parcel$$18 .writeInt(identity$$16);
      // For example, valid TRUE with id 42 writes the identity number, then the ints 1 and 1, then
      // the long 42.
      if (freeBookingToken$$16.valid == null)
      {
        parcel$$18 .writeInt((-1));
      }
      else
      {
        parcel$$18 .writeInt(1);
        parcel$$18 .writeInt(((freeBookingToken$$16.valid)?1:0));
      }
      parcel$$18 .writeLong(freeBookingToken$$16.id);
    }
  }
  
  public int describeContents()
  {
    return  0;
  }
  
  public BookingWithoutTimesModel.FreeBookingToken getParcel()
  {
    return freeBookingToken$$18;
  }
  
  /**
   * Consumes the identity number, the valid marker, the optional flag and the id, in the order
   * write produced them.
   */
  public static BookingWithoutTimesModel.FreeBookingToken read(Parcel parcel$$19, IdentityCollection identityMap$$12)
  {
    int identity$$17 = parcel$$19 .readInt();
    boolean exists$$10 = identityMap$$12 .containsKey(identity$$17);
    if (exists$$10)
    {
      // A reserved identity has no finished token behind it, so the read aborts instead of
      // returning one.
      boolean reserved$$10 = identityMap$$12 .isReserved(identity$$17);
      if (reserved$$10)
      {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (BookingWithoutTimesModel.FreeBookingToken)identityMap$$12 .get(identity$$17);
    }
    else
    {
      // The token is registered before its fields are read and stored again under the parcel's
      // identity number at the end, so later back-references resolve to it.
      int reservation$$10 = identityMap$$12 .reserve();
      BookingWithoutTimesModel.FreeBookingToken freeBookingToken$$19 = new BookingWithoutTimesModel.FreeBookingToken();
      identityMap$$12 .put(reservation$$10, freeBookingToken$$19);
      int parcel$$22 = parcel$$19 .readInt();
      Boolean valid$$10;
      if (parcel$$22 < 0)
      {
        valid$$10 = null;
      }
      else
      {
        // Only a stored 1 becomes true; any other non-negative marker is followed by an int that
        // reads as false unless it equals 1.
        valid$$10 = parcel$$19 .readInt() == 1;
      }
      freeBookingToken$$19.valid = valid$$10;
      freeBookingToken$$19.id = parcel$$19 .readLong();
      identityMap$$12 .put(identity$$17, freeBookingToken$$19);
      return freeBookingToken$$19;
    }
  }
  
}
