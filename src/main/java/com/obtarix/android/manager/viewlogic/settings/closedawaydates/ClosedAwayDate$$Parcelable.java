/*
 * Writes a ClosedAwayDate into an Android Parcel and reads it back, so it can travel in bundles
 * through Parcels.wrap. Each object is written with an identity key first, so an object met again
 * in the same pass is written as its key only and read back as the same instance. Fields are
 * written in a fixed order: availability, end date, start date, editable, description. read must
 * take them back in exactly that order, or every later field would get the wrong value.
 */
package com.obtarix.android.manager.viewlogic.settings.closedawaydates;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtarix.android.manager.models.masks.AvailabilityModel;

import org.joda.time.LocalDate;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ClosedAwayDate$$Parcelable implements Parcelable, ParcelWrapper<com.obtarix.android.manager.viewlogic.settings.closedawaydates.ClosedAwayDate>
{
  private com.obtarix.android.manager.viewlogic.settings.closedawaydates.ClosedAwayDate closedAwayDate$$0;
  /**
   * Each createFromParcel starts a fresh identity collection, so keys only mean something within
   * one parcel.
   */
  public static final Parcelable.Creator<com.obtarix.android.manager.viewlogic.settings.closedawaydates.ClosedAwayDate$$Parcelable> CREATOR = new Parcelable.Creator<com.obtarix.android.manager.viewlogic.settings.closedawaydates.ClosedAwayDate$$Parcelable>()
  {
    public com.obtarix.android.manager.viewlogic.settings.closedawaydates.ClosedAwayDate$$Parcelable createFromParcel(Parcel parcel$$10)
    {
      return new com.obtarix.android.manager.viewlogic.settings.closedawaydates.ClosedAwayDate$$Parcelable(com.obtarix.android.manager.viewlogic.settings.closedawaydates.ClosedAwayDate$$Parcelable.read(parcel$$10, new IdentityCollection()));
    }
    
    public com.obtarix.android.manager.viewlogic.settings.closedawaydates.ClosedAwayDate$$Parcelable[] newArray(int size)
    {
      return new com.obtarix.android.manager.viewlogic.settings.closedawaydates.ClosedAwayDate$$Parcelable[size];
    }
  };
  
  public ClosedAwayDate$$Parcelable(com.obtarix.android.manager.viewlogic.settings.closedawaydates.ClosedAwayDate closedAwayDate$$2)
  {
    closedAwayDate$$0 = closedAwayDate$$2;
  }
  
  public void writeToParcel(Parcel parcel$$3, int flags)
  {
    write(closedAwayDate$$0, parcel$$3, flags, new IdentityCollection());
  }
  
  /**
   * Looks the object up in identity$$0 first. A key other than -1 means the object was already
   * written, so only that key is written again.
   */
  public static void write(com.obtarix.android.manager.viewlogic.settings.closedawaydates.ClosedAwayDate closedAwayDate$$1, Parcel parcel$$4, int flags$$0, IdentityCollection identity$$0)
  {
    int identity$$1 = identity$$0.getKey(closedAwayDate$$1);
    if (identity$$1 != -1) {
      {
        parcel$$4.writeInt(identity$$1);
        return;
      }
    }
    // put stores the object and returns its new key, which the reader uses to spot later repeats.
    parcel$$4.writeInt(identity$$0.put(closedAwayDate$$1));
    parcel$$4.writeParcelable(closedAwayDate$$1.avail, flags$$0);
    // The Joda LocalDate values go through Java serialization.
    parcel$$4.writeSerializable(closedAwayDate$$1.endlocalDate);
    parcel$$4.writeSerializable(closedAwayDate$$1.startlocalDate);
    // The flag is stored as an int, 1 for true and 0 for false, and read treats only 1 as true.
    parcel$$4.writeInt(closedAwayDate$$1.editable ? 1 : 0);
    parcel$$4.writeString(closedAwayDate$$1.desc);
  }
  
  public com.obtarix.android.manager.viewlogic.settings.closedawaydates.ClosedAwayDate getParcel()
  {
    return closedAwayDate$$0;
  }
  
  /**
   * Reads the key first. A key that was already seen returns the stored instance. A reserved key
   * means that object is still being built, which is an instance loop, so reading aborts.
   */
  public static com.obtarix.android.manager.viewlogic.settings.closedawaydates.ClosedAwayDate read(Parcel parcel$$6, IdentityCollection identity$$3)
  {
    int identity$$2 = parcel$$6.readInt();
    if (identity$$3.containsKey(identity$$2)) {
      {
        if (identity$$3.isReserved(identity$$2)) {
          {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
          }
        }
        return (com.obtarix.android.manager.viewlogic.settings.closedawaydates.ClosedAwayDate) identity$$3.get(identity$$2);
      }
    }
    // A slot is reserved, and the new empty object is stored under it, before any field is read.
    int tempidentity$$5 = identity$$3.reserve();
    com.obtarix.android.manager.viewlogic.settings.closedawaydates.ClosedAwayDate closedaway$$0 = new com.obtarix.android.manager.viewlogic.settings.closedawaydates.ClosedAwayDate();
    identity$$3.put(tempidentity$$5, closedaway$$0);
    // The availability is read with this class's class loader, which must be able to load
    // AvailabilityModel's parcelable.
    com.obtarix.android.manager.models.masks.AvailabilityModel avail$$0 = (AvailabilityModel) parcel$$6.readParcelable(com.obtarix.android.manager.viewlogic.settings.closedawaydates.ClosedAwayDate$$Parcelable.class.getClassLoader());
    LocalDate endlocalDate$$0 = (org.joda.time.LocalDate) parcel$$6.readSerializable();
    LocalDate startlocalDate$$0 = (org.joda.time.LocalDate) parcel$$6.readSerializable();
    boolean editable$$0 = parcel$$6.readInt() == 1;
    java.lang.String desc$$0 = parcel$$6.readString();
    closedaway$$0.avail = avail$$0;
    closedaway$$0.endlocalDate = endlocalDate$$0;
    closedaway$$0.startlocalDate = startlocalDate$$0;
    closedaway$$0.editable = editable$$0;
    closedaway$$0.desc = desc$$0;
    // The object is also stored under the key read from the parcel, so a later repeat of that key
    // returns this same instance.
    identity$$3.put(identity$$2, closedaway$$0);
    return closedaway$$0;
  }
  
  /**
   * No file descriptors are written, so this returns 0.
   */
  public int describeContents()
  {
    return 0;
  }
}
