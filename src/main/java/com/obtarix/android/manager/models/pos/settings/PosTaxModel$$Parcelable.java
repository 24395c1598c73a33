/*
 * Writes a PosTaxModel into an Android Parcel and rebuilds it field by field. After the identity
 * number, a first sighting writes pricemode, amount, amounttype, name, description, active and key
 * in that fixed order, and read consumes them in the same order, so adding or moving a field means
 * changing both methods together. Strings go straight through writeString and readString, while
 * the boxed amount and active fields each get a marker int first so null survives the round trip.
 * An IdentityCollection shared with any enclosing record lets one tax object referenced twice come
 * back as one instance.
 */
package com.obtarix.android.manager.models.pos.settings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class PosTaxModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.obtarix.android.manager.models.pos.settings.PosTaxModel>
{

  /**
   * Model held for writeToParcel and handed back by getParcel.
   */
  private com.obtarix.android.manager.models.pos.settings.PosTaxModel posTaxModel$$2;

  public PosTaxModel$$Parcelable(com.obtarix.android.manager.models.pos.settings.PosTaxModel posTaxModel$$4) {
    posTaxModel$$2 = posTaxModel$$4;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(posTaxModel$$2, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(PosTaxModel posTaxModel$$3, android.os.Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(posTaxModel$$3);
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      identity$$0 = identityMap$$0.put(posTaxModel$$3);
      parcel$$0.writeInt(identity$$0);
      parcel$$0.writeString(posTaxModel$$3.pricemode);
      // -1 marks a null amount; otherwise 1 is followed by the float, so an amount of 10 writes 1
      // then 10.0.
      if (posTaxModel$$3.amount == null) {
        parcel$$0.writeInt(-1);
      } else {
        parcel$$0.writeInt(1);
        parcel$$0.writeFloat(posTaxModel$$3.amount.floatValue());
      }
      parcel$$0.writeString(posTaxModel$$3.amounttype);
      parcel$$0.writeString(posTaxModel$$3.name);
      parcel$$0.writeString(posTaxModel$$3.description);
      if (posTaxModel$$3.active == null) {
        parcel$$0.writeInt(-1);
      } else {
        parcel$$0.writeInt(1);
        // A non-null flag writes the marker 1 and then 1 or 0, so true becomes the pair 1,1 and
        // false the pair 1,0.
        parcel$$0.writeInt(posTaxModel$$3.active.booleanValue() ? 1 : 0);
      }
      parcel$$0.writeString(posTaxModel$$3.key);
    }
  }

  @Override()
  public PosTaxModel getParcel() {
    return posTaxModel$$2;
  }

  public static final Parcelable.Creator<PosTaxModel$$Parcelable> CREATOR = new Parcelable.Creator<PosTaxModel$$Parcelable>() {

        @Override
        public PosTaxModel$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
          return new PosTaxModel$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public PosTaxModel$$Parcelable[] newArray(int size) {
          return new PosTaxModel$$Parcelable[size];
        }
      };

  public static PosTaxModel read(android.os.Parcel parcel$$1, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$1.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (PosTaxModel) identityMap$$1.get(identity$$1);
    }
    // Reserving before field reads lets the loop check above catch a reference back to this
    // object.
    int reservation$$0 = identityMap$$1.reserve();
    PosTaxModel posTaxModel$$6;
    com.obtarix.android.manager.models.pos.settings.PosTaxModel posTaxModel$$5 = new com.obtarix.android.manager.models.pos.settings.PosTaxModel();
    identityMap$$1.put(reservation$$0, posTaxModel$$5);
    Boolean isNull$$0;
    Float float$$0;
    String string$$0 = parcel$$1.readString();
    posTaxModel$$5.pricemode = string$$0;
    int int$$0;
    int$$0 = parcel$$1.readInt();
    // Any negative marker restores null and reads no float, keeping the parcel position aligned
    // with what write produced.
    if (int$$0 < 0) {
      float$$0 = null;
    } else {
      Float float$$1 = parcel$$1.readFloat();
      float$$0 = (Float) float$$1;
    }
    posTaxModel$$5.amount = float$$0;
    String string$$1 = parcel$$1.readString();
    posTaxModel$$5.amounttype = string$$1;
    String string$$2 = parcel$$1.readString();
    posTaxModel$$5.name = string$$2;
    String string$$3 = parcel$$1.readString();
    posTaxModel$$5.description = string$$3;
    int int$$1;
    int$$1 = parcel$$1.readInt();
    // Same marker rule for active; inside it, only the value 1 decodes to true.
    if (int$$1 < 0) {
      isNull$$0 = null;
    } else {
      int int$$2;
      int$$2 = parcel$$1.readInt();
      boolean boolean$$0 = int$$2 == 1;
      isNull$$0 = Boolean.valueOf(boolean$$0);
    }
    posTaxModel$$5.active = isNull$$0;
    String string$$4 = parcel$$1.readString();
    posTaxModel$$5.key = string$$4;
    // Registering under the stream's identity lets a later reference to the same tax return this
    // instance.
    identityMap$$1.put(identity$$1, posTaxModel$$5);
    posTaxModel$$6 = posTaxModel$$5;
    return posTaxModel$$6;
  }

  @Override()
  public int describeContents() {
    return 0;
  }

}
