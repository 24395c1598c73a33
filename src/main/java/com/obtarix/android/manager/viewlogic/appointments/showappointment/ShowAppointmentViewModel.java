/*
 * Bindable state for the appointment screen: the customer's no-show count with its banner text,
 * plus the text and enabled flag of a button. Each setter stores its value and then notifies data
 * binding of the matching property, so the bound views refresh.
 */
package com.obtarix.android.manager.viewlogic.appointments.showappointment;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.BR;
import com.obtarix.android.manager.R;

import javax.inject.Inject;

import org.parceler.Transient;

@SuppressWarnings("WeakerAccess")
public class ShowAppointmentViewModel extends BaseObservable {

    private static final String TAG = ShowAppointmentViewModel.class.getSimpleName();
    /**
     * Provides the string resources used for the banner text.
     */
    @Inject @Transient protected transient AppHelper appHelper;


    private int noShowCount;
    private boolean buttonEnabled;
    private String buttonText;

    ShowAppointmentViewModel() {
            JavaUtils.inject(this);
    }

    @Bindable
    public int getNoShowCount() {
        return noShowCount;
    }

    public void setNoShowCount(int noShowCount) {
        this.noShowCount = noShowCount;
        // Data binding ids of noShowCount and noShowCountText.
        notifyPropertyChanged(BR.noShowCount);
        // The banner text is derived from the count, so it must be refreshed too, or the view
        // would keep the old number.
        notifyPropertyChanged(BR.noShowCountText);
    }

    @Bindable
    public String getNoShowCountText() {

        // Formats the no_show_banner resource with the current count, for example a count of 3.
        return appHelper.getString(R.string.no_show_banner, noShowCount);
    }

    @Bindable
    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
        // Data binding id of buttonText.
        notifyPropertyChanged(BR.buttonText);
    }

    @Bindable
    public boolean isButtonEnabled() {
        return buttonEnabled;
    }

    public void setButtonEnabled(boolean buttonEnabled) {
        this.buttonEnabled = buttonEnabled;
        // Data binding id of buttonEnabled.
        notifyPropertyChanged(BR.buttonEnabled);
    }
}
