package com.obtarix.android.manager.models.organization;

/**
 * The locale of an organization or service provider, as the server sends it.
 */
public class LocaleModel {
    private String id;
    private String displayname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDisplayname() {
        return displayname;
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }

    @Override
    public String toString() {
        return "LocaleModel{id='" + id + "', displayname='" + displayname + "'}";
    }
}
