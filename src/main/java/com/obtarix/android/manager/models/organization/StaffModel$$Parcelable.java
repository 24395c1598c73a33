/*
 * Wraps a StaffModel so it can travel in an Android Parcel using Parceler's identity-tracking
 * scheme. write emits an identity key first and then either stops, if that object was already
 * written in this pass, or writes every field in a fixed order. It hands person to
 * PersonModel$$Parcelable with the same IdentityCollection, and read consumes the values in
 * exactly that order. An instance reached twice is therefore written once and rebuilt as one
 * shared object.
 */
package com.obtarix.android.manager.models.organization;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtarix.android.manager.models.user.PersonModel$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StaffModel$$Parcelable implements Parcelable, ParcelWrapper<StaffModel> {

  private StaffModel staffModel;

  public StaffModel$$Parcelable(StaffModel staffModel) {
    this.staffModel = staffModel;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A fresh IdentityCollection for each top-level write keeps identity keys scoped to this
    // single parcel.
    write(staffModel, parcel, flags, new IdentityCollection());
  }

  public static void write(StaffModel staffModel, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(staffModel);
    // A key of -1 means this instance has not been seen yet. Otherwise only the existing key is
    // written, and read resolves it back to the instance already built.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(staffModel));
      // Field order here must match read line for line, because reordering either side shifts
      // every later value into the wrong field.
      parcel.writeInt(staffModel.notifyemail ? 1 : 0);
      parcel.writeLong(staffModel.resourceid);
      // Passing the same identityMap means a PersonModel referenced more than once in this parcel
      // is written only once.
      PersonModel$$Parcelable.write(staffModel.person, parcel, flags, identityMap);
      parcel.writeString(staffModel.sms);
      parcel.writeLong(staffModel.id);
      parcel.writeString(staffModel.email);
      parcel.writeInt(staffModel.notifysms ? 1 : 0);
    }
  }

  @Override
  public StaffModel getParcel() {
    return staffModel;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<StaffModel$$Parcelable> CREATOR = new Creator<StaffModel$$Parcelable>() {
    @Override
    public StaffModel$$Parcelable createFromParcel(Parcel parcel) {
      return new StaffModel$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public StaffModel$$Parcelable[] newArray(int size) {
      return new StaffModel$$Parcelable[size];
    }
  };

  public static StaffModel read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A key still marked reserved belongs to an instance whose construction has not finished.
      // The read stops with an exception rather than return it.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (StaffModel) identityMap.get(identity);
    } else {
      // The new model is registered under a reserved key before its fields are read. It is put
      // under its written identity only once every field is filled, so later back-references in
      // the parcel resolve to this same object.
      int reservedKey = identityMap.reserve();
      StaffModel model = new StaffModel();
      identityMap.put(reservedKey, model);
      // Comparing with 1 turns the 1/0 ints written by write back into booleans.
      model.notifyemail = parcel.readInt() == 1;
      model.resourceid = parcel.readLong();
      model.person = PersonModel$$Parcelable.read(parcel, identityMap);
      model.sms = parcel.readString();
      model.id = parcel.readLong();
      model.email = parcel.readString();
      model.notifysms = parcel.readInt() == 1;
      identityMap.put(identity, model);
      return model;
    }
  }
}
