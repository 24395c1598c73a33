/*
 * Describes one staff member: its ids, a linked PersonModel, email and SMS contact values, and
 * whether each channel is notified. @Parcel makes Parceler supply StaffModel$$Parcelable, which
 * calls the no-argument constructor and reads and writes these protected fields directly. For that
 * reason the fields stay non-private and the implicit constructor must remain.
 */
package com.obtarix.android.manager.models.organization;

import com.obtarix.android.base.network.AbstractBaseResponse;
import com.obtarix.android.manager.models.user.PersonModel;

import org.parceler.Parcel;

@Parcel
public class StaffModel extends AbstractBaseResponse {
    protected long id;
    protected long resourceid;

    /**
     * person starts as an empty PersonModel, so getPerson returns non-null on a new object, but
     * setPerson(null) can still clear it.
     */
    protected PersonModel person = new PersonModel();
    protected String email;
    protected String sms;

    /**
     * Both notify flags default to false until set or read from a parcel.
     */
    protected boolean notifyemail;
    protected boolean notifysms;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getResourceid() {
        return resourceid;
    }

    public void setResourceid(long resourceid) {
        this.resourceid = resourceid;
    }

    public PersonModel getPerson() {
        return person;
    }

    public void setPerson(PersonModel person) {
        this.person = person;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSms() {
        return sms;
    }

    public void setSms(String sms) {
        this.sms = sms;
    }

    public boolean isNotifyemail() {
        return notifyemail;
    }

    public void setNotifyemail(boolean notifyemail) {
        this.notifyemail = notifyemail;
    }

    public boolean isNotifysms() {
        return notifysms;
    }

    public void setNotifysms(boolean notifysms) {
        this.notifysms = notifysms;
    }

    @Override
    public String toString() {
        // person is appended through its own toString, and a null person prints as "null".
        return "LoginUserModel{" +
                " id=" + id +
                ", resourceid=\'" + resourceid + '\'' +
                ", email=\'" + email + '\'' +
                ", sms=\'" + sms + '\'' +
                ", notifyemail=\'" + notifyemail + '\'' +
                ", notifysms=\'" + notifysms + '\'' +
                ", person=\'" + person +
                '}';
    }
}
