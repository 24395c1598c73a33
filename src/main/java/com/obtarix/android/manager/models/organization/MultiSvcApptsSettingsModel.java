/*
 * Carries a single multisvcenabled flag on top of AbstractBaseResponse and is marked with
 * Parceler's @Parcel so its wrapper class can parcel it.
 */
package com.obtarix.android.manager.models.organization;

import com.obtarix.android.base.network.AbstractBaseResponse;
import com.google.common.base.MoreObjects;

import org.parceler.Parcel;

/**
 * Model for MultiSvcApptsSettings response
 *
 */
@Parcel
public class MultiSvcApptsSettingsModel extends AbstractBaseResponse {

    /**
     * Kept non-private because the wrapper in this package reads and writes it directly rather
     * than through the accessors.
     */
    protected boolean multisvcenabled;

    /**
     * The wrapper's read builds every instance through this no-argument constructor.
     */
    public MultiSvcApptsSettingsModel() {}

    public MultiSvcApptsSettingsModel(Throwable error) {
        super(error);
    }

    public static MultiSvcApptsSettingsModel createWithError(Throwable error) {
        return new MultiSvcApptsSettingsModel(error);
    }

    public boolean isMultisvcenabled() {
        return multisvcenabled;
    }

    public void setMultisvcenabled(boolean multisvcenabled) {
        this.multisvcenabled = multisvcenabled;
    }

    @Override
    public String toString() {
        return super.toString() +
                MoreObjects.toStringHelper(this)
                        .add("multisvcenabled", multisvcenabled)
                        .toString();
    }
}
