/*
 * Carries a timezone's description: whether DST is in effect and whether the zone has DST, UTC and
 * DST offsets, a display name, an id and an iscurrently flag. It implements Parcelable by hand.
 * writeToParcel and the Parcel constructor move the seven fields in one fixed order, and CREATOR
 * routes unparcelling through that constructor.
 */
package com.obtarix.android.manager.models.organization;

import android.os.Parcel;
import android.os.Parcelable;

public class TimezoneModel implements Parcelable {
    private boolean indst;

    private long offsetutc;

    private long dstoffset;

    private boolean hasdst;

    private String displayname;

    private String id;

    private boolean iscurrently;

    /**
     * Declaring the Parcel constructor removes the implicit no-argument one, so this explicit
     * constructor keeps plain construction available.
     */
    public TimezoneModel() {
    }

    public boolean isIndst() {
        return indst;
    }

    public void setIndst(boolean indst) {
        this.indst = indst;
    }

    public long getOffsetutc() {
        return offsetutc;
    }

    public void setOffsetutc(long offsetutc) {
        this.offsetutc = offsetutc;
    }

    public long getDstoffset() {
        return dstoffset;
    }

    public void setDstoffset(long dstoffset) {
        this.dstoffset = dstoffset;
    }

    public boolean isHasdst() {
        return hasdst;
    }

    public void setHasdst(boolean hasdst) {
        this.hasdst = hasdst;
    }

    public String getDisplayname() {
        return displayname;
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean iscurrently() {
        return iscurrently;
    }

    public void setIscurrently(boolean iscurrently) {
        this.iscurrently = iscurrently;
    }


    @Override
    public String toString() {
        return "TimezoneModel{" +
                "indst=" + indst +
                ", offsetutc=" + offsetutc +
                ", dstoffset=" + dstoffset +
                ", hasdst=" + hasdst +
                ", displayname=\'" + displayname + '\'' +
                ", id=\'" + id + '\'' +
                ", iscurrently=" + iscurrently +
                '}';
    }

    /**
     * Reads in the same order writeToParcel writes: byte, long, long, byte, string, string, byte.
     * A change to either side must be made to the other, or values shift into the wrong fields.
     */
    protected TimezoneModel(Parcel in) {
        // Any nonzero byte reads as true. writeToParcel writes only 1 or 0.
        indst = in.readByte() != 0;
        offsetutc = in.readLong();
        dstoffset = in.readLong();
        hasdst = in.readByte() != 0;
        displayname = in.readString();
        id = in.readString();
        iscurrently = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (indst ? 1 : 0));
        dest.writeLong(offsetutc);
        dest.writeLong(dstoffset);
        dest.writeByte((byte) (hasdst ? 1 : 0));
        // writeString accepts null, so an unset displayname or id comes back as null after
        // unparcelling.
        dest.writeString(displayname);
        dest.writeString(id);
        dest.writeByte((byte) (iscurrently ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild instances. newArray serves creation of
     * typed arrays of this class.
     */
    public static final Creator<TimezoneModel> CREATOR = new Creator<TimezoneModel>() {
        @Override
        public TimezoneModel createFromParcel(Parcel in) {
            return new TimezoneModel(in);
        }

        @Override
        public TimezoneModel[] newArray(int size) {
            return new TimezoneModel[size];
        }
    };
}
