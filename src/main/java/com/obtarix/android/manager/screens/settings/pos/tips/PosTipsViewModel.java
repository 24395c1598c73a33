/*
 * Wraps the tips settings model in an observable for data binding and applies changes
 * optimistically. setEnableTips, the bound setter, changes the flag and then asks the listener to
 * save. internalSetEnableTips changes only the flag and notifies its bound property; it is used
 * for loading and rollback. revertTipsSetting inverts whatever the flag currently holds.
 */
package com.obtarix.android.manager.screens.settings.pos.tips;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.obtarix.android.base.utils.Callbacks;
import com.obtarix.android.manager.BR;
import com.obtarix.android.manager.models.pos.settings.PosSettingsTipsModel;

public class PosTipsViewModel extends BaseObservable {
    private static final String TAG = "PosTipsViewModel";

    /**
     * May be null, in which case saveChanges does nothing and changes stay local.
     */
    private Callbacks.Callback tipsChangedListener;
    private PosSettingsTipsModel posSettingsTipsModel;

    public void setTipsChangedListener(Callbacks.Callback tipsChangedListener) {
        this.tipsChangedListener = tipsChangedListener;
    }

    public PosTipsViewModel() {
        // clear has an empty body, so construction only creates a fresh model.
        clear();
        this.posSettingsTipsModel = new PosSettingsTipsModel();
    }

    public void clear() {
    }

    public PosSettingsTipsModel getPosSettingsTipsModel() {
        return posSettingsTipsModel;
    }

    public void setPosSettingsTipsModel(PosSettingsTipsModel posSettingsTipsModel) {
        this.posSettingsTipsModel = posSettingsTipsModel;
        // The whole model is replaced, so every bound property is refreshed rather than one.
        notifyChange();
    }

    @Bindable
    public boolean isEnableTips() {
        return posSettingsTipsModel.isEnabled();
    }

    public void internalSetEnableTips(boolean enableTips) {
        posSettingsTipsModel.setEnabled(enableTips);
        // BR.enableTips matches the isEnableTips getter, so only views bound to that property
        // update.
        notifyPropertyChanged(BR.enableTips);
    }

    public void setEnableTips(boolean enable) {
        // An unchanged value returns before saving, so writing the current value sends no request.
        if (enable == posSettingsTipsModel.isEnabled()) {
            return;
        }

        internalSetEnableTips(enable);
        saveChanges();
    }

    public void revertTipsSetting() {
        // Inverts rather than restoring a stored value: after a failed enable, true becomes false.
        internalSetEnableTips(!isEnableTips());
    }

    private void saveChanges() {
        if (tipsChangedListener == null) {
            return;
        }

        tipsChangedListener.done();
    }
}
