/*
 * Converts a ReviewModel.PublicationStatus to and from a Parcel, either on its own through CREATOR
 * or nested inside a review. In the nested case, ReviewModel$$Parcelable calls the static write
 * and read with its own IdentityCollection. Each status is stored as an identity key and, on first
 * sight only, its int id and its description string. Unlike the review wrapper, this one accepts a
 * null instance.
 */
package com.obtarix.android.manager.models.reviews;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

/**
 * Writes the identity, then id, then description. The read side expects exactly this order. A
 * null status is written as -1 and read back as null.
 */
public class ReviewModel$PublicationStatus$$Parcelable implements Parcelable, ParcelWrapper<com.obtarix.android.manager.models.reviews.ReviewModel.PublicationStatus> {

  private com.obtarix.android.manager.models.reviews.ReviewModel.PublicationStatus publicationStatus$$0;

  public ReviewModel$PublicationStatus$$Parcelable(com.obtarix.android.manager.models.reviews.ReviewModel.PublicationStatus publicationStatus$$2) {
    publicationStatus$$0 = publicationStatus$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(publicationStatus$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.obtarix.android.manager.models.reviews.ReviewModel.PublicationStatus publicationStatus$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identity$$0) {
    // The null check runs before getKey, so a null status never enters the collection. Because
    // read tests for -1 before looking anything up, that value must never be handed out as a real
    // key.
    if (publicationStatus$$1 == null) {
      parcel$$1.writeInt(-1);
      return;
    }
    int key$$0 = identity$$0.getKey(publicationStatus$$1);
    // An already written status is reduced to its key. For example, a second review sharing the
    // same status object adds only one int to the parcel.
    if (key$$0 != -1) {
      parcel$$1.writeInt(key$$0);
    } else {
      parcel$$1.writeInt(identity$$0.put(publicationStatus$$1));
      parcel$$1.writeInt(publicationStatus$$1.id);
      parcel$$1.writeString(publicationStatus$$1.description);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.obtarix.android.manager.models.reviews.ReviewModel.PublicationStatus getParcel() {
    return publicationStatus$$0;
  }

  public static final Parcelable.Creator<com.obtarix.android.manager.models.reviews.ReviewModel$PublicationStatus$$Parcelable> CREATOR = new Parcelable.Creator<com.obtarix.android.manager.models.reviews.ReviewModel$PublicationStatus$$Parcelable>() {
    @Override
    public com.obtarix.android.manager.models.reviews.ReviewModel$PublicationStatus$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      return new com.obtarix.android.manager.models.reviews.ReviewModel$PublicationStatus$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public com.obtarix.android.manager.models.reviews.ReviewModel$PublicationStatus$$Parcelable[] newArray(int size) {
      return new com.obtarix.android.manager.models.reviews.ReviewModel$PublicationStatus$$Parcelable[size];
    }
  };

  public static com.obtarix.android.manager.models.reviews.ReviewModel.PublicationStatus read(android.os.Parcel parcel$$4, IdentityCollection identity$$1) {
    int key$$2 = parcel$$4.readInt();
    // This check must come before containsKey, because the null status was written without
    // touching the collection.
    if (key$$2 == -1) {
      return null;
    }
    // A key already present names either a finished status, which is returned as is, or a reserved
    // one whose fields are still being read.
    if (identity$$1.containsKey(key$$2)) {
      if (identity$$1.isReserved(key$$2)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.obtarix.android.manager.models.reviews.ReviewModel.PublicationStatus) identity$$1.get(key$$2);
    }
    int reservation$$0 = identity$$1.reserve();
    com.obtarix.android.manager.models.reviews.ReviewModel.PublicationStatus publicationStatus$$3 = new com.obtarix.android.manager.models.reviews.ReviewModel.PublicationStatus();
    identity$$1.put(reservation$$0, publicationStatus$$3);
    // id and description are read in the order write emits them. Swapping either side would put
    // the id int where a string is expected.
    publicationStatus$$3.id = parcel$$4.readInt();
    publicationStatus$$3.description = parcel$$4.readString();
    identity$$1.put(key$$2, publicationStatus$$3);
    return publicationStatus$$3;
  }
}
