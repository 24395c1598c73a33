/*
 * Carries a NoteModel through an Android Parcel as an identity number followed by id as a long,
 * then note and created as strings. Each writeToParcel or createFromParcel call uses its own
 * IdentityCollection, so repeated instances are shared only within one parcel.
 */
package com.obtarix.android.manager.models.customers;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NoteModel$$Parcelable
    implements Parcelable, ParcelWrapper<NoteModel>
{

  private NoteModel noteModel$$0;

  public NoteModel$$Parcelable(NoteModel noteModel$$2) {
    noteModel$$0 = noteModel$$2;
  }

  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(noteModel$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(NoteModel noteModel$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$2) {
    int identity$$2 = identityMap$$2 .getKey(noteModel$$1);
    if (identity$$2 != -1) {
      parcel$$1 .writeInt(identity$$2);
    } else {
      // put assigns this new instance an identity and returns it; that number goes before the
      // fields so read can register the object under the same key.
      parcel$$1 .writeInt(identityMap$$2 .put(noteModel$$1));
      parcel$$1 .writeLong(noteModel$$1 .id);
      parcel$$1 .writeString(noteModel$$1 .note);
      parcel$$1 .writeString(noteModel$$1 .created);
    }
  }

  public NoteModel getParcel() {
    return noteModel$$0;
  }

  public static NoteModel read(Parcel parcel$$2, IdentityCollection identityMap) {
    int identity = parcel$$2 .readInt();
    // A known identity means the note was already read from this parcel, so the same instance is
    // returned and no fields are consumed, matching write, which sends only the number in that
    // case.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (NoteModel) identityMap.get(identity);
    }
    int reservation = identityMap.reserve();
    NoteModel noteModel = new NoteModel();
    identityMap.put(reservation, noteModel);
    // The long must be read before the two strings, in exactly the order write used; a mismatch
    // shifts every later value in the parcel.
    noteModel.id = parcel$$2 .readLong();
    noteModel.note = parcel$$2 .readString();
    noteModel.created = parcel$$2 .readString();
    identityMap.put(identity, noteModel);
    return noteModel;
  }

  public int describeContents() {
    return  0;
  }

  public static final Parcelable.Creator<NoteModel$$Parcelable> CREATOR = new Parcelable.Creator<NoteModel$$Parcelable>() {


    @Override
    public NoteModel$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new NoteModel$$Parcelable(NoteModel$$Parcelable.read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public NoteModel$$Parcelable[] newArray(int size) {
      return new NoteModel$$Parcelable[size] ;
    }

  }
  ;

}
