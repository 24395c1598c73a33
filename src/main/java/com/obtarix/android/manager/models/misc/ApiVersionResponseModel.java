/*
 * Holds version data as plain strings: an app name, the minimum supported version and build, a
 * store app id, and the latest version and build. It has no base class and no validation; each
 * field is protected and reached through a public getter and setter, so versions are never parsed
 * or compared here.
 */
package com.obtarix.android.manager.models.misc;

public class ApiVersionResponseModel {

    protected String name;
    /**
     * Kept as text, so any numeric or ordered comparison of versions and builds is up to the
     * caller.
     */
    protected String minsupportedversion;
    protected String minsupportedbuild;
    protected String storeappid;
    protected String latestversion;
    protected String latestbuild;

    // Getter / Setter
    // --------------------------------------------------------------------------------------------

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

    public void setLatestversion(String latestversion) {
        this.latestversion = latestversion;
    }

    public String getLatestbuild() {
        return latestbuild;
    }

    public void setLatestbuild(String latestbuild) {
        this.latestbuild = latestbuild;
    }
}
