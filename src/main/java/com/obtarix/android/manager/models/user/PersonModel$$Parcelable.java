/*
 * Converts a PersonModel to and from a Parcel as an identity key followed, the first time an
 * instance appears, by its long id, first name and last name. LoginUserModel$$Parcelable calls the
 * static write and read inside a user record with its own IdentityCollection. CREATOR and
 * writeToParcel instead start a fresh collection for a standalone person.
 */
package com.obtarix.android.manager.models.user;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PersonModel$$Parcelable implements Parcelable, ParcelWrapper<PersonModel> {

  private PersonModel personModel;

  public PersonModel$$Parcelable(PersonModel personModel) {
    this.personModel = personModel;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(personModel, parcel, flags, new IdentityCollection());
  }

  public static void write(PersonModel personModel, Parcel parcel, int flags, IdentityCollection identityMap) {
    // A key other than -1 means this person was already written with the same collection, so only
    // that key goes out.
    int identity = identityMap.getKey(personModel);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(personModel));
      parcel.writeLong(personModel.id);
      parcel.writeString(personModel.firstname);
      parcel.writeString(personModel.lastname);
    }
  }

  @Override
  public PersonModel getParcel() {
    return personModel;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<PersonModel$$Parcelable> CREATOR = new Creator<PersonModel$$Parcelable>() {
    @Override
    public PersonModel$$Parcelable createFromParcel(Parcel parcel) {
      return new PersonModel$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public PersonModel$$Parcelable[] newArray(int size) {
      return new PersonModel$$Parcelable[size];
    }
  };

  public static PersonModel read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (PersonModel) identityMap.get(identity);
    } else {
      int reservedKey = identityMap.reserve();
      PersonModel model = new PersonModel();
      identityMap.put(reservedKey, model);
      // Fields come back in write's order: id as a long, then firstname, then lastname.
      model.id = parcel.readLong();
      model.firstname = parcel.readString();
      model.lastname = parcel.readString();
      // Binding the written key makes later back-references in the same parcel return this object.
      identityMap.put(identity, model);
      return model;
    }
  }
}
