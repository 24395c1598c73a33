/*
 * Converts a ReviewModel to and from an Android Parcel through Parceler's IdentityCollection, so a
 * review referenced twice is written once and rebuilt as one object. write puts an int identity
 * key, then id as a long, four strings, rating, and featured as 0 or 1. It then hands
 * publicationstatus to the status wrapper with the same collection, and read takes everything back
 * in that order. CREATOR starts each top-level read with a fresh collection, as writeToParcel does
 * for each write.
 */
package com.obtarix.android.manager.models.reviews;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

/**
 * write and read must handle the fields in exactly the same order. Any mismatch shifts every later
 * value into the wrong field.
 */
public class ReviewModel$$Parcelable implements Parcelable, ParcelWrapper<com.obtarix.android.manager.models.reviews.ReviewModel> {

  private com.obtarix.android.manager.models.reviews.ReviewModel reviewModel$$0;

  public ReviewModel$$Parcelable(com.obtarix.android.manager.models.reviews.ReviewModel reviewModel$$2) {
    reviewModel$$0 = reviewModel$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(reviewModel$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Keys from getKey are only meaningful within one collection, so nested writes pass identity$$0
   * on rather than create a new one. A result of -1 means this review is not yet in the
   * collection.
   */
  public static void write(com.obtarix.android.manager.models.reviews.ReviewModel reviewModel$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identity$$0) {
    int key$$0 = identity$$0.getKey(reviewModel$$1);
    if (key$$0 != -1) {
      parcel$$1.writeInt(key$$0);
    } else {
      // put registers the review and returns its new key. The key is written ahead of the fields
      // so read can tell a first occurrence from a back-reference.
      parcel$$1.writeInt(identity$$0.put(reviewModel$$1));
      parcel$$1.writeLong(reviewModel$$1.id);
      parcel$$1.writeString(reviewModel$$1.title);
      parcel$$1.writeString(reviewModel$$1.name);
      parcel$$1.writeString(reviewModel$$1.comment);
      parcel$$1.writeString(reviewModel$$1.created);
      parcel$$1.writeInt(reviewModel$$1.rating);
      // The boolean becomes 1 or 0, and read maps only 1 back to true.
      parcel$$1.writeInt(reviewModel$$1.featured ? 1 : 0);
      // The status is written inside this record, so read must call the status reader at the same
      // point, right after featured.
      com.obtarix.android.manager.models.reviews.ReviewModel$PublicationStatus$$Parcelable.write(reviewModel$$1.publicationstatus, parcel$$1, flags$$0, identity$$0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.obtarix.android.manager.models.reviews.ReviewModel getParcel() {
    return reviewModel$$0;
  }

  public static final Parcelable.Creator<com.obtarix.android.manager.models.reviews.ReviewModel$$Parcelable> CREATOR = new Parcelable.Creator<com.obtarix.android.manager.models.reviews.ReviewModel$$Parcelable>() {
    @Override
    public com.obtarix.android.manager.models.reviews.ReviewModel$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      return new com.obtarix.android.manager.models.reviews.ReviewModel$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public com.obtarix.android.manager.models.reviews.ReviewModel$$Parcelable[] newArray(int size) {
      return new com.obtarix.android.manager.models.reviews.ReviewModel$$Parcelable[size];
    }
  };

  public static com.obtarix.android.manager.models.reviews.ReviewModel read(android.os.Parcel parcel$$4, IdentityCollection identity$$1) {
    int key$$2 = parcel$$4.readInt();
    if (identity$$1.containsKey(key$$2)) {
      if (identity$$1.isReserved(key$$2)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.obtarix.android.manager.models.reviews.ReviewModel) identity$$1.get(key$$2);
    }
    // A slot is reserved and filled with the empty review before its fields are read, so the
    // nested status read works on the same collection state.
    int reservation$$0 = identity$$1.reserve();
    com.obtarix.android.manager.models.reviews.ReviewModel reviewModel$$3 = new com.obtarix.android.manager.models.reviews.ReviewModel();
    identity$$1.put(reservation$$0, reviewModel$$3);
    reviewModel$$3.id = parcel$$4.readLong();
    reviewModel$$3.title = parcel$$4.readString();
    reviewModel$$3.name = parcel$$4.readString();
    reviewModel$$3.comment = parcel$$4.readString();
    reviewModel$$3.created = parcel$$4.readString();
    reviewModel$$3.rating = parcel$$4.readInt();
    reviewModel$$3.featured = parcel$$4.readInt() == 1;
    reviewModel$$3.publicationstatus = com.obtarix.android.manager.models.reviews.ReviewModel$PublicationStatus$$Parcelable.read(parcel$$4, identity$$1);
    // Binding the written key to the finished review makes later back-references in the same
    // parcel return this instance.
    identity$$1.put(key$$2, reviewModel$$3);
    return reviewModel$$3;
  }
}
