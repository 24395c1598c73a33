/*
 * Wraps a MultiSvcApptsSettingsModel so it can travel through an Android Parcel with Parceler's
 * identity tracking. write and read are the two halves of one format: an int identity key, then
 * multisvcenabled as an int 1 or 0, which is written only the first time an instance is seen.
 * writeToParcel and the CREATOR each start a fresh IdentityCollection, so a repeated key only
 * matters within one such pass.
 */
package com.obtarix.android.manager.models.organization;

public class MultiSvcApptsSettingsModel$$Parcelable implements android.os.Parcelable, org.parceler.ParcelWrapper<com.obtarix.android.manager.models.organization.MultiSvcApptsSettingsModel> {

    public static final com.obtarix.android.manager.models.organization.MultiSvcApptsSettingsModel$$Parcelable.Creator<com.obtarix.android.manager.models.organization.MultiSvcApptsSettingsModel$$Parcelable> CREATOR = new com.obtarix.android.manager.models.organization.MultiSvcApptsSettingsModel$$Parcelable.Creator<com.obtarix.android.manager.models.organization.MultiSvcApptsSettingsModel$$Parcelable>() {


        public com.obtarix.android.manager.models.organization.MultiSvcApptsSettingsModel$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new com.obtarix.android.manager.models.organization.MultiSvcApptsSettingsModel$$Parcelable(read(parcel$$2, new org.parceler.IdentityCollection()));
        }


        public com.obtarix.android.manager.models.organization.MultiSvcApptsSettingsModel$$Parcelable[] newArray(int size) {
            return new com.obtarix.android.manager.models.organization.MultiSvcApptsSettingsModel$$Parcelable[size];
        }

    }
    ;

    private com.obtarix.android.manager.models.organization.MultiSvcApptsSettingsModel multiSvcApptsSettingsModel;

    public MultiSvcApptsSettingsModel$$Parcelable(com.obtarix.android.manager.models.organization.MultiSvcApptsSettingsModel multiSvcApptsSettingsModel) {
        this.multiSvcApptsSettingsModel = multiSvcApptsSettingsModel;
    }


    public void writeToParcel(android.os.Parcel parcel$$5, int flags) {
        write(multiSvcApptsSettingsModel, parcel$$5, flags, new org.parceler.IdentityCollection());
    }


    /**
     * A model already in the collection is written as its key alone, so writing the same instance
     * twice in one pass gives key, flag, then key again. Only multisvcenabled is written, and it
     * is read straight from the protected field.
     */
    public static void write(com.obtarix.android.manager.models.organization.MultiSvcApptsSettingsModel multiSvcApptsSettingsModel, android.os.Parcel parcel$$5, int flags, org.parceler.IdentityCollection identityMap$$7) {
        int key$$25 = identityMap$$7.getKey(multiSvcApptsSettingsModel);
        if (key$$25 != -1) {
            parcel$$5.writeInt(key$$25);
        } else {
            parcel$$5.writeInt(identityMap$$7.put(multiSvcApptsSettingsModel));
            parcel$$5.writeInt(((multiSvcApptsSettingsModel.multisvcenabled)) ? (1) : (0));
        }
    }


    public com.obtarix.android.manager.models.organization.MultiSvcApptsSettingsModel getParcel() {
        return multiSvcApptsSettingsModel;
    }


    /**
     * Mirrors write. A known key returns the instance already built, while a key that is still
     * reserved means that instance is still under construction, a loop, so reading throws.
     */
    public static com.obtarix.android.manager.models.organization.MultiSvcApptsSettingsModel read(android.os.Parcel parcel$$8, org.parceler.IdentityCollection identityMap$$9) {
        int key$$27 = parcel$$8.readInt();
        if (identityMap$$9.containsKey(key$$27)) {
            if (identityMap$$9.isReserved(key$$27)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.obtarix.android.manager.models.organization.MultiSvcApptsSettingsModel) identityMap$$9.get(key$$27));
        }
        // Reserves the id before construction and stores the object under both the reserved id and
        // the parcel key, so later references that use either number resolve to this one instance.
        int id$$8 = identityMap$$9.reserve();
        com.obtarix.android.manager.models.organization.MultiSvcApptsSettingsModel multiSvcApptsSettingsModel2;
        {
            multiSvcApptsSettingsModel2 = new com.obtarix.android.manager.models.organization.MultiSvcApptsSettingsModel();
        }
        identityMap$$9.put(id$$8, multiSvcApptsSettingsModel2);
        // Any int other than 1 reads as false, and write only ever produces 1 or 0.
        multiSvcApptsSettingsModel2.multisvcenabled = ((parcel$$8.readInt() == 1));
        identityMap$$9.put(key$$27, multiSvcApptsSettingsModel2);
        return multiSvcApptsSettingsModel2;
    }


    public int describeContents() {
        return 0;
    }

}
