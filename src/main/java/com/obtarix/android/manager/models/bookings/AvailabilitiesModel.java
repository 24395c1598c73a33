/*
 * Holds one page of availabilities as a PaginatedResponse and exposes the list as its children, so
 * paging code can append further pages or single items to it. It also has its own Android
 * Parcelable form that writes and reads only the availability list, not the paging values. An
 * error result is built through the Throwable constructor or createWithError.
 */
package com.obtarix.android.manager.models.bookings;

import android.os.Parcelable;

import com.obtarix.android.base.network.AbstractBaseResponse;
import com.obtarix.android.manager.models.base.PaginatedResponse;
import com.obtarix.android.manager.models.masks.AvailabilityModel;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class AvailabilitiesModel extends PaginatedResponse implements Parcelable {

    protected List<AvailabilityModel> availabilities;

    public AvailabilitiesModel() {
    }

    public AvailabilitiesModel(Throwable t) {
        super(t);
    }

    /**
     * Only the typed list is read, matching writeToParcel, so paging values are not restored from
     * a parcel read this way.
     */
    protected AvailabilitiesModel(android.os.Parcel in) {
        availabilities = in.createTypedArrayList(AvailabilityModel.CREATOR);
    }

    public static AvailabilitiesModel createWithError(Throwable t) {
        return new AvailabilitiesModel(t);
    }

    public List<AvailabilityModel> getAvailabilities() {
        return availabilities;
    }

    public void setAvailabilities(List<AvailabilityModel> availabilities) {
        this.availabilities = availabilities;
    }

    @Override
    public List<? extends AbstractBaseResponse> getChildren() {
        return getAvailabilities();
    }

    @Override
    public void addChildrenOf(PaginatedResponse response) {
        // The cast means any other PaginatedResponse subtype throws ClassCastException; both this
        // list and the other one must be non-null.
        AvailabilitiesModel availabilitiesModel = (AvailabilitiesModel) response;
        availabilities.addAll(availabilitiesModel.getAvailabilities());
    }

    @Override
    public void addChild(AbstractBaseResponse child) {
        // The child must be an AvailabilityModel and the list must already exist.
        availabilities.add((AvailabilityModel) child);
    }

    @Override
    public String toString() {
        // The simple class name is followed directly by the field, for example
        // "AvailabilitiesModelavailabilities=[...]}".
        final StringBuilder sb = new StringBuilder(this.getClass().getSimpleName());
        sb.append("availabilities=").append(availabilities);
        sb.append('}');
        return sb.toString();
    }


    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // writeTypedList writes -1 for a null list, and createTypedArrayList turns that back into
        // null.
        dest.writeTypedList(availabilities);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AvailabilitiesModel> CREATOR = new Parcelable.Creator<AvailabilitiesModel>() {
        @Override
        public AvailabilitiesModel createFromParcel(android.os.Parcel source) {
            return new AvailabilitiesModel(source);
        }

        @Override
        public AvailabilitiesModel[] newArray(int size) {
            return new AvailabilitiesModel[size];
        }
    };
}
