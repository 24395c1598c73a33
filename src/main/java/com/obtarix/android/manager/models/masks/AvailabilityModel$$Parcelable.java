/*
 * Wraps an AvailabilityModel for an Android Parcel, and read mirrors write field by field. After
 * the identity int the order is duration, owner, purpose, locationid, description, endtime,
 * dayofweek, id, starttime, type, localendtime, localstarttime. Owner and purpose go through their
 * own wrappers with the same IdentityCollection, so a shared Owner or Purpose instance is written
 * once per pass. locationid is a nullable Long and gets a presence marker ahead of its value.
 */
package com.obtarix.android.manager.models.masks;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AvailabilityModel$$Parcelable
    implements Parcelable, ParcelWrapper<AvailabilityModel>
{

  private AvailabilityModel availabilityModel$$0;

  public AvailabilityModel$$Parcelable(AvailabilityModel availabilityModel$$2) {
    availabilityModel$$0 = availabilityModel$$2;
  }

  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(availabilityModel$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(AvailabilityModel availabilityModel$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$2) {
    // -1 means this instance has not been written in this pass; any other key is written alone as
    // a reference.
    int identity$$2 = identityMap$$2 .getKey(availabilityModel$$1);
    if (identity$$2 != -1) {
      parcel$$1 .writeInt(identity$$2);
    } else {
      parcel$$1 .writeInt(identityMap$$2 .put(availabilityModel$$1));
      parcel$$1 .writeString(availabilityModel$$1 .duration);
      Owner$$Parcelable.write(availabilityModel$$1 .owner, parcel$$1, flags$$0, identityMap$$2);
      Purpose$$Parcelable.write(availabilityModel$$1 .purpose, parcel$$1, flags$$0, identityMap$$2);
      // A nullable Long is stored as a marker int: -1 for null, or 1 followed by the long.
      if (availabilityModel$$1 .locationid == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(1);
        parcel$$1 .writeLong(availabilityModel$$1 .locationid);
      }
      parcel$$1 .writeString(availabilityModel$$1 .description);
      parcel$$1 .writeString(availabilityModel$$1 .endtime);
      parcel$$1 .writeInt(availabilityModel$$1 .dayofweek);
      parcel$$1 .writeLong(availabilityModel$$1 .id);
      parcel$$1 .writeString(availabilityModel$$1 .starttime);
      parcel$$1 .writeString(availabilityModel$$1 .type);
      parcel$$1 .writeString(availabilityModel$$1 .localendtime);
      parcel$$1 .writeString(availabilityModel$$1 .localstarttime);
    }
  }

  public AvailabilityModel getParcel() {
    return availabilityModel$$0;
  }

  public static AvailabilityModel read(Parcel parcel$$2, IdentityCollection identityMap) {
    int identity = parcel$$2 .readInt();
    if (identityMap.containsKey(identity)) {
      // A reserved identity points back to an instance still being read, so the loop stops
      // deserialization with an exception.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (AvailabilityModel) identityMap.get(identity);
    }
    int reservation = identityMap.reserve();
    AvailabilityModel availabilityModel = new AvailabilityModel();
    // Registering the empty instance first lets the owner and purpose reads, which share the map,
    // resolve a reference to it.
    identityMap.put(reservation, availabilityModel);
    availabilityModel.duration = parcel$$2 .readString();
    availabilityModel.owner = Owner$$Parcelable.read(parcel$$2, identityMap);
    availabilityModel.purpose = Purpose$$Parcelable.read(parcel$$2, identityMap);
    int int$$4;
    Long aLong$$2;
    int$$4 = parcel$$2 .readInt();
    // Any negative marker means null and no long is read; with marker 1 the next long, for example
    // 42, becomes Long 42.
    if (int$$4 < 0) {
      aLong$$2 = null;
    } else {
      long aLong$$1 = parcel$$2 .readLong();
      aLong$$2 = aLong$$1;
    }
    availabilityModel.locationid = aLong$$2;
    availabilityModel.description = parcel$$2 .readString();
    availabilityModel.endtime = parcel$$2 .readString();
    availabilityModel.dayofweek = parcel$$2 .readInt();
    availabilityModel.id = parcel$$2 .readLong();
    availabilityModel.starttime = parcel$$2 .readString();
    availabilityModel.type = parcel$$2 .readString();
    availabilityModel.localendtime = parcel$$2 .readString();
    availabilityModel.localstarttime = parcel$$2 .readString();
    // Stores the finished instance under the identity from the parcel for later back-references.
    identityMap.put(identity, availabilityModel);
    return availabilityModel;
  }

  public int describeContents() {
    return  0;
  }

  public static final Parcelable.Creator<AvailabilityModel$$Parcelable> CREATOR = new Parcelable.Creator<AvailabilityModel$$Parcelable>() {


    @Override
    public AvailabilityModel$$Parcelable createFromParcel(Parcel parcel$$3) {
      // Each top-level read starts a fresh IdentityCollection, as writeToParcel does on the write
      // side.
      return new AvailabilityModel$$Parcelable(AvailabilityModel$$Parcelable.read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public AvailabilityModel$$Parcelable[] newArray(int size) {
      return new AvailabilityModel$$Parcelable[size] ;
    }

  }
  ;

}
