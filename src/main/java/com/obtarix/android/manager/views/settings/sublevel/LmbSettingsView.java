/*
 * Drives a settings screen with an enable switch, four radio options for a time window and a
 * tappable discount label, delegating reads and saves to LmbSettingsViewLogic. On resume
 * populateUi copies the stored model into the widgets, and toggling the switch enables or disables
 * the radio options and the label. Tapping the label lets the view logic pick a value that returns
 * through setDiscountUi. The menu's accept item gathers the switch state, the discount kept in the
 * label's tag and the window string, and passes them to saveLmbSettings.
 */
package com.obtarix.android.manager.views.settings.sublevel;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.BindView;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.base.BaseViewLogic;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.models.organization.LmbSettingsModel;
import com.obtarix.android.manager.viewhelpers.RadioGridGroup;
import com.obtarix.android.manager.viewlogic.settings.sublevel.LmbSettingsViewLogic;
import com.jakewharton.rxbinding2.view.RxView;

/**
 * View controller for the LMB settings screen.
 */
public class LmbSettingsView extends BaseController implements CompoundButton.OnCheckedChangeListener {

    private static final String TAG = "LmbSettingsView";

    @BindView(R.id.switchEnable)
    protected Switch switchEnable;

    @BindView(R.id.rdoGroup)
    protected RadioGridGroup rdoGroup;

    @BindView(R.id.rdoOption1)
    protected AppCompatRadioButton rdoOption1;

    @BindView(R.id.rdoOption2)
    protected AppCompatRadioButton rdoOption2;

    @BindView(R.id.rdoOption3)
    protected AppCompatRadioButton rdoOption3;

    @BindView(R.id.rdoOption4)
    protected AppCompatRadioButton rdoOption4;

    @BindView(R.id.txtDiscount)
    protected TextView txtDiscount;

    public LmbSettingsView(BaseViewLogic viewLogic) {
        super(viewLogic);
    }

    /**
     * Get a reference to the view logic in a class of type LmbSettingsViewLogic.
     *
     * @return LmbSettingsViewLogic instance reference.
     */
    private LmbSettingsViewLogic viewLogic() {
        // Unchecked cast, so a controller built with another view logic type fails here with a
        // ClassCastException.
        return (LmbSettingsViewLogic) viewLogic;
    }

    /**
     * Bind view elements to the data holder or any other action triggers.
     */
    @Override
    protected void bindViewsToIntents() {

        // The switch state drives showEnabled through onCheckedChanged.
        switchEnable.setOnCheckedChangeListener(this);

        // Each tap on the discount label starts onDiscountClick.
        add2Disp(
                RxView.clicks(txtDiscount)
                        .subscribe(o -> onDiscountClick())
        );
    }

    /**
     * Called when this view controller's view is attached to a window.
     */
    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        // Controls start disabled; populateUi on resume then sets the switch, and only a change to
        // checked fires onCheckedChanged and enables them.
        showEnabled(false);
    }

    @Override
    protected void onViewResume() {
        super.onViewResume();
        populateUi();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_done, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the accept item from menu_done is handled; returning false leaves other items to
        // other handlers.
        if (item.getItemId() == R.id.action_accept) {
            onDoneClick();
            return true;
        }

        return false;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        showEnabled(isChecked);
    }

    private void onDiscountClick() {
        // The view logic gets setDiscountUi as its callback, so a chosen discount updates both the
        // label text and its tag.
        viewLogic().onDiscountClick(
                this::setDiscountUi
        );
    }

    private void onDoneClick() {
        // The discount is read back from the label's tag, which setDiscountUi fills with a boxed
        // int, so the Integer cast holds; the window is null when rdoOption1 is checked.
        viewLogic().saveLmbSettings(
                switchEnable.isChecked(),
                (Integer) txtDiscount.getTag(),
                getWindowFromRdo()
        );
    }

    private void showEnabled(boolean enableElements) {

        // Every child of the radio group is toggled, which covers all four options whatever their
        // position.
        for (int i=0; i<rdoGroup.getChildCount(); i++) {
            rdoGroup.getChildAt(i).setEnabled(enableElements);
        }

        txtDiscount.setEnabled(enableElements);
    }

    private void populateUi() {
        LmbSettingsModel lmbSettings = viewLogic().getLmbSettings();

        switchEnable.setChecked(
                lmbSettings.isEnabled()
        );

        // A null or unrecognised window falls back to rdoOption1.
        rdoGroup.check(
                getRdoFromWindow(lmbSettings.getWindow()).getId()
        );

        setDiscountUi(lmbSettings.getDiscount());
    }

    private void setDiscountUi(int discount) {
        // For example 15 shows as "15%"; the raw number goes into the tag so saving need not parse
        // the text.
        txtDiscount.setText(discount + "%");

        txtDiscount.setTag(
                discount
        );
    }

    private AppCompatRadioButton getRdoFromWindow(String window) {

        // Matching ignores case, so "pt48h" selects rdoOption3; null or any other value selects
        // rdoOption1.
        if (window != null) {
            if (window.equalsIgnoreCase("PT24H")) {
                return rdoOption2;
            } else if (window.equalsIgnoreCase("PT48H")) {
                return rdoOption3;
            } else if (window.equalsIgnoreCase("PT72H")) {
                return rdoOption4;
            }
        }

        return rdoOption1;
    }

    private String getWindowFromRdo() {

        // Inverse of getRdoFromWindow: rdoOption1, or no checked button, gives null, and
        // getRdoFromWindow maps null back to rdoOption1, so a load and save round trip keeps the
        // choice.
        int rdoId = rdoGroup.getCheckedRadioButtonId();

        if (rdoId == rdoOption2.getId()) {
            return "PT24H";
        } else if (rdoId == rdoOption3.getId()) {
            return "PT48H";
        } else if (rdoId == rdoOption4.getId()) {
            return "PT72H";
        }

        return null;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_lmb_settings;
    }

    @Override
    public boolean hasOptionsMenu() {
        return true;
    }

}
