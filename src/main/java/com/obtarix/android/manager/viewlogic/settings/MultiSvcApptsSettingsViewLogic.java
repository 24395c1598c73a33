/*
 * Loads and saves the multi-service appointments setting through RequestManager. init fetches the
 * settings and can then open MultiSvcApptsSettingsView. saveChange posts a new model carrying only
 * the enabled flag. Both replies go through processResponse, which caches a good reply in
 * multiSvcApptsSettings and emits false for an error reply. The view reads the cached model with
 * getMultiSvcApptsSettings.
 */
package com.obtarix.android.manager.viewlogic.settings;

import com.obtarix.android.base.base.BaseViewLogic;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.models.organization.MultiSvcApptsSettingsModel;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.views.settings.MultiSvcApptsSettingsView;

import io.reactivex.Single;

import javax.inject.Inject;

public class MultiSvcApptsSettingsViewLogic extends BaseViewLogic {
    private static final String TAG = "MultiSvcApptsSettingsViewLogic";

    @Inject
    protected RequestManager requestManager;

    /**
     * Null until a fetch or save succeeds. An error reply leaves the previously cached value in
     * place.
     */
    private MultiSvcApptsSettingsModel multiSvcApptsSettings;

    @Override
    public String getTitle() {
        return appHelper.getAppContext().getString(R.string.settings_multi_svc_appts);
    }

    @Override
    public Single<Boolean> createView() {
        // Loads the data first and then navigates. init(false) reloads the cache without opening
        // the view.
        return init(true);
    }

    public Single<Boolean> init(boolean createView) {
        return requestManager.getMultiSvcApptsSettings()
                .compose(rxHelper.applySchedulers(true))
                .flatMap(this::processResponse)
                .flatMap(result -> {
                    // Checked after processResponse whatever its result, so on an error reply the
                    // view still opens with the model cached before.
                    if(createView) {
                        goForward(MultiSvcApptsSettingsView.class, this);
                    }

                    return Single.just(result);
                });
    }

    public MultiSvcApptsSettingsModel getMultiSvcApptsSettings() {
        return multiSvcApptsSettings;
    }


    public Single<Boolean> saveChange(boolean msvcEnabled) {
        // Only the enabled flag is set. Every other field keeps the new model's defaults when
        // sent.
        MultiSvcApptsSettingsModel multiSvcApptsSettingsModel = new MultiSvcApptsSettingsModel();
        multiSvcApptsSettingsModel.setMultisvcenabled(msvcEnabled);

        return requestManager.saveMultiSvcApptsSettings(multiSvcApptsSettingsModel)
                .compose(rxHelper.applySchedulers(true))
                .flatMap(this::processResponse)
                .flatMap(result -> {
                    // The toast appears only when the reply was not an error. On success the cache
                    // now holds the server's reply to the save.
                    if (result) {
                        displayHelper.showToast("Changes done successfully!");
                    }

                    return Single.just(result);
                });
    }

    private Single<Boolean> processResponse(MultiSvcApptsSettingsModel multiSvcApptsSettings) {
        // When showIfError reports an error, false is emitted and the cache is not touched.
        if (OnErrorConsumer.showIfError(multiSvcApptsSettings)) {
            return Single.just(false);
        }

        this.multiSvcApptsSettings = multiSvcApptsSettings;
        return Single.just(true);
    }
}
