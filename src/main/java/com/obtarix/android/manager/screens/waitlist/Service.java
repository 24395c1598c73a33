/*
 * Plain data holder for a waitlist service, made parcelable through Parceler.
 */
package com.obtarix.android.manager.screens.waitlist;

import org.parceler.Parcel;

@Parcel
class Service {
    protected String name;

    protected long   id;

    protected String price;

    protected int    order;
}
