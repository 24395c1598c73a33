/*
 * Writes a PosSettingsTaxesModel into an Android Parcel and rebuilds it, delegating both tax
 * entries to PosTaxModel's wrapper. Each record starts with an identity number from an
 * IdentityCollection shared with the nested calls, and only a first sighting is followed by the
 * product tax and then the service tax. Write and read must keep that order, since the parcel is
 * read by position.
 */
package com.obtarix.android.manager.models.pos.settings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class PosSettingsTaxesModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.obtarix.android.manager.models.pos.settings.PosSettingsTaxesModel>
{

  /**
   * Model held for writeToParcel and handed back by getParcel.
   */
  private com.obtarix.android.manager.models.pos.settings.PosSettingsTaxesModel posSettingsTaxesModel$$0;

  public PosSettingsTaxesModel$$Parcelable(com.obtarix.android.manager.models.pos.settings.PosSettingsTaxesModel posSettingsTaxesModel$$2) {
    posSettingsTaxesModel$$0 = posSettingsTaxesModel$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(posSettingsTaxesModel$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(PosSettingsTaxesModel posSettingsTaxesModel$$1, android.os.Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
    // -1 from getKey means this instance has not been written in this parcel yet.
    int identity$$0 = identityMap$$0.getKey(posSettingsTaxesModel$$1);
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      identity$$0 = identityMap$$0.put(posSettingsTaxesModel$$1);
      parcel$$0.writeInt(identity$$0);
      // Product tax is written before service tax, the reverse of the field declaration order, and
      // read follows the same sequence.
      com.obtarix.android.manager.models.pos.settings.PosTaxModel$$Parcelable.write(posSettingsTaxesModel$$1.globalproducttax, parcel$$0, flags, identityMap$$0);
      // If both fields hold the same PosTaxModel, this second write emits only its identity
      // number, and read assigns that one instance to both fields.
      com.obtarix.android.manager.models.pos.settings.PosTaxModel$$Parcelable.write(posSettingsTaxesModel$$1.globalservicetax, parcel$$0, flags, identityMap$$0);
    }
  }

  @Override()
  public PosSettingsTaxesModel getParcel() {
    return posSettingsTaxesModel$$0;
  }

  public static final Parcelable.Creator<PosSettingsTaxesModel$$Parcelable> CREATOR = new Parcelable.Creator<PosSettingsTaxesModel$$Parcelable>() {

        @Override
        public PosSettingsTaxesModel$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
          return new PosSettingsTaxesModel$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public PosSettingsTaxesModel$$Parcelable[] newArray(int size) {
          return new PosSettingsTaxesModel$$Parcelable[size];
        }
      };

  public static PosSettingsTaxesModel read(android.os.Parcel parcel$$1, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$1.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A reserved identity marks an object still being built above this call, so deserialization
      // stops instead of returning it.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (PosSettingsTaxesModel) identityMap$$1.get(identity$$1);
    }
    int reservation$$0 = identityMap$$1.reserve();
    PosSettingsTaxesModel posSettingsTaxesModel$$4;
    // The no-argument constructor passes null to the copy constructor, so the tax fields start
    // unset before the reads below fill them.
    com.obtarix.android.manager.models.pos.settings.PosSettingsTaxesModel posSettingsTaxesModel$$3 = new com.obtarix.android.manager.models.pos.settings.PosSettingsTaxesModel();
    identityMap$$1.put(reservation$$0, posSettingsTaxesModel$$3);
    posSettingsTaxesModel$$3.globalproducttax = com.obtarix.android.manager.models.pos.settings.PosTaxModel$$Parcelable.read(parcel$$1, identityMap$$1);
    posSettingsTaxesModel$$3.globalservicetax = com.obtarix.android.manager.models.pos.settings.PosTaxModel$$Parcelable.read(parcel$$1, identityMap$$1);
    // Storing under the stream's identity lets later references in this parcel resolve to this
    // instance.
    identityMap$$1.put(identity$$1, posSettingsTaxesModel$$3);
    posSettingsTaxesModel$$4 = posSettingsTaxesModel$$3;
    return posSettingsTaxesModel$$4;
  }

  @Override()
  public int describeContents() {
    return 0;
  }

}
