// Stand-in for the Stripe Terminal SDK (com.stripe.stripeterminal, not served by Maven Central):
// failure of a terminal operation, with its error code and, for payment failures, the intent.
package com.stripe.stripeterminal.model.external;

public class TerminalException extends Exception {
    /**
     * Only some of the SDK's error codes are listed here, while the real TerminalErrorCode has
     * many more.
     */
    public enum TerminalErrorCode {
        BLUETOOTH_SCAN_TIMED_OUT,
        BLUETOOTH_ERROR,
        READER_COMMUNICATION_ERROR,
        CONNECTION_TOKEN_PROVIDER_ERROR,
        STRIPE_API_ERROR,
        REQUEST_TIMED_OUT,
        UNEXPECTED_SDK_ERROR,
        LOCATION_SERVICES_DISABLED,
        CARD_READ_TIMED_OUT,
        PAYMENT_DECLINED_BY_STRIPE_API,
        NOT_CONNECTED_TO_READER,
        ALREADY_CONNECTED_TO_READER,
        CANCEL_FAILED,
        INVALID_REQUIRED_PARAMETER
    }

    private final TerminalErrorCode errorCode;
    private final String errorMessage;
    private final PaymentIntent paymentIntent;

    public TerminalException(TerminalErrorCode errorCode, String errorMessage) {
        this(errorCode, errorMessage, null);
    }

    public TerminalException(TerminalErrorCode errorCode, String errorMessage, PaymentIntent paymentIntent) {
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.paymentIntent = paymentIntent;
    }

    public TerminalErrorCode getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public PaymentIntent getPaymentIntent() {
        return paymentIntent;
    }
}
