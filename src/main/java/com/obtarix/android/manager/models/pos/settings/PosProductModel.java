/*
 * Product record used in three ways: as a Room entity in the products table keyed by the id
 * column, as a Parceler type carried through its parcel wrapper, and as a network response
 * inheriting the base error and null state. getRequestModel reduces it to the fields sent in a
 * request.
 */
package com.obtarix.android.manager.models.pos.settings;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import com.obtarix.android.base.network.AbstractBaseResponse;
import com.google.common.base.MoreObjects;

import org.parceler.Parcel;

@Parcel
@Entity(tableName = "products")
public class PosProductModel extends AbstractBaseResponse {

    private static final String TAG = PosProductsModel.class.getSimpleName();


    /**
     * Stored as the id column and must be non-null for Room, so a new row needs a key before
     * insertion.
     */
    @PrimaryKey @NonNull @ColumnInfo(name = "id")
    protected String key;

    protected String name;

    protected Float amount;

    protected String barcode;

    public String altbarcode;

    protected Boolean active;

    /**
     * Excluded from the table, so products loaded from the database have a null tax until one is
     * set.
     */
    @Ignore
    protected PosTaxModel tax;

    /**
     * Defaults to false for instances built by constructors, but parceling can still set it to
     * null, which the getter covers.
     */
    protected Boolean stockcontrolenabled = false;


    public PosProductModel() {
    }


    /**
     * Copies every field. The tax is the one exception: it is rebuilt through PosTaxModel's copy
     * constructor rather than sharing the source's reference. A null source leaves all defaults.
     */
    public PosProductModel(PosProductModel other) {
        if (other == null) return;

        this.key = other.key;
        this.name = other.name;
        this.amount = other.amount;

        this.barcode = other.barcode;
        this.altbarcode = other.altbarcode;
        this.active = other.active;

        if (other.tax != null) {
            this.tax = new PosTaxModel(other.tax);
        }

        this.stockcontrolenabled = other.stockcontrolenabled;

    }

    public PosProductModel(boolean isNull) {
        this.setNull(isNull);
    }


    /**
     * Builds a fresh instance with only name, amount, barcode and the stock-control flag. The key,
     * alternate barcode, active state and tax stay unset.
     */
    public PosProductModel getRequestModel() {
        PosProductModel request = new PosProductModel();
        request.name = this.name;
        request.amount = this.amount;
        request.barcode = this.barcode;
        request.stockcontrolenabled = this.stockcontrolenabled;

        return request;
    }

    public PosProductModel(Throwable error) {
        this(true);
        this.error = error;
    }

    public static PosProductModel createWithError(Throwable error) {
        return new PosProductModel(error);
    }


    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Float getAmount() {
        return amount;
    }

    public void setAmount(Float amount) {
        this.amount = amount;
    }

    public PosTaxModel getTax() {
        return tax;
    }

    public void setTax(PosTaxModel taxes) {
        this.tax = taxes;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public Boolean getStockcontrolenabled() {
        // A null flag reads as false.
        if (this.stockcontrolenabled == null) return false;
        return stockcontrolenabled;
    }

    public void setStockcontrolenabled(Boolean stockcontrolenabled) {
        this.stockcontrolenabled = stockcontrolenabled;
    }

    /**
     * A null active state reads as true, so a product with no stored value counts as active.
     */
    public Boolean getActive() {
        if (this.active == null) return true;
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }



    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("name", name)
                .add("amount", amount)
                .add("key", key)
                .add("tax", tax)
                .add("barcode", barcode)
                .add("stockcontrolenabled", stockcontrolenabled)
                .toString();
    }

}
