/*
 * Holds a list of LocationViewModel entries as a response that extends AbstractBaseResponse and
 * can travel through an Android Parcel. The parcel constructor and writeToParcel carry only the
 * list, using LocationViewModel.CREATOR on the way in, so the two must stay symmetric whenever the
 * stored data changes.
 */
package com.obtarix.android.manager.models.organization;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtarix.android.base.network.AbstractBaseResponse;

import java.util.List;

/**
 * Model to get the locations response.
 *
 */

public class LocationsModel extends AbstractBaseResponse implements Parcelable {

    protected List<LocationViewModel> locationsModel;

    public LocationsModel() {
    }

    public LocationsModel(List<LocationViewModel> locationsModel) {
        this.locationsModel = locationsModel;
    }

    public LocationsModel(Throwable error) {
        super(error);
    }

    /**
     * Rebuilds the list through LocationViewModel.CREATOR, and a list written as null comes back
     * null. The superclass runs its no-argument constructor, so nothing held by
     * AbstractBaseResponse is read back from the parcel.
     */
    protected LocationsModel(Parcel in) {
        locationsModel = in.createTypedArrayList(LocationViewModel.CREATOR);
    }

    public static LocationsModel createWithError(Throwable error) {
        return new LocationsModel(error);
    }

    /**
     * Returns the stored list itself, so changes made through it alter this model.
     */
    public List<LocationViewModel> getLocationsModel() {
        return locationsModel;
    }

    public void setLocationsModel(List<LocationViewModel> locationsModel) {
        this.locationsModel = locationsModel;
    }

    public static final Creator<LocationsModel> CREATOR = new Creator<LocationsModel>() {
        @Override
        public LocationsModel createFromParcel(Parcel in) {
            return new LocationsModel(in);
        }

        @Override
        public LocationsModel[] newArray(int size) {
            return new LocationsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(locationsModel);
    }
}
