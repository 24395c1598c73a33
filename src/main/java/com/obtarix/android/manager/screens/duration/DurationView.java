/*
 * Drives a screen for editing an appointment's duration, either as one period or split into a
 * first part, an available gap and a second part. The generated ViewDurationBinding receives this
 * controller as click and check listener and the view model as its data source. A button click
 * opens a DurationPicker seeded with the field's current Period. The picker's result goes through
 * a PeriodSetter into the view model, whose change notifications refresh the bound views. The
 * accept menu item validates and returns the edited data to the previous screen in a Bundle, while
 * the back button returns only a marker naming this screen.
 */
package com.obtarix.android.manager.screens.duration;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.flow.GoBackResult;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.databinding.ViewDurationBinding;
import com.obtarix.android.manager.viewhelpers.DurationPicker;

import org.joda.time.Period;

public class DurationView extends BaseController implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private static final String TAG = DurationView.class.getSimpleName();

    /**
     * Created by initArguments from the screen's argument Bundle and shared by the layout binding,
     * the click handlers and saveDurationData.
     */
    private DurationViewModel durationViewModel;

    public DurationView() {
        this(null);
    }

    public DurationView(Bundle args) {
        super(args);
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        crashData.crumb(TAG, "onCreate");
    }


    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    protected ViewGroup inflateView(ViewGroup container) {
        // The layout comes from the binding class rather than from getLayoutRes; passing false
        // leaves attaching the root to the container to the caller. The view model bound here is
        // whatever initArguments stored, so if it had not run yet the layout would get null.
        binding = ViewDurationBinding.inflate(inflater, container, false);
        ((ViewDurationBinding) binding).setView(this);
        ((ViewDurationBinding) binding).setViewModel(durationViewModel);
        return (ViewGroup) binding.getRoot();
    }

    @Override
    protected void initArguments() {
        durationViewModel = new DurationViewModel(getBundle());
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.title_appointment_type);
    }

    public void setSplit(boolean split) {
        durationViewModel.setSplit(split);
    }

    @Override
    public void onClick(View view) {
        // Each button edits one field: btnStart and btnDuration both edit the main duration. The
        // lambda writes the picked Period back through a view model setter, which fires the
        // notifications that refresh the bound text.
        switch (view.getId()) {
            case R.id.btnStart:
                showDurationPicker(durationViewModel.getDurationInPeriod(), false, period -> durationViewModel.setDurationInPeriod(period));
                break;
            case R.id.btnDuration:
                showDurationPicker(durationViewModel.getDurationInPeriod(), false, period -> durationViewModel.setDurationInPeriod(period));
                break;
            case R.id.btnAvailable:
                showDurationPicker(durationViewModel.getAvailabledurationInPeriod(), false, period -> durationViewModel.setAvailabledurationInPeriod(period));
                break;
            case R.id.btnSecondDuration:
                showDurationPicker(durationViewModel.getSeconddurationInPeriod(), false, period -> durationViewModel.setSeconddurationInPeriod(period));
                break;
        }
    }

    private void showDurationPicker(final Period duration, boolean showZerodurations, final PeriodSetter periodSetter) {
        showDurationPicker(getContext(), null, duration, showZerodurations, periodSetter);
    }

    /**
     * Public static overload that opens the same picker from any Context, with no instance of this
     * screen and no TextView to update.
     */
    public static void showDurationPicker(Context context, final Period duration, boolean showZerodurations, final PeriodSetter periodSetter) {
        showDurationPicker(context, null, duration, showZerodurations, periodSetter);
    }

    /**
     * The picker reads its starting value through getPeriod and reports the choice through done.
     * done stores the value with the setter first, then shows it as text only when a TextView was
     * passed.
     */
    private static void showDurationPicker(Context context, final TextView tv, final Period duration, boolean showZerodurations, final PeriodSetter periodSetter) {
        new DurationPicker(context, showZerodurations, new DurationPicker.DurationPickerCb() {
            @Override
            public Period getPeriod() {
                return duration;
            }

            @Override
            public void done(Period period) {
                periodSetter.set(period);
                if (tv != null)
                    tv.setText(JavaUtils.getPeriodInString(period));
            }
        }).show();
    }

    /**
     * Callback that receives the Period the user confirmed in the picker.
     */
    public interface PeriodSetter {
        void set(Period period);
    }

    @Override
    public GoBackResult onBackPressed() {
        // The result carries only the screen-name marker, not the view model's data, so edits made
        // before pressing back are not returned.
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_PARAM_RETURN_FROM_SCREEN", this.getClass().getSimpleName());
        return new GoBackResult(false, bundle);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // A radio group fires one callback for the button losing its check and one for the button
        // gaining it, so only the checked one is handled. Split becomes true only when that button
        // is rdioSplitAppt; any other checked button sets it false.
        if (isChecked) {
            durationViewModel.setSplit(compoundButton.getId() == R.id.rdioSplitAppt);
        }
    }


    private void consolidatePeriods() {
        Period consolidated = durationViewModel.getDurationInPeriod()
                .plus(durationViewModel.getAvailabledurationInPeriod())
                .plus(durationViewModel.getSeconddurationInPeriod()).normalizedStandard();
        if (consolidated.getHours() > 8 && consolidated.getMinutes() > 0) return;
        durationViewModel.setDurationInPeriod(consolidated);
    }

    public void saveDurationData() {
        // In split mode all three parts must be non-empty; otherwise a dialog is shown and the
        // screen stays open. Outside split mode the available and second parts are cleared to
        // null, so only the main duration is returned.
        if (durationViewModel.isSplit()) {
            if (JavaUtils.isEmpty(durationViewModel.getDurationInPeriod()) ||
                    JavaUtils.isEmpty(durationViewModel.getAvailabledurationInPeriod()) ||
                    JavaUtils.isEmpty(durationViewModel.getSeconddurationInPeriod())) {
                displayHelper.displayDialog(this, R.string.split_appointment, R.string.split_empty_msg, null, false);
                return;
            }
        } else {
            durationViewModel.setAvailabledurationInPeriod(null);
            durationViewModel.setSeconddurationInPeriod(null);
        }
        // The result bundle holds the same screen marker as onBackPressed plus whatever form of
        // duration data the view model was built from.
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_PARAM_RETURN_FROM_SCREEN", this.getClass().getSimpleName());
        durationViewModel.saveToBundle(bundle);
        goBack(bundle);
    }

    @Override
    public boolean hasOptionsMenu() {
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_done, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only action_accept is consumed; returning false for any other item lets other handlers
        // process it.
        switch (item.getItemId()) {
            case R.id.action_accept:
                saveDurationData();
                return true;
        }
        return false;
    }
}
