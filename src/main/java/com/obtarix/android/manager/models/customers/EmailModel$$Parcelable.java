/*
 * Wraps an EmailModel so it can be sent through an Android Parcel, using Parceler's ParcelWrapper
 * pattern. write emits an identity int and then the fields in a fixed order, and read consumes
 * them in that same order, so the two must change together. One IdentityCollection is passed
 * through both, including the nested RowDataType calls. An instance met twice in one pass is
 * therefore written once and afterwards only referenced by its identity.
 */
package com.obtarix.android.manager.models.customers;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EmailModel$$Parcelable
    implements Parcelable, ParcelWrapper<EmailModel>
{

  private EmailModel emailModel$$0;

  public EmailModel$$Parcelable(EmailModel emailModel$$2) {
    emailModel$$0 = emailModel$$2;
  }

  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(emailModel$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(EmailModel emailModel$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$2) {
    // getKey gives -1 for an instance not yet written in this pass; otherwise only its identity is
    // written, as a back-reference.
    int identity$$2 = identityMap$$2 .getKey(emailModel$$1);
    if (identity$$2 != -1) {
      parcel$$1 .writeInt(identity$$2);
    } else {
      // put registers the instance and returns its new identity, which read uses as the key for
      // this object.
      parcel$$1 .writeInt(identityMap$$2 .put(emailModel$$1));
      // Booleans travel as ints, 1 for true and 0 for false.
      parcel$$1 .writeInt(emailModel$$1 .deleted
      ? 1
      : 0);
      parcel$$1 .writeLong(emailModel$$1 .id);
      RowDataType$$Parcelable.write(emailModel$$1 .type, parcel$$1, flags$$0, identityMap$$2);
      parcel$$1 .writeString(emailModel$$1 .email);
      parcel$$1 .writeInt(emailModel$$1 .primary
      ? 1
      : 0);
    }
  }

  public EmailModel getParcel() {
    return emailModel$$0;
  }

  public static EmailModel read(Parcel parcel$$2, IdentityCollection identityMap) {
    int identity = parcel$$2 .readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      // A finished instance with this identity is shared instead of being read again.
      return (EmailModel) identityMap.get(identity);
    }
    int reservation = identityMap.reserve();
    EmailModel emailModel = new EmailModel();
    // The empty object is registered before its fields are read, so nested reads sharing the map
    // can find it.
    identityMap.put(reservation, emailModel);
    int deleted$$2;
    deleted$$2 = parcel$$2 .readInt();
    // Any int other than 1, not only 0, reads back as false.
    emailModel.deleted = deleted$$2 == 1;
    emailModel.id = parcel$$2 .readLong();
    emailModel.type = RowDataType$$Parcelable.read(parcel$$2, identityMap);
    emailModel.email = parcel$$2 .readString();
    int primary$$2;
    primary$$2 = parcel$$2 .readInt();
    emailModel.primary = primary$$2 == 1;
    identityMap.put(identity, emailModel);
    return emailModel;
  }

  public int describeContents() {
    return  0;
  }

  public static final Parcelable.Creator<EmailModel$$Parcelable> CREATOR = new Parcelable.Creator<EmailModel$$Parcelable>() {


    @Override
    public EmailModel$$Parcelable createFromParcel(Parcel parcel$$3) {
      // Each top-level read starts a fresh IdentityCollection, matching the fresh one in
      // writeToParcel; identities only hold within one pass.
      return new EmailModel$$Parcelable(EmailModel$$Parcelable.read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public EmailModel$$Parcelable[] newArray(int size) {
      return new EmailModel$$Parcelable[size] ;
    }

  }
  ;

}
