// Stand-in for the Square Point of Sale SDK (com.squareup.sdk.pos, not served by Maven Central):
// a charge to hand to the Square Point of Sale app, and the success or error it sends back.
package com.squareup.sdk.pos;

import java.util.concurrent.TimeUnit;

public final class ChargeRequest {
    public final int totalAmount;
    public final CurrencyCode currencyCode;
    public final long autoReturnMillis;
    public final String locationId;
    public final String customerId;
    public final String note;

    private ChargeRequest(Builder builder) {
        totalAmount = builder.totalAmount;
        currencyCode = builder.currencyCode;
        autoReturnMillis = builder.autoReturnMillis;
        locationId = builder.locationId;
        customerId = builder.customerId;
        note = builder.note;
    }

    /**
     * This builder keeps fewer options than the SDK's ChargeRequest.Builder, which can also
     * restrict tender types and attach request metadata.
     */
    public static final class Builder {
        private final int totalAmount;
        private final CurrencyCode currencyCode;
        private long autoReturnMillis;
        private String locationId;
        private String customerId;
        private String note;

        /** totalAmount is in the currency's smallest unit (cents). */
        public Builder(int totalAmount, CurrencyCode currencyCode) {
            if (totalAmount < 0) throw new IllegalArgumentException("totalAmount must be non-negative");
            if (currencyCode == null) throw new NullPointerException("currencyCode");
            this.totalAmount = totalAmount;
            this.currencyCode = currencyCode;
        }

        public Builder autoReturn(long timeout, TimeUnit unit) {
            autoReturnMillis = unit.toMillis(timeout);
            return this;
        }

        public Builder enforceBusinessLocation(String locationId) {
            this.locationId = locationId;
            return this;
        }

        public Builder customerId(String customerId) {
            this.customerId = customerId;
            return this;
        }

        public Builder note(String note) {
            this.note = note;
            return this;
        }

        public ChargeRequest build() {
            return new ChargeRequest(this);
        }
    }

    public enum ErrorCode {
        TRANSACTION_CANCELED,
        ILLEGAL_LOCATION_ID,
        USER_NOT_ACTIVATED,
        USER_NOT_LOGGED_IN,
        INVALID_REQUEST,
        UNEXPECTED
    }

    public static final class Success {
        public final String clientTransactionId;
        /** Null when the Point of Sale app took the payment offline. */
        public final String serverTransactionId;

        public Success(String clientTransactionId, String serverTransactionId) {
            this.clientTransactionId = clientTransactionId;
            this.serverTransactionId = serverTransactionId;
        }
    }

    public static final class Error {
        public final ErrorCode code;
        public final String debugDescription;

        public Error(ErrorCode code, String debugDescription) {
            this.code = code;
            this.debugDescription = debugDescription;
        }
    }
}
