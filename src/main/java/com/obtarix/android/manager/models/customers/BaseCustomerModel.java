/*
 * Customer record that adds id, fullname, an alphabet index letter, a deleted flag, appusage and a
 * noshow count on top of CustomerBaseDetailsModel. It can cross a Parcel two ways: its own CREATOR
 * and writeToParcel carry only these six fields, while the Parceler wrapper also carries the
 * inherited fields. postProcess derives alphabet from lastname or firstname and sets fullname
 * through JavaUtils.getConcatenatedName. equals and hashCode cover the same six fields plus
 * whatever the superclass compares.
 */
package com.obtarix.android.manager.models.customers;

import androidx.room.PrimaryKey;
import android.os.Parcelable;

import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.models.bookings.CustomerBaseDetailsModel;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

import org.parceler.Parcel;
import org.parceler.Transient;

@Parcel
public class BaseCustomerModel extends CustomerBaseDetailsModel implements Parcelable {

    /**
     * Works together with writeToParcel and the protected Parcel constructor; all three must keep
     * the order id, fullname, appusage, noshow, alphabet, deleted.
     */
    public static final Creator<BaseCustomerModel> CREATOR = new Creator<BaseCustomerModel>() {
        @Override
        public BaseCustomerModel createFromParcel(android.os.Parcel in) {
            return new BaseCustomerModel(in);
        }

        @Override
        public BaseCustomerModel[] newArray(int size) {
            return new BaseCustomerModel[size];
        }
    };
    /**
     * Marked as the Room primary key.
     */
    @PrimaryKey
    protected long id;
    protected String fullname;
    /**
     * "#" is also what postProcess falls back to when neither name is set.
     */
    protected String alphabet = "#";
    protected boolean deleted = false;

    protected String appusage;
    protected int noshow;

    /**
     * Skipped by Parceler and by Java serialization, left out of equals and hashCode, and not
     * copied by the copy constructor.
     */
    @Transient
    protected transient String emailOrPhone;

    public BaseCustomerModel() { }

    /**
     * Inherited fields keep whatever the no-argument superclass constructor gives them. deleted
     * arrives as a byte, where any non-zero value means true.
     */
    protected BaseCustomerModel(android.os.Parcel in) {
        super();
        id = in.readLong();
        fullname = in.readString();
        appusage = in.readString();
        noshow = in.readInt();
        alphabet = in.readString();
        deleted = in.readByte() != 0;
    }


    public BaseCustomerModel(BaseCustomerModel customerDetailsModel) {
        super(customerDetailsModel);

        // With a null argument only the superclass constructor sees it, and these fields keep
        // their defaults, such as alphabet "#".
        if (customerDetailsModel != null) {
            this.id = customerDetailsModel.getId();
            this.fullname = customerDetailsModel.getFullname();
            this.appusage = customerDetailsModel.getAppusage();
            this.noshow = customerDetailsModel.getNoshow();
            this.alphabet = customerDetailsModel.getAlphabet();
            this.deleted = customerDetailsModel.isDeleted();
        }

    }

    public BaseCustomerModel(Throwable t) {
        super(t);
    }

    public BaseCustomerModel(boolean isNull) {
        super(isNull);
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.fullname);
        dest.writeString(this.appusage);
        dest.writeInt(this.noshow);
        dest.writeString(this.alphabet);
        dest.writeByte((byte) (this.deleted ? 1 : 0));
    }

    public static BaseCustomerModel createWithError(Throwable t) {
        return new BaseCustomerModel(t);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getAlphabet() {
        return alphabet;
    }

    public void setAlphabet(String alphabet) {
        this.alphabet = alphabet;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAppusage() {
        return appusage;
    }

    public void setAppusage(String appusage) {
        this.appusage = appusage;
    }

    public int getNoshow() {
        return noshow;
    }

    public void setNoshow(int noshow) {
        this.noshow = noshow;
    }

    public String getEmailOrPhone() {
        return emailOrPhone;
    }

    public void setEmailOrPhone(String emailOrPhone) {
        this.emailOrPhone = emailOrPhone;
    }

    /**
     * Picks the index letter from the upper-cased lastname, else firstname, else "#". For example,
     * lastname "smith" gives "S" even when a firstname is also set.
     */
    public void postProcess() {

        boolean isLastNameSet = JavaUtils.isNotEmpty(lastname);
        boolean isFirstNameSet = JavaUtils.isNotEmpty(firstname);
        if (isLastNameSet) {
            setAlphabet(lastname.toUpperCase().substring(0, 1));
        } else if (isFirstNameSet) {
            setAlphabet(firstname.toUpperCase().substring(0, 1));
        } else {
            setAlphabet("#");
        }
        fullname = JavaUtils.getConcatenatedName(firstname, lastname);
    }

    @Override
    public boolean equals(Object object) {

        // Requires the superclass fields to match before comparing this class's own fields;
        // emailOrPhone is ignored.
        if (!(object instanceof BaseCustomerModel) || !super.equals(object)) {
            return false;
        }
        BaseCustomerModel other = (BaseCustomerModel) object;
        return id == other.id && noshow == other.noshow && deleted == other.deleted
                && Objects.equal(fullname, other.fullname)
                && Objects.equal(appusage, other.appusage)
                && Objects.equal(alphabet, other.alphabet);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Folds the 64-bit id into 32 bits by XOR of its halves, so id 1 and id 4294967296 both
        // contribute 1.
        result = 31 * result + (int) (id ^ (id >>> 32));
        result = 31 * result + (fullname != null ? fullname.hashCode() : 0);
        result = 31 * result + (appusage != null ? appusage.hashCode() : 0);
        result = 31 * result + noshow;
        result = 31 * result + (alphabet != null ? alphabet.hashCode() : 0);
        result = 31 * result + (deleted ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {

        // Prints this class's fields, including emailOrPhone, then appends the superclass's own
        // string.
        return MoreObjects.toStringHelper(this)
                .add("id", id)
                .add("fullname", fullname)
                .add("appusage", appusage)
                .add("noshow", noshow)
                .add("alphabet", alphabet)
                .add("deleted", deleted)
                .add("emailOrPhone", emailOrPhone)
                .toString() + super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
