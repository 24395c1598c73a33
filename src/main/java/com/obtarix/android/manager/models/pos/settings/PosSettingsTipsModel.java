/*
 * Holds one boolean that switches tips on or off in the POS settings. It extends
 * AbstractBaseResponse, so a failed load can be built with createWithError instead of a normal
 * instance. Its Parcelable wrapper in this package reads and writes the field directly.
 */
package com.obtarix.android.manager.models.pos.settings;

import com.obtarix.android.base.network.AbstractBaseResponse;

import org.parceler.Parcel;

/**
 * Tips settings: { "enabled": true }. Parceled by PosSettingsTipsModel$$Parcelable, which reads
 * and writes enabled directly.
 */
@Parcel
public class PosSettingsTipsModel extends AbstractBaseResponse {

    protected boolean enabled;

    public PosSettingsTipsModel() {
    }

    public PosSettingsTipsModel(Throwable error) {
        super(error);
    }

    /**
     * Wraps the error constructor, so enabled keeps its default of false.
     */
    public static PosSettingsTipsModel createWithError(Throwable error) {
        return new PosSettingsTipsModel(error);
    }

    /**
     * Copy constructor. A null source leaves enabled false.
     */
    public PosSettingsTipsModel(PosSettingsTipsModel other) {
        if (other == null) {
            return;
        }
        this.enabled = other.enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " { enabled = " + enabled + "}";
    }
}
