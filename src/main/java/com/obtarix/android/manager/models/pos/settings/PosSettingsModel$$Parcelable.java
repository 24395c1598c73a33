/*
 * Writes a PosSettingsModel and its nested settings into an Android Parcel and rebuilds the same
 * object graph on read. After the identity number, a first sighting writes the discount list as a
 * count with its elements, then the tips record, then the taxes record, each handed to the nested
 * wrapper's static write and read. One IdentityCollection is threaded through every nested call,
 * so an object reachable twice is written in full once and restored as one shared instance. Field
 * order in write and read must stay identical, because the parcel carries no field names.
 */
package com.obtarix.android.manager.models.pos.settings;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class PosSettingsModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.obtarix.android.manager.models.pos.settings.PosSettingsModel>
{

  /**
   * Model held for writeToParcel and handed back by getParcel.
   */
  private com.obtarix.android.manager.models.pos.settings.PosSettingsModel posSettingsModel$$2;

  public PosSettingsModel$$Parcelable(com.obtarix.android.manager.models.pos.settings.PosSettingsModel posSettingsModel$$4) {
    posSettingsModel$$2 = posSettingsModel$$4;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
    write(posSettingsModel$$2, parcel$$1, flags, new IdentityCollection());
  }

  public static void write(PosSettingsModel posSettingsModel$$3, android.os.Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(posSettingsModel$$3);
    // A model already written in this parcel is emitted as its identity number alone.
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      identity$$0 = identityMap$$0.put(posSettingsModel$$3);
      parcel$$1.writeInt(identity$$0);
      // A count of -1 marks a null list, kept distinct from an empty list, which writes 0 and no
      // elements.
      if (posSettingsModel$$3.discounts == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(posSettingsModel$$3.discounts.size());
        // Each element goes through PosDiscountModel's wrapper with the shared map; for example,
        // two discounts write 2 followed by two discount records.
        for (PosDiscountModel posDiscountModel$$0 : posSettingsModel$$3.discounts) {
          com.obtarix.android.manager.models.pos.settings.PosDiscountModel$$Parcelable.write(posDiscountModel$$0, parcel$$1, flags, identityMap$$0);
        }
      }
      // Tips come before taxes here, and read takes them in the same order.
      com.obtarix.android.manager.models.pos.settings.PosSettingsTipsModel$$Parcelable.write(posSettingsModel$$3.tipssettings, parcel$$1, flags, identityMap$$0);
      com.obtarix.android.manager.models.pos.settings.PosSettingsTaxesModel$$Parcelable.write(posSettingsModel$$3.taxsettings, parcel$$1, flags, identityMap$$0);
    }
  }

  @Override()
  public PosSettingsModel getParcel() {
    return posSettingsModel$$2;
  }

  public static final Parcelable.Creator<PosSettingsModel$$Parcelable> CREATOR = new Parcelable.Creator<PosSettingsModel$$Parcelable>() {

        @Override
        public PosSettingsModel$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
          return new PosSettingsModel$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public PosSettingsModel$$Parcelable[] newArray(int size) {
          return new PosSettingsModel$$Parcelable[size];
        }
      };

  public static PosSettingsModel read(android.os.Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A reserved identity means this model is still under construction further up the chain, so
      // returning it would expose a half-built object.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (PosSettingsModel) identityMap$$1.get(identity$$1);
    }
    // The slot is reserved before any nested read, so a nested record that points back to this
    // model is detected as a loop.
    int reservation$$0 = identityMap$$1.reserve();
    PosSettingsModel posSettingsModel$$7;
    // The model is built with its no-argument constructor, so whatever that constructor does also
    // runs on every read.
    com.obtarix.android.manager.models.pos.settings.PosSettingsModel posSettingsModel$$6 = new com.obtarix.android.manager.models.pos.settings.PosSettingsModel();
    identityMap$$1.put(reservation$$0, posSettingsModel$$6);
    ArrayList<PosDiscountModel> posDiscountModelArrayList$$0;
    int int$$0;
    int$$0 = parcel$$2.readInt();
    // Any negative count restores a null list; otherwise an ArrayList presized to the count is
    // filled, so a count of 0 gives an empty, non-null list.
    if (int$$0 < 0) {
      posDiscountModelArrayList$$0 = null;
    } else {
      posDiscountModelArrayList$$0 = new ArrayList<PosDiscountModel>(int$$0);
      for (int $i$$0 = 0; $i$$0 < int$$0; $i$$0++) {
        PosDiscountModel posDiscountModel$$2 = com.obtarix.android.manager.models.pos.settings.PosDiscountModel$$Parcelable.read(parcel$$2, identityMap$$1);
        posDiscountModelArrayList$$0.add(posDiscountModel$$2);
      }
    }
    // The list is assigned to the field directly, bypassing setDiscounts and its cloneList call.
    posSettingsModel$$6.discounts = posDiscountModelArrayList$$0;
    posSettingsModel$$6.tipssettings = com.obtarix.android.manager.models.pos.settings.PosSettingsTipsModel$$Parcelable.read(parcel$$2, identityMap$$1);
    posSettingsModel$$6.taxsettings = com.obtarix.android.manager.models.pos.settings.PosSettingsTaxesModel$$Parcelable.read(parcel$$2, identityMap$$1);
    // Storing under the stream's identity lets later references in this parcel return this same
    // instance.
    identityMap$$1.put(identity$$1, posSettingsModel$$6);
    posSettingsModel$$7 = posSettingsModel$$6;
    return posSettingsModel$$7;
  }

  @Override()
  public int describeContents() {
    return 0;
  }

}
