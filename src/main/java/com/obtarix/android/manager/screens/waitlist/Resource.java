/*
 * Plain data holder for a waitlist resource, made parcelable through Parceler.
 */
package com.obtarix.android.manager.screens.waitlist;

import org.parceler.Parcel;

@Parcel
class Resource {
    protected String name;

    protected String phonenumber;

    protected long   id;

    protected int    order;
}
