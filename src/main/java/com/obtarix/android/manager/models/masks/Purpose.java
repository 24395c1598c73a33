package com.obtarix.android.manager.models.masks;

import org.parceler.Parcel;

/**
 * What an availability entry is for (business hours, closed, away, online, offline...), by id.
 */
@Parcel
public class Purpose {

    protected long id;

    public Purpose() {
    }

    public long getId() {
        return id;
    }

    @Override
    public String toString() {
        return ", purpose={" + "id=" + id + "}";
    }
}
