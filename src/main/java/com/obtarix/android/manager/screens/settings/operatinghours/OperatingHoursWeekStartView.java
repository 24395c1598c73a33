/*
 * Offers a two-way choice of the first day of the week and saves the chosen day. inflateView binds
 * this controller as the layout's view variable, which gives the layout access to
 * onCheckedChanged. It also binds a lazily created view model that supplies the option labels and
 * which option starts checked. The first radio button stores Calendar.SATURDAY and the second
 * stores Calendar.SUNDAY through the inherited baseUtils.
 */
package com.obtarix.android.manager.screens.settings.operatinghours;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.databinding.ViewSettingsOperatingHoursWeekStartViewBinding;

import java.util.Calendar;

public class OperatingHoursWeekStartView extends BaseController {

    private static final String TAG = OperatingHoursWeekStartView.class.getSimpleName();
    private OperatingHoursWeekStartViewModel operatingHoursWeekStartViewModel;

    public OperatingHoursWeekStartView() {
        this(null);
    }

    /**
     * Unlike the list screen, this constructor does no injection of its own; baseUtils comes from
     * the base class.
     */
    public OperatingHoursWeekStartView(Bundle bundle) { super(bundle); }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        crashData.crumb(TAG, "onCreate");
    }

    @Override
    protected void initArguments() {
        operatingHoursWeekStartViewModel = getOperatingHoursWeekStartViewModel();
    }

    @Override
    protected ViewGroup inflateView(ViewGroup container) {
        binding = ViewSettingsOperatingHoursWeekStartViewBinding.inflate(inflater, container, false);
        ((ViewSettingsOperatingHoursWeekStartViewBinding)binding).setView(this);
        ((ViewSettingsOperatingHoursWeekStartViewBinding)binding).setViewModel(operatingHoursWeekStartViewModel);
        return (ViewGroup) binding.getRoot();
    }

    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    public String getTitle() {
        Resources resources = getResources();
        return resources.getString(R.string.settings_oper_hours_weekstart_title);
    }

    public OperatingHoursWeekStartViewModel getOperatingHoursWeekStartViewModel() {
        // Created once; later calls return the same instance.
        if(operatingHoursWeekStartViewModel == null) {
            operatingHoursWeekStartViewModel = new OperatingHoursWeekStartViewModel();
        }
        return operatingHoursWeekStartViewModel;
    }

    public void onCheckedChanged(CompoundButton radioBtn, boolean isChecked) {
        // Ignoring unchecked events means only the button that becomes checked writes a value, so
        // each selection is saved once.
        if(!isChecked) { return; }
        if(radioBtn.getId() == R.id.radioStartOfWeekOne) {
            baseUtils.setStartOfWeek(Calendar.SATURDAY);
        } else if(radioBtn.getId() == R.id.radioStartOfWeekTwo) {
            baseUtils.setStartOfWeek(Calendar.SUNDAY);
        }
    }
}
