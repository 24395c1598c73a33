/*
 * Lets an EmptyResponse travel through an Android Parcel. Only an identity key is written, never
 * any field, so reading gives a fresh EmptyResponse from the no-argument constructor (not null, no
 * error) whatever flag or error was written. The IdentityCollection maps instances to keys, so one
 * instance written twice in a parcel reads back as one instance.
 */
package com.obtarix.android.base.network;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EmptyResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.obtarix.android.base.network.EmptyResponse>
{

  private com.obtarix.android.base.network.EmptyResponse emptyResponse$$0;

  /**
   * Android calls createFromParcel to rebuild the wrapper. Each call starts a new
   * IdentityCollection, so identities are matched only within that one read.
   */
  public static final Parcelable.Creator<EmptyResponse$$Parcelable> CREATOR = new Parcelable.Creator<EmptyResponse$$Parcelable>() {
    @Override
    public EmptyResponse$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new EmptyResponse$$Parcelable(EmptyResponse$$Parcelable.read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public EmptyResponse$$Parcelable[] newArray(int size) {
      return new EmptyResponse$$Parcelable[size];
    }
  };

  public EmptyResponse$$Parcelable(com.obtarix.android.base.network.EmptyResponse emptyResponse$$2) {
    emptyResponse$$0 = emptyResponse$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int i) {
    write(emptyResponse$$0, parcel$$0, i, new IdentityCollection());
  }

  /**
   * If this collection already knows the instance, its existing key is written; otherwise the
   * instance is registered and the new key written. Either way exactly one int goes into the
   * parcel.
   */
  static public void write(com.obtarix.android.base.network.EmptyResponse emptyResponse$$1, Parcel parcel$$1, int i, IdentityCollection identityCollection$$0) {
    int key$$0 = identityCollection$$0.getKey(emptyResponse$$1);
    if (key$$0 != -1) {
      parcel$$1.writeInt(key$$0);
    } else {
      int key$$1 = identityCollection$$0.put(emptyResponse$$1);
      parcel$$1.writeInt(key$$1);
    }
  }

  @Override
  public com.obtarix.android.base.network.EmptyResponse getParcel() {
    return emptyResponse$$0;
  }

  /**
   * The int read is the key that write produced. A known key returns the instance already built,
   * unless that slot is still reserved, which means the object is still being built further up and
   * is reported as a loop. An unknown key reserves a slot, builds the object, and records it under
   * both the reservation and the read key.
   */
  static public com.obtarix.android.base.network.EmptyResponse read(Parcel parcel$$3, IdentityCollection identityCollection$$2) {
    int identity$$0 = parcel$$3.readInt();
    if (identityCollection$$2.containsKey(identity$$0)) {
      if (identityCollection$$2.isReserved(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.obtarix.android.base.network.EmptyResponse) identityCollection$$2.get(identity$$0);
    } else {
      com.obtarix.android.base.network.EmptyResponse emptyResponse$$3;
      int reservation$$0 = identityCollection$$2.reserve();
      emptyResponse$$3 = new com.obtarix.android.base.network.EmptyResponse();
      identityCollection$$2.put(reservation$$0, emptyResponse$$3);
      identityCollection$$2.put(identity$$0, emptyResponse$$3);
      return emptyResponse$$3;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
