/*
 * Lets Android carry a PosDiscountModel in a Parcel. writeToParcel and CREATOR.createFromParcel
 * each open a new IdentityCollection and hand it to the static write and read. These write an
 * identity key and then amount, amounttype, name, description, active and key. A model already
 * written with the same collection becomes its key alone. For example, a first-seen discount with
 * amount 2.5f, active false and null strings writes its key, 1, 2.5f, three null strings, 1, 0 and
 * one more null string.
 */
package com.obtarix.android.manager.models.pos.settings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * nullable Float or Boolean is prefixed with -1 for null or 1 for present, and strings carry their
 * own null marker through writeString. read must follow the same order.
 */
@SuppressWarnings("unchecked")
public class PosDiscountModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.obtarix.android.manager.models.pos.settings.PosDiscountModel>
{

  private com.obtarix.android.manager.models.pos.settings.PosDiscountModel posDiscountModel$$2;

  public PosDiscountModel$$Parcelable(com.obtarix.android.manager.models.pos.settings.PosDiscountModel posDiscountModel$$4) {
    posDiscountModel$$2 = posDiscountModel$$4;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(posDiscountModel$$2, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(PosDiscountModel posDiscountModel$$3, android.os.Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
    // -1 means this instance has not yet been written with this collection.
    int identity$$0 = identityMap$$0.getKey(posDiscountModel$$3);
    if (identity$$0 != -1) {
      // A repeat writes only the key, and read then returns the instance it already built for that
      // key.
      parcel$$0.writeInt(identity$$0);
    } else {
      // put assigns the key and remembers the model, so a second occurrence takes the branch
      // above.
      identity$$0 = identityMap$$0.put(posDiscountModel$$3);
      parcel$$0.writeInt(identity$$0);
      if (posDiscountModel$$3.amount == null) {
        parcel$$0.writeInt(-1);
      } else {
        // A present amount is written as 1 and then the float, while a null amount is written as
        // -1 alone.
        parcel$$0.writeInt(1);
        parcel$$0.writeFloat(posDiscountModel$$3.amount.floatValue());
      }
      parcel$$0.writeString(posDiscountModel$$3.amounttype);
      parcel$$0.writeString(posDiscountModel$$3.name);
      parcel$$0.writeString(posDiscountModel$$3.description);
      // active follows the amount scheme: -1 alone for null, otherwise 1 followed by 1 for true or
      // 0 for false.
      if (posDiscountModel$$3.active == null) {
        parcel$$0.writeInt(-1);
      } else {
        parcel$$0.writeInt(1);
        parcel$$0.writeInt(posDiscountModel$$3.active.booleanValue() ? 1 : 0);
      }
      // key is written last, so read must take it last.
      parcel$$0.writeString(posDiscountModel$$3.key);
    }
  }

  @Override()
  public PosDiscountModel getParcel() {
    return posDiscountModel$$2;
  }

  public static final Parcelable.Creator<PosDiscountModel$$Parcelable> CREATOR = new Parcelable.Creator<PosDiscountModel$$Parcelable>() {

        @Override
        public PosDiscountModel$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
          // A fresh collection keeps this parcel's keys apart from those of any other parcel.
          return new PosDiscountModel$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public PosDiscountModel$$Parcelable[] newArray(int size) {
          return new PosDiscountModel$$Parcelable[size];
        }
      };

  public static PosDiscountModel read(android.os.Parcel parcel$$1, IdentityCollection identityMap$$1) {
    // This is the key that write puts before the fields.
    int identity$$1 = parcel$$1.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      // A repeated key returns the same object, so shared references stay shared after reading.
      return (PosDiscountModel) identityMap$$1.get(identity$$1);
    }
    // Reserved before fields are read, so a reference back to this discount is caught as a loop.
    int reservation$$0 = identityMap$$1.reserve();
    PosDiscountModel posDiscountModel$$6;
    // Every field read below replaces the default one, even when the parceled value is null.
    com.obtarix.android.manager.models.pos.settings.PosDiscountModel posDiscountModel$$5 = new com.obtarix.android.manager.models.pos.settings.PosDiscountModel();
    identityMap$$1.put(reservation$$0, posDiscountModel$$5);
    Boolean isNull$$0;
    Float float$$0;
    int int$$0;
    int$$0 = parcel$$1.readInt();
    // Any negative marker reads as null. Any other marker is taken to be followed by a float,
    // which matches the 1 that write puts before the value.
    if (int$$0 < 0) {
      float$$0 = null;
    } else {
      Float float$$1 = parcel$$1.readFloat();
      float$$0 = (Float) float$$1;
    }
    posDiscountModel$$5.amount = float$$0;
    String string$$1 = parcel$$1.readString();
    posDiscountModel$$5.amounttype = string$$1;
    String string$$2 = parcel$$1.readString();
    posDiscountModel$$5.name = string$$2;
    String string$$3 = parcel$$1.readString();
    posDiscountModel$$5.description = string$$3;
    int int$$1;
    int$$1 = parcel$$1.readInt();
    // active uses the same marker test as amount.
    if (int$$1 < 0) {
      isNull$$0 = null;
    } else {
      int int$$2;
      int$$2 = parcel$$1.readInt();
      // Only 1 counts as true; 0, or any other value, reads as false.
      boolean boolean$$0 = int$$2 == 1;
      isNull$$0 = Boolean.valueOf(boolean$$0);
    }
    posDiscountModel$$5.active = isNull$$0;
    String string$$4 = parcel$$1.readString();
    posDiscountModel$$5.key = string$$4;
    // The model is stored under the key read from the parcel, so later back references to that key
    // get this object.
    identityMap$$1.put(identity$$1, posDiscountModel$$5);
    posDiscountModel$$6 = posDiscountModel$$5;
    return posDiscountModel$$6;
  }

  @Override()
  public int describeContents() {
    // 0 means the contents hold no file descriptors.
    return 0;
  }

}
