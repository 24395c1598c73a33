/*
 * Converts an OperatingHoursListViewModel to and from an Android Parcel for the Parceler library,
 * and wraps the instance so it can travel as a Parcelable. write and read share an
 * IdentityCollection, so an instance met twice in one parcel is written once and read back as the
 * same object. Each list item is passed to the item type's own write and read. read must consume
 * values in the same order write emits them: identity, locationid, list size or -1, then each
 * item.
 */
package com.obtarix.android.manager.screens.settings.operatinghours;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OperatingHoursListViewModel$$Parcelable implements Parcelable, ParcelWrapper<com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListViewModel> {

public static final Parcelable.Creator<OperatingHoursListViewModel$$Parcelable> CREATOR = new Parcelable.Creator<OperatingHoursListViewModel$$Parcelable>() {

    @Override
    public OperatingHoursListViewModel$$Parcelable createFromParcel(Parcel parcel$$2) {
        // Each top-level read starts a new identity map, so identities are shared only within one
        // parcel.
        return new OperatingHoursListViewModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public OperatingHoursListViewModel$$Parcelable[] newArray(int size) {
        return new OperatingHoursListViewModel$$Parcelable[size];
    }
};

/**
 * The wrapped instance; writeToParcel serializes it and getParcel returns it.
 */
private com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListViewModel operatingHoursListViewModel$$0;

public OperatingHoursListViewModel$$Parcelable(com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListViewModel operatingHoursListViewModel$$2) {
    operatingHoursListViewModel$$0 = operatingHoursListViewModel$$2;
}

@Override
public void writeToParcel(Parcel parcel$$0, int flags) {
    // A new identity map per top-level write matches the new map that createFromParcel uses on the
    // reading side.
    write(operatingHoursListViewModel$$0, parcel$$0, flags, new IdentityCollection());
}

public static void write(com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListViewModel operatingHoursListViewModel$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // getKey gives -1 for an instance not yet seen in this parcel; an instance already seen is
    // written as its identity int alone.
    int identity$$0 = identityMap$$0.getKey(operatingHoursListViewModel$$1);
    if (identity$$0 != -1) {
        parcel$$1.writeInt(identity$$0);
    } else {
        // put assigns the next identity and records the instance, so any later reference to the
        // same object collapses to that int.
        identity$$0 = identityMap$$0.put(operatingHoursListViewModel$$1);
        parcel$$1.writeInt(identity$$0);
        parcel$$1.writeLong(operatingHoursListViewModel$$1.locationid);
        if (operatingHoursListViewModel$$1.operatingHoursList == null) {
            // -1 marks a null list, so read can restore null rather than an empty list; an empty
            // list writes size 0.
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(operatingHoursListViewModel$$1.operatingHoursList.size());
            java.util.Iterator iterator$$0 = operatingHoursListViewModel$$1.operatingHoursList.iterator();
            while (iterator$$0.hasNext()) {
                com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListItemViewModel operatingHoursListItemViewModel$$0 = (com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListItemViewModel) iterator$$0.next();
                // Items share the same identity map, so an item that appears more than once is
                // written in full only the first time.
                com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListItemViewModel$$Parcelable.write(operatingHoursListItemViewModel$$0, parcel$$1, flags$$0, identityMap$$0);
            }
        }
    }
}

@Override
public com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListViewModel getParcel() {
    return operatingHoursListViewModel$$0;
}

public static com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListViewModel read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    
// A known identity means this instance was already read earlier in the parcel, so the same object
// is returned.
if (identityMap$$1.containsKey(identity$$1)) {
  // A reserved slot that is still unfilled means the instance refers back to itself while being
  // built, which this reader cannot resolve.
  if (identityMap$$1.isReserved(identity$$1)) {
    throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
  }
  return (com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListViewModel) identityMap$$1.get(identity$$1);
}

    // Reserving a slot and storing the empty instance in it before reading its fields records the
    // object before the nested item reads run.
    int reserve$$0 = identityMap$$1.reserve();
    com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListViewModel operatingHoursListViewModel$$3 = new com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListViewModel();
    identityMap$$1.put(reserve$$0, operatingHoursListViewModel$$3);
    operatingHoursListViewModel$$3.locationid = parcel$$2.readLong();
    java.util.ArrayList arrayList$$0;
    int int$$0 = parcel$$2.readInt();
    // A negative size, written as -1 for a null list, restores null.
    if (int$$0 < 0) {
        arrayList$$0 = null;
    } else {
        // For example, a stored size of 3 reads three items in order and appends them in that
        // order.
        arrayList$$0 = new java.util.ArrayList(int$$0);
        for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
            com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListItemViewModel operatingHoursListItemViewModel$$1;
    operatingHoursListItemViewModel$$1 = com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListItemViewModel$$Parcelable.read(parcel$$2, identityMap$$1);
            arrayList$$0.add(operatingHoursListItemViewModel$$1);
        }
    }
    operatingHoursListViewModel$$3.operatingHoursList = arrayList$$0;
    // Stores the finished instance under the identity the writer assigned, so later references to
    // that identity resolve to it.
    identityMap$$1.put(identity$$1, operatingHoursListViewModel$$3);
    return operatingHoursListViewModel$$3;
}

@Override
public int describeContents() {
    // Returns 0 because the parcel carries no special contents such as file descriptors.
    return 0;
}
}
