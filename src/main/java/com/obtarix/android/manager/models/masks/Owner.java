package com.obtarix.android.manager.models.masks;

import org.parceler.Parcel;

/**
 * Who an availability entry belongs to: its id and type (a location or a staff resource).
 */
@Parcel
public class Owner {

    protected long id;
    protected String type;

    public Owner() {
    }

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return ", owner={" + "id=" + id + ", " + "type=" + type + "}";
    }
}
