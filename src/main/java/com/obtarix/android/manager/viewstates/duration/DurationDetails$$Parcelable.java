/*
 * Converts a DurationDetails to and from an Android Parcel, wrapping one instance so it can travel
 * as a Parcelable. An IdentityCollection, new for each top-level write or read, maps objects to
 * integer keys. Write emits the key and, only the first time an object is seen, its fields; read
 * rebuilds the object or returns the one already built for that key. Periods go through
 * DurationDetails' own converter as ISO strings, so read must consume fields in exactly the order
 * write emits them.
 */
package com.obtarix.android.manager.viewstates.duration;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DurationDetails$$Parcelable
implements Parcelable, ParcelWrapper<DurationDetails>
{
  private DurationDetails durationDetails$$0;
  public static final Parcelable.Creator<DurationDetails$$Parcelable> CREATOR = new Creator<DurationDetails$$Parcelable>() {
    public DurationDetails$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new DurationDetails$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }
    
    public DurationDetails$$Parcelable[] newArray(int size) {
      return new DurationDetails$$Parcelable[size];
    }
  } ;

  public DurationDetails$$Parcelable(DurationDetails durationDetails$$2) {
    durationDetails$$0 = durationDetails$$2;
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(durationDetails$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(DurationDetails durationDetails$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0) {
    // getKey gives -1 for an object not yet written; a repeated object is written as its key
    // alone, with no fields after it.
    int identity$$0 = identityCollection$$0.getKey(durationDetails$$1);
    if (identity$$0!=-1) {
      parcel$$1.writeInt(identity$$0);
    }    else {
      parcel$$1.writeInt(identityCollection$$0.put(durationDetails$$1));
      // Field order is duration, bufferpostduration, split, secondduration, availableduration,
      // which differs from DurationDetails.writeToParcel, so a parcel must be read back by the
      // path that wrote it. Each call builds a throwaway DurationDetails, running its clear() and
      // init() injection, just to reach the converter.
      new DurationDetails().toParcel(durationDetails$$1.duration, parcel$$1);
      new DurationDetails().toParcel(durationDetails$$1.bufferpostduration, parcel$$1);
      parcel$$1.writeInt(durationDetails$$1.split ? 1 : 0);
      new DurationDetails().toParcel(durationDetails$$1.secondduration, parcel$$1);
      new DurationDetails().toParcel(durationDetails$$1.availableduration, parcel$$1);
    }
  }

  public DurationDetails getParcel() {
    return durationDetails$$0;
  }

  public static DurationDetails read(Parcel parcel$$4, IdentityCollection identityCollection$$1) {
    int identity$$1 = parcel$$4.readInt();
    // A known key that is still only reserved means this object is being read again while its own
    // fields are still being built.
    if (identityCollection$$1.containsKey(identity$$1)) {
      if (identityCollection$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }      return (DurationDetails) identityCollection$$1.get(identity$$1);
    }    int key = identityCollection$$1.reserve();
    // The empty object is registered under a reserved key before its fields are read, so a nested
    // reference to it can be resolved; it is stored under the parcel's key once its fields are
    // filled.
    DurationDetails durationDetails$$5 = new DurationDetails();
    identityCollection$$1.put(key, durationDetails$$5);
    durationDetails$$5.duration = new DurationDetails().fromParcel(parcel$$4);
    durationDetails$$5.bufferpostduration = new DurationDetails().fromParcel(parcel$$4);
    durationDetails$$5.split = parcel$$4.readInt() == 1;
    durationDetails$$5.secondduration = new DurationDetails().fromParcel(parcel$$4);
    durationDetails$$5.availableduration = new DurationDetails().fromParcel(parcel$$4);
    identityCollection$$1.put(identity$$1, durationDetails$$5);
    return durationDetails$$5;
  }

}
