package com.obtarix.android.manager.models.misc;

import com.obtarix.android.base.network.AbstractBaseResponse;

import java.util.List;

public class VersionsModel extends AbstractBaseResponse {

    private List<VersionModel> versionModels;

    /**
     * Basic Constructor
     *
     * @param isNull True if Error
     */
    public VersionsModel(final boolean isNull) {
        // isNull marks the response as an error or empty result. The version list stays null.
        this.setNull(isNull);
    }

    /**
     * Constructor for errors
     *
     * @param error Throwable
     */
    public VersionsModel(final Throwable error) {
        // The response is marked null before the error is stored, so an error result is always
        // flagged as null.
        this(true);
        this.error = error;
    }

    /**
     * Constructor
     *
     * @param versionModels List of VersionModel
     */
    public VersionsModel(final List<VersionModel> versionModels) {
        // The list is stored as given, not copied, so later changes to it show through here.
        this.versionModels = versionModels;
    }

    /**
     * Create empty object with error
     *
     * @param error Throwable
     * @return VersionsModel holding the error
     */
    public static VersionsModel createWithError(final Throwable error) {
        return  new VersionsModel(error);
    }

    /**
     * Getter / Setter
     * --------------------------------------------------------------------------------------------
     */
    public List<VersionModel> getVersionModels() {
        return versionModels;
    }

    public void setVersionModels(final List<VersionModel> versionModels) {
        this.versionModels = versionModels;
    }
}
