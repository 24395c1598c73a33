/*
 * Parceler wrapper that flattens a ReviewsModel into an Android Parcel and rebuilds it. write
 * emits an identity key, then every field in a fixed order, and hands each review to
 * ReviewModel$$Parcelable with the same IdentityCollection. read consumes that exact order and
 * registers each object it builds under its key. Through the shared collection, an instance met
 * twice is written once and restored as one shared object. The parcel carries no field names, so
 * any change to the order in write must be mirrored in read, or every later field comes back
 * shifted.
 */
package com.obtarix.android.manager.models.reviews;

import android.os.Parcelable;

import com.obtarix.android.manager.models.base.PaginatedResponse$$PackageHelper;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ReviewsModel$$Parcelable implements Parcelable, ParcelWrapper<com.obtarix.android.manager.models.reviews.ReviewsModel> {

  private com.obtarix.android.manager.models.reviews.ReviewsModel reviewsModel$$0;

  public ReviewsModel$$Parcelable(com.obtarix.android.manager.models.reviews.ReviewsModel reviewsModel$$2) {
    reviewsModel$$0 = reviewsModel$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(reviewsModel$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Writes the key first. An object already in the collection writes only its key, so repeated or
   * cyclic references do not recurse. A new object gets a fresh key followed by its data.
   */
  public static void write(com.obtarix.android.manager.models.reviews.ReviewsModel reviewsModel$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identity$$0) {
    int key$$0 = identity$$0.getKey(reviewsModel$$1);
    if (key$$0 != -1) {
      parcel$$1.writeInt(key$$0);
    } else {
      parcel$$1.writeInt(identity$$0.put(reviewsModel$$1));
      parcel$$1.writeString(reviewsModel$$1.twitterurl);
      parcel$$1.writeString(reviewsModel$$1.average);
      parcel$$1.writeString(reviewsModel$$1.facebookurl);
      parcel$$1.writeInt(reviewsModel$$1.reviewcount);
      parcel$$1.writeString(reviewsModel$$1.reviewaveragerating);
      parcel$$1.writeString(reviewsModel$$1.apiurl);
      // -1 marks a null list, distinct from size 0, so read can restore null and empty apart.
      if (reviewsModel$$1.reviews == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(reviewsModel$$1.reviews.size());
        for (com.obtarix.android.manager.models.reviews.ReviewModel reviewModel : reviewsModel$$1.reviews) {
          com.obtarix.android.manager.models.reviews.ReviewModel$$Parcelable.write(reviewModel, parcel$$1, flags$$0, identity$$0);
        }
      }
      parcel$$1.writeInt(reviewsModel$$1.totalpublished);
      // The pagination fields of PaginatedResponse go through its package helper's getters. Their
      // order here is the order read expects.
      parcel$$1.writeInt(PaginatedResponse$$PackageHelper.accessPaginatedResponse$FG$total(reviewsModel$$1));
      parcel$$1.writeInt(PaginatedResponse$$PackageHelper.accessPaginatedResponse$FG$pages(reviewsModel$$1));
      parcel$$1.writeInt(PaginatedResponse$$PackageHelper.accessPaginatedResponse$FG$size(reviewsModel$$1));
      // The boolean travels as an int: 1 for true, 0 for false.
      parcel$$1.writeInt(PaginatedResponse$$PackageHelper.accessPaginatedResponse$FG$more(reviewsModel$$1) ? 1 : 0);
      parcel$$1.writeInt(PaginatedResponse$$PackageHelper.accessPaginatedResponse$FG$page(reviewsModel$$1));
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.obtarix.android.manager.models.reviews.ReviewsModel getParcel() {
    return reviewsModel$$0;
  }

  public static final Parcelable.Creator<com.obtarix.android.manager.models.reviews.ReviewsModel$$Parcelable> CREATOR = new Parcelable.Creator<com.obtarix.android.manager.models.reviews.ReviewsModel$$Parcelable>() {
    @Override
    public com.obtarix.android.manager.models.reviews.ReviewsModel$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      // Each top-level unparcel starts an empty IdentityCollection, matching the fresh one
      // writeToParcel uses.
      return new com.obtarix.android.manager.models.reviews.ReviewsModel$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public com.obtarix.android.manager.models.reviews.ReviewsModel$$Parcelable[] newArray(int size) {
      return new com.obtarix.android.manager.models.reviews.ReviewsModel$$Parcelable[size];
    }
  };

  public static com.obtarix.android.manager.models.reviews.ReviewsModel read(android.os.Parcel parcel$$4, IdentityCollection identity$$1) {
    int key$$2 = parcel$$4.readInt();
    // A known key means this object was already read from the same parcel and is returned as is. A
    // key that is still reserved means the object is still being built, and reading stops with an
    // exception.
    if (identity$$1.containsKey(key$$2)) {
      if (identity$$1.isReserved(key$$2)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.obtarix.android.manager.models.reviews.ReviewsModel) identity$$1.get(key$$2);
    }
    // The new instance is registered under a reserved slot before its fields are read, then under
    // its parcel key once complete.
    int reservation$$0 = identity$$1.reserve();
    com.obtarix.android.manager.models.reviews.ReviewsModel reviewsModel$$3 = new com.obtarix.android.manager.models.reviews.ReviewsModel();
    identity$$1.put(reservation$$0, reviewsModel$$3);
    reviewsModel$$3.twitterurl = parcel$$4.readString();
    reviewsModel$$3.average = parcel$$4.readString();
    reviewsModel$$3.facebookurl = parcel$$4.readString();
    reviewsModel$$3.reviewcount = parcel$$4.readInt();
    reviewsModel$$3.reviewaveragerating = parcel$$4.readString();
    reviewsModel$$3.apiurl = parcel$$4.readString();
    java.util.ArrayList<com.obtarix.android.manager.models.reviews.ReviewModel> reviewModels = null;
    int count$$0 = parcel$$4.readInt();
    // A count of -1 leaves reviews null, replacing the empty list the field starts with. Otherwise
    // exactly count reviews are read: count 2 reads two ReviewModel entries, and count 0 gives an
    // empty list.
    if (count$$0 >= 0) {
      reviewModels = new java.util.ArrayList<com.obtarix.android.manager.models.reviews.ReviewModel>(count$$0);
      for (int i$$0 = 0; i$$0 < count$$0; i$$0++) {
        reviewModels.add(com.obtarix.android.manager.models.reviews.ReviewModel$$Parcelable.read(parcel$$4, identity$$1));
      }
    }
    reviewsModel$$3.reviews = reviewModels;
    reviewsModel$$3.totalpublished = parcel$$4.readInt();
    PaginatedResponse$$PackageHelper.accessPaginatedResponse$FS$total(reviewsModel$$3, parcel$$4.readInt());
    PaginatedResponse$$PackageHelper.accessPaginatedResponse$FS$pages(reviewsModel$$3, parcel$$4.readInt());
    PaginatedResponse$$PackageHelper.accessPaginatedResponse$FS$size(reviewsModel$$3, parcel$$4.readInt());
    // Reverses the 1/0 encoding, so only 1 reads as true.
    PaginatedResponse$$PackageHelper.accessPaginatedResponse$FS$more(reviewsModel$$3, parcel$$4.readInt() == 1);
    PaginatedResponse$$PackageHelper.accessPaginatedResponse$FS$page(reviewsModel$$3, parcel$$4.readInt());
    identity$$1.put(key$$2, reviewsModel$$3);
    return reviewsModel$$3;
  }
}
