/*
 * Holds one payment record both as a Room table row and as a Parceler-parcelable object, with a
 * nested card and transaction type. Room stores the flat fields keyed by id and skips the two
 * nested objects, while the generated wrappers parcel everything, nested objects included. isSale
 * reads the transaction type's id. equals, hashCode and toString cover the payment with its card
 * and transaction type but leave out provider and customer id.
 */
package com.obtarix.android.manager.models.payment;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import com.obtarix.android.base.network.AbstractBaseResponse;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

import org.parceler.Parcel;

@Parcel
@Entity
public class PaymentModel extends AbstractBaseResponse implements IPayment {
    public enum HistoryStatus {REFUND, REFUNDED, REQUESTREFUND, NONREFUNDABLE};
    /**
     * The Room primary key; it must be non-null before the row is inserted.
     */
    @PrimaryKey @NonNull
    protected String id;
    protected String reference;
    protected boolean delayed;
    protected boolean completed;
    protected String paid;
    protected String date;
    @Ignore
    protected Card card;
    @Ignore
    protected TransactionType transactiontype;
    protected String paymentprovider;
    protected String customerid;

    public static final String PAYMENT_TYPE_SALE = "sale";
    public static final String PAYMENT_TYPE_REFUND = "refund";

    private static final String TAG = PaymentModel.class.getSimpleName();

    /**
     * The generated read creates instances through this no-argument constructor and then assigns
     * fields directly.
     */
    public PaymentModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public TransactionType getTransactiontype() {
        return transactiontype;
    }

    public void setTransactiontype(TransactionType transactiontype) {
        this.transactiontype = transactiontype;
    }

    /**
     * This getter, with getPaid, getDate and setDate, satisfies the IPayment interface.
     */
    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public boolean isDelayed() {
        return delayed;
    }

    public void setDelayed(boolean delayed) {
        this.delayed = delayed;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }
    public String getPaid() {
        return paid;
    }

    public void setPaid(String paid) {
        this.paid = paid;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPaymentProvider() {
        return paymentprovider;
    }

    public void setPaymentProvider(String paymentProvider) {
        this.paymentprovider = paymentProvider;
    }

    public String getCustomerid() {
        return customerid;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public Card getCard() {
        return card;
    }

    public void setCard(Card card) {
        this.card = card;
    }

    /**
     * Card details attached to a payment; its own wrapper parcels it, but Room does not store it
     * because the parent field is ignored.
     */
    @Parcel
    public static class Card {
        protected String id;
        protected String cardid;
        protected String last4;
        protected String name;
        protected String expirymonth;
        protected String expiryyear;
        protected String type;
        protected boolean defaultp;
        protected boolean cardpresent;

        public Card() {}

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCardid() {
            return cardid;
        }

        public void setCardid(String cardid) {
            this.cardid = cardid;
        }

        public String getLast4() {
            return last4;
        }

        public void setLast4(String last4) {
            this.last4 = last4;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getExpirymonth() {
            return expirymonth;
        }

        public void setExpirymonth(String expirymonth) {
            this.expirymonth = expirymonth;
        }

        public String getExpiryyear() {
            return expiryyear;
        }

        public void setExpiryyear(String expiryyear) {
            this.expiryyear = expiryyear;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public boolean isDefaultp() {
            return defaultp;
        }

        public void setDefaultp(boolean defaultp) {
            this.defaultp = defaultp;
        }

        public boolean isCardpresent() {
            return cardpresent;
        }

        public void setCardpresent(boolean cardpresent) {
            this.cardpresent = cardpresent;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Card)) return false;
            Card that = (Card) o;
            // All nine fields take part, and Guava's Objects.equal treats two nulls as equal; a
            // null argument fails the instanceof test and returns false.
            return defaultp == that.defaultp && cardpresent == that.cardpresent
                    && Objects.equal(id, that.id) && Objects.equal(cardid, that.cardid)
                    && Objects.equal(last4, that.last4) && Objects.equal(name, that.name)
                    && Objects.equal(expirymonth, that.expirymonth)
                    && Objects.equal(expiryyear, that.expiryyear) && Objects.equal(type, that.type);
        }

        @Override
        public int hashCode() {
            // A 31-multiplier hash over the same nine fields that equals compares, so equal cards
            // hash alike; null strings add 0 and booleans add 1 or 0. For example, a card with
            // only defaultp true hashes to 31 * 1 + 0 = 31.
            int result = id != null ? id.hashCode() : 0;
            result = 31 * result + (cardid != null ? cardid.hashCode() : 0);
            result = 31 * result + (last4 != null ? last4.hashCode() : 0);
            result = 31 * result + (name != null ? name.hashCode() : 0);
            result = 31 * result + (expirymonth != null ? expirymonth.hashCode() : 0);
            result = 31 * result + (expiryyear != null ? expiryyear.hashCode() : 0);
            result = 31 * result + (type != null ? type.hashCode() : 0);
            result = 31 * result + (defaultp ? 1 : 0);
            result = 31 * result + (cardpresent ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            return MoreObjects.toStringHelper(this)
                    .add("id", id)
                    .add("cardid", cardid)
                    .add("last4", last4)
                    .add("name", name)
                    .add("expirymonth", expirymonth)
                    .add("expiryyear", expiryyear)
                    .add("type", type)
                    .add("defaultp", defaultp)
                    .add("cardpresent", cardpresent)
                    .toString();
        }
    }

    @Parcel
    public static class TransactionType {
        protected long id;
        protected String description;

        /**
         * Numeric ids for sale and refund; isSale compares against the sale id.
         */
        public static final long TRANSACTION_TYPE_SALE = 1L;
        public static final long TRANSACTION_TYPE_REFUND = 7L;

        public TransactionType() {}

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof TransactionType)) return false;
            TransactionType that = (TransactionType) o;
            return id == that.id && Objects.equal(description, that.description);
        }

        @Override
        public int hashCode() {
            // Folds the 64-bit id into an int by xoring its high and low halves. For id 7 with a
            // null description this gives 7, then 31 * 7 + 0 = 217.
            int result = (int) (id ^ (id >>> 32));
            result = 31 * result + (description != null ? description.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return MoreObjects.toStringHelper(this)
                    .add("id", id)
                    .add("description", description)
                    .toString();
        }
    }

    /**
     * Needs a non-null transaction type, since its id is read without a check; id 1 gives true,
     * and a refund with id 7 gives false.
     */
    public boolean isSale() {
        return getTransactiontype().getId() == TransactionType.TRANSACTION_TYPE_SALE;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PaymentModel)) return false;
        PaymentModel that = (PaymentModel) o;
        // paymentprovider and customerid are left out, so two payments that differ only there
        // compare equal; card and transaction type are compared by value through their own equals.
        return delayed == that.delayed && completed == that.completed
                && Objects.equal(id, that.id) && Objects.equal(reference, that.reference)
                && Objects.equal(paid, that.paid) && Objects.equal(date, that.date)
                && Objects.equal(card, that.card) && Objects.equal(transactiontype, that.transactiontype);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, in the same 31-multiplier pattern, so
        // equal payments always share a hash code; null fields add 0.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (reference != null ? reference.hashCode() : 0);
        result = 31 * result + (delayed ? 1 : 0);
        result = 31 * result + (completed ? 1 : 0);
        result = 31 * result + (paid != null ? paid.hashCode() : 0);
        result = 31 * result + (date != null ? date.hashCode() : 0);
        result = 31 * result + (card != null ? card.hashCode() : 0);
        result = 31 * result + (transactiontype != null ? transactiontype.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The nested card and transaction type print through their own toString; provider and
        // customer id are not shown.
        return MoreObjects.toStringHelper(this)
                .add("id", id)
                .add("reference", reference)
                .add("delayed", delayed)
                .add("completed", completed)
                .add("paid", paid)
                .add("date", date)
                .add("card", card)
                .add("transactiontype", transactiontype)
                .toString();
    }
}
