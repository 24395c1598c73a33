/*
 * Lets Android carry a PosSettingsTipsModel in a Parcel. writeToParcel and
 * CREATOR.createFromParcel each start their own IdentityCollection and pass it to the static write
 * and read. These can also take a shared collection when the model is parceled inside a larger
 * object. An instance already in the collection is written as its key alone. For example, a
 * first-seen model with enabled true writes its new key and then 1.
 */
package com.obtarix.android.manager.models.pos.settings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper that stores a PosSettingsTipsModel as an identity key followed by one int
 * flag. read must consume exactly what write produces, in the same order.
 */
@SuppressWarnings("unchecked")
public class PosSettingsTipsModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.obtarix.android.manager.models.pos.settings.PosSettingsTipsModel>
{

  private com.obtarix.android.manager.models.pos.settings.PosSettingsTipsModel posSettingsTipsModel$$0;

  public PosSettingsTipsModel$$Parcelable(com.obtarix.android.manager.models.pos.settings.PosSettingsTipsModel posSettingsTipsModel$$2) {
    posSettingsTipsModel$$0 = posSettingsTipsModel$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(posSettingsTipsModel$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(PosSettingsTipsModel posSettingsTipsModel$$1, android.os.Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
    // -1 means this model has not yet been written with this collection.
    int identity$$0 = identityMap$$0.getKey(posSettingsTipsModel$$1);
    if (identity$$0 != -1) {
      // A repeat writes only its key, and read returns the instance it built the first time.
      parcel$$0.writeInt(identity$$0);
    } else {
      // put registers the model and returns the key it gives it.
      identity$$0 = identityMap$$0.put(posSettingsTipsModel$$1);
      parcel$$0.writeInt(identity$$0);
      // true is written as 1 and false as 0.
      parcel$$0.writeInt(posSettingsTipsModel$$1.enabled ? 1 : 0);
    }
  }

  @Override()
  public PosSettingsTipsModel getParcel() {
    return posSettingsTipsModel$$0;
  }

  public static final Parcelable.Creator<PosSettingsTipsModel$$Parcelable> CREATOR = new Parcelable.Creator<PosSettingsTipsModel$$Parcelable>() {

        @Override
        public PosSettingsTipsModel$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
          return new PosSettingsTipsModel$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public PosSettingsTipsModel$$Parcelable[] newArray(int size) {
          return new PosSettingsTipsModel$$Parcelable[size];
        }
      };

  public static PosSettingsTipsModel read(android.os.Parcel parcel$$1, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$1.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A key that is still only reserved means an instance was asked for while it was being
      // built, and reading stops with this exception.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (PosSettingsTipsModel) identityMap$$1.get(identity$$1);
    }
    // The key is reserved before the model is created and its flag is read.
    int reservation$$0 = identityMap$$1.reserve();
    PosSettingsTipsModel posSettingsTipsModel$$4;
    com.obtarix.android.manager.models.pos.settings.PosSettingsTipsModel posSettingsTipsModel$$3 = new com.obtarix.android.manager.models.pos.settings.PosSettingsTipsModel();
    identityMap$$1.put(reservation$$0, posSettingsTipsModel$$3);
    // Only 1 reads as true; 0 and any other int read as false.
    posSettingsTipsModel$$3.enabled = parcel$$1.readInt() == 1;
    // Stored under the key from the parcel, so later occurrences of that key return this object.
    identityMap$$1.put(identity$$1, posSettingsTipsModel$$3);
    posSettingsTipsModel$$4 = posSettingsTipsModel$$3;
    return posSettingsTipsModel$$4;
  }

  @Override()
  public int describeContents() {
    // 0 means the contents hold no file descriptors.
    return 0;
  }

}
