/*
 * Settings screen with a single tips on/off switch that saves each change to the server right
 * away. The constructor injects dependencies. initArguments creates the view model and seeds its
 * flag from the bundle. inflateView binds this controller and the view model to the layout and
 * registers the controller as the view model's listener. Toggling the switch makes the view model
 * call done(), which posts the model through requestManager. A good response replaces the model
 * and shows a toast; a transport error or an error response flips the flag back.
 */
package com.obtarix.android.manager.screens.settings.pos.tips;

import android.os.Bundle;
import android.view.ViewGroup;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.utils.Callbacks;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.databinding.ViewSettingsPosTipsBinding;
import com.obtarix.android.manager.models.pos.settings.PosSettingsTipsModel;
import com.obtarix.android.manager.network.RequestManager;

import javax.inject.Inject;

public class PosTipsView extends BaseController implements Callbacks.Callback {
    private static final String TAG = "PosTipsView";

    @Inject
    protected RequestManager requestManager;

    private PosTipsViewModel posTipsViewModel;

    /**
     * Delegates with a null bundle, so the injection in the bundle constructor still runs.
     */
    public PosTipsView() {
        this(null);
    }

    public PosTipsView(Bundle args) {
        super(args);
        // Must run before done() can be reached, because saveTipsSettings dereferences
        // requestManager.
        JavaUtils.inject(this);
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();

        crashData.crumb(TAG, "onCreate");
    }

    @Override
    public int getLayoutRes() {
        // No layout resource id is given; this screen's view comes from the binding inflated in
        // inflateView.
        return 0;
    }

    @Override
    protected void initArguments() {
        // The view model must exist before getParamsFromBundle writes into it; reusing an existing
        // instance keeps a repeated call from discarding state.
        this.posTipsViewModel = getPosTipsViewModel();

        getParamsFromBundle();
    }

    @Override
    protected ViewGroup inflateView(ViewGroup container) {
        binding = ViewSettingsPosTipsBinding.inflate(inflater, container, false);
        ((ViewSettingsPosTipsBinding) binding).setView(this);
        // Assumes initArguments already created posTipsViewModel, so initArguments has to run
        // before inflateView.
        setViewModelBinding();

        return (ViewGroup) binding.getRoot();
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.settings_pos_title_tips);
    }

    @Override
    public void done() {
        saveTipsSettings();
    }

    private void getParamsFromBundle() {
        // A missing key reads as false, so tips start disabled; internalSetEnableTips seeds the
        // value without triggering a save.
        posTipsViewModel.internalSetEnableTips(getBundle().getBoolean("BUNDLE_PARAM_SETTINGS_TIPS"));
    }

    private PosTipsViewModel getPosTipsViewModel() {
        if (posTipsViewModel == null)
            posTipsViewModel = new PosTipsViewModel();

        return posTipsViewModel;
    }

    private void setViewModelBinding() {
        // Without this listener, setEnableTips changes only the local flag and nothing is sent.
        posTipsViewModel.setTipsChangedListener(this);
        ((ViewSettingsPosTipsBinding)binding).setViewModel(posTipsViewModel);
    }

    private void saveTipsSettings() {
        // The flag has already been changed before this request, so every failure path below must
        // undo it.
        add2Disp(requestManager.saveTipsSettings(posTipsViewModel.getPosSettingsTipsModel())
                .compose(rxHelper.<PosSettingsTipsModel>applySchedulers(true))
                .subscribe(this::processTipsSettings, new OnErrorConsumer(true) {
                    @Override
                    public void accept(Throwable throwable) {
                        // Base error handling runs first, then the change is undone, e.g. tips
                        // switched on, request fails, flag returns to off.
                        super.accept(throwable);
                        posTipsViewModel.revertTipsSetting();
                    }
                }));
    }

    private void processTipsSettings(PosSettingsTipsModel posSettingsTipsModel) {
        // A response can arrive normally yet carry an error; it is then treated like a failed
        // request and reverted.
        if(OnErrorConsumer.showIfError(posSettingsTipsModel)) {
            posTipsViewModel.revertTipsSetting();
        } else {
            // The server's copy replaces the local model, and setPosSettingsTipsModel refreshes
            // all bound properties.
            posTipsViewModel.setPosSettingsTipsModel(posSettingsTipsModel);
            displayHelper.showToast(R.string.changes_saved_successfully);
        }
    }
}
