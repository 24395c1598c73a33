package com.obtarix.android.manager.models.pos.settings;

import com.obtarix.android.base.network.AbstractBaseResponse;

import org.parceler.Parcel;

/**
 * Common part of the POS items priced by an amount (taxes, discounts): amount, amounttype, name,
 * description, active and key. The subclasses' $$Parcelable wrappers read and write these
 * protected fields directly.
 */
@Parcel
public class PosItemBaseModel extends AbstractBaseResponse {

    protected Float amount;
    protected String amounttype;
    protected String name;
    protected String description;
    protected Boolean active;
    protected String key;

    public PosItemBaseModel() {
    }

    /**
     * Copy constructor. A null source leaves every field null.
     */
    public PosItemBaseModel(PosItemBaseModel other) {
        if (other == null) {
            return;
        }
        this.amount = other.amount;
        this.amounttype = other.amounttype;
        this.name = other.name;
        this.description = other.description;
        this.active = other.active;
        this.key = other.key;
    }

    public Float getAmount() {
        return amount;
    }

    public void setAmount(Float amount) {
        this.amount = amount;
    }

    public String getAmounttype() {
        return amounttype;
    }

    public void setAmounttype(String amounttype) {
        this.amounttype = amounttype;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * A stored null reads as not active.
     */
    public boolean isActive() {
        return active != null && active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return "amount = " + amount +
                ", amounttype = " + amounttype +
                ", name = " + name +
                ", description = " + description +
                ", active = " + active +
                ", key = " + key;
    }
}
