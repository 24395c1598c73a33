/*
 * Holds one version entry with the same six string fields as ApiVersionResponseModel: name,
 * minimum supported version and build, latest version and build, and store app id. Unlike that
 * class it extends AbstractBaseResponse and keeps its fields private, so it also carries the base
 * response state; VersionsModel holds a list of these entries.
 */
package com.obtarix.android.manager.models.misc;

import com.obtarix.android.base.network.AbstractBaseResponse;

public class VersionModel extends AbstractBaseResponse {

    private String name;
    /**
     * Kept as text with no parsing, so any comparison with the running app's version is left to
     * the caller.
     */
    private String minsupportedversion;
    private String minsupportedbuild;
    private String latestversion;
    private String latestbuild;
    /**
     * Set only through setStoreappid; no constructor fills any field, so each one starts as null.
     */
    private String storeappid;


    /**
     * Getter / Setter
     * --------------------------------------------------------------------------------------------
     */
    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public String getMinsupportedversion() {
        return minsupportedversion;
    }

    public void setMinsupportedversion(final String minsupportedversion) {
        this.minsupportedversion = minsupportedversion;
    }

    public String getMinsupportedbuild() {
        return minsupportedbuild;
    }

    public void setMinsupportedbuild(final String minsupportedbuild) {
        this.minsupportedbuild = minsupportedbuild;
    }

    public String getStoreappid() {
        return storeappid;
    }

    public void setStoreappid(final String storeappid) {
        this.storeappid = storeappid;
    }

    public String getLatestversion() {
        return latestversion;
    }

    public void setLatestversion(final String latestversion) {
        this.latestversion = latestversion;
    }

    public String getLatestbuild() {
        return latestbuild;
    }

    public void setLatestbuild(final String latestbuild) {
        this.latestbuild = latestbuild;
    }
}
