/*
 * Holds one week of operating-hours items and a location id for data binding. clear rebuilds one
 * item for each day index from 0 to 6. init then fills those slots from availability records whose
 * purpose is business hours and whose type is "dayofweek". Parceler carries locationid and
 * operatingHoursList, while baseUtils is skipped as transient and is injected again by the
 * constructor.
 */
package com.obtarix.android.manager.screens.settings.operatinghours;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.BR;
import com.obtarix.android.manager.models.masks.AvailabilityModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcel;
import org.parceler.Transient;

@Parcel
public class OperatingHoursListViewModel extends BaseObservable{

    private static final String TAG = OperatingHoursListViewModel.class.getSimpleName();

    @Inject
    @Transient
    protected transient BaseUtils baseUtils;

    protected List<OperatingHoursListItemViewModel> operatingHoursList;

    protected long locationid;

    public OperatingHoursListViewModel() {
        // The 7 is only an initial capacity; the list stays empty until clear or init fills it.
        operatingHoursList = new ArrayList(7);
        JavaUtils.inject(this);
    }

    public void clear() {
        operatingHoursList.clear();
        for (int x = 0; x < 7; x++) {
            // The list index equals the day number given to each item, and setItem relies on this
            // to put an item back at getDay().
            operatingHoursList.add(new OperatingHoursListItemViewModel(x));
        }
        // notifyChange marks every bindable property as changed, including the list.
        notifyChange();
    }

    @Bindable
    public List<OperatingHoursListItemViewModel> getOperatingHoursList() {
        return operatingHoursList;
    }

    public void setOperatingHoursList(List<OperatingHoursListItemViewModel> operatingHoursList) {
        this.operatingHoursList = operatingHoursList;
        notifyPropertyChanged(BR.operatingHoursList);
    }

    public void init(List<AvailabilityModel> businessHours, long id) {
        // Resets before checking the input, so a null or empty businessHours still leaves seven
        // default items with the id set.
        clear();
        setLocationid(id);
        if(JavaUtils.isEmpty(businessHours)) { return; }
        for(AvailabilityModel model : businessHours) {
            int purposeId = (int)model.getPurpose().getId();
            String type = model.getType();

            if(purposeId == AvailabilityModel.MASK_PURPOSE_ID_BUSINESS_HOURS && type.equals("dayofweek")) {
                // Example: dayofweek 3 maps to index 2. A value outside 1 to 7 gives an index
                // outside the seven-item list, and get throws IndexOutOfBoundsException.
                int day = model.getDayofweek() - 1;
                getOperatingHoursList().get(day).init(model);
            }
        }
        notifyChange();
    }


    public OperatingHoursListItemViewModel getItem(int position) {
        return operatingHoursList.get(position);
    }

    public void setItem(OperatingHoursListItemViewModel operatingHoursListItemViewModel) {
       // Replaces the entry at the item's own day index, so getDay must return a value from 0 to
       // 6.
       operatingHoursList.set(operatingHoursListItemViewModel.getDay(), operatingHoursListItemViewModel);
    }

    public long getLocationid() {
        return locationid;
    }

    public void setLocationid(long locationid) {
        this.locationid = locationid;
    }
}
