/*
 * Wraps an EmailRequestModel so it can travel in an Android Parcel. writeToParcel and the CREATOR
 * each start a fresh IdentityCollection, then write and read exchange an identity number followed
 * by email and primary as strings. The identity lets an instance that appears twice in one parcel
 * be written once and read back as the same object.
 */
package com.obtarix.android.manager.models.customers;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EmailRequestModel$$Parcelable
    implements Parcelable, ParcelWrapper<EmailRequestModel>
{

  private EmailRequestModel emailRequestModel$$0;

  public EmailRequestModel$$Parcelable(EmailRequestModel emailRequestModel$$2) {
    emailRequestModel$$0 = emailRequestModel$$2;
  }

  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(emailRequestModel$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(EmailRequestModel emailRequestModel$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$2) {
    // getKey gives -1 for an instance not yet written; otherwise only its earlier identity goes
    // out, for example just 3 for an instance already stored under 3, and no fields follow.
    int identity$$2 = identityMap$$2 .getKey(emailRequestModel$$1);
    if (identity$$2 != -1) {
      parcel$$1 .writeInt(identity$$2);
    } else {
      parcel$$1 .writeInt(identityMap$$2 .put(emailRequestModel$$1));
      parcel$$1 .writeString(emailRequestModel$$1 .email);
      parcel$$1 .writeString(emailRequestModel$$1 .primary);
    }
  }

  public EmailRequestModel getParcel() {
    return emailRequestModel$$0;
  }

  public static EmailRequestModel read(Parcel parcel$$2, IdentityCollection identityMap) {
    int identity = parcel$$2 .readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (EmailRequestModel) identityMap.get(identity);
    }
    // The reservation marks this instance as under construction, so a reference back to it while
    // its fields are read is caught by the isReserved check instead of looping.
    int reservation = identityMap.reserve();
    EmailRequestModel emailRequestModel = new EmailRequestModel();
    identityMap.put(reservation, emailRequestModel);
    // Fields are read in the order write put them, email then primary; changing one order without
    // the other swaps the two strings.
    emailRequestModel.email = parcel$$2 .readString();
    emailRequestModel.primary = parcel$$2 .readString();
    identityMap.put(identity, emailRequestModel);
    return emailRequestModel;
  }

  public int describeContents() {
    return  0;
  }

  public static final Parcelable.Creator<EmailRequestModel$$Parcelable> CREATOR = new Parcelable.Creator<EmailRequestModel$$Parcelable>() {


    @Override
    public EmailRequestModel$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new EmailRequestModel$$Parcelable(EmailRequestModel$$Parcelable.read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public EmailRequestModel$$Parcelable[] newArray(int size) {
      return new EmailRequestModel$$Parcelable[size] ;
    }

  }
  ;

}
