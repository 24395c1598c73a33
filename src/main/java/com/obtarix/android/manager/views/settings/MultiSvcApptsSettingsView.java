/*
 * Shows one switch that turns multi-service appointments on or off, backed by
 * MultiSvcApptsSettingsViewLogic. On each resume the logic loads the settings, then the switch is
 * set from them and this view starts listening for changes. Each user toggle saves the new state
 * and afterwards resets the switch from the settings the logic holds.
 */
package com.obtarix.android.manager.views.settings;

import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.base.BaseViewLogic;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.viewlogic.settings.MultiSvcApptsSettingsViewLogic;

public class MultiSvcApptsSettingsView extends BaseController implements CompoundButton.OnCheckedChangeListener {

    private static final String TAG = "MultiSvcApptsSettingsView";

    @BindView(R.id.switchEnable)
    protected SwitchCompat switchEnable;

    /**
     * True only while the code itself sets the switch, so onCheckedChanged ignores that change
     * instead of saving it again.
     */
    private boolean setCheckInProgress;

    @Override
    public int getLayoutRes() {
        return R.layout.view_multi_svc_appts;
    }

    public MultiSvcApptsSettingsView(BaseViewLogic viewLogic) {
        super(viewLogic);
    }

    /**
     * The cast holds only when the view was built with a MultiSvcApptsSettingsViewLogic.
     */
    private MultiSvcApptsSettingsViewLogic viewLogic() { return (MultiSvcApptsSettingsViewLogic) viewLogic; }

    @Override
    protected void onViewResume() {
        super.onViewResume();
        add2Disp(viewLogic().init(false)
                .subscribe(response -> populateUi()));
    }

    private void populateUi() {
        internalSetChecked();
        switchEnable.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(setCheckInProgress)
            return;
        add2Disp(viewLogic().saveChange(switchEnable.isChecked())
                .subscribe(result -> internalSetChecked()));
    }

    /**
     * Reads isMultisvcenabled from the logic's current settings; raising the flag around
     * setChecked makes the resulting listener call return early.
     */
    private void internalSetChecked() {
        setCheckInProgress = true;
        switchEnable.setChecked(viewLogic().getMultiSvcApptsSettings().isMultisvcenabled());
        setCheckInProgress = false;
    }

}
