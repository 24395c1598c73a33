// Stand-in for the Square Point of Sale SDK (com.squareup.sdk.pos, not served by Maven Central):
// the client turns a charge into an Intent for the Square Point of Sale app (package com.squareup),
// reads the result that app sends back, and opens its store listing when it isn't installed.
package com.squareup.sdk.pos;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Unlike the SDK's client, this one has no isPointOfSaleInstalled check, so a missing Point of
 * Sale app shows up only as the ActivityNotFoundException from createChargeIntent.
 */
public final class PosClient {
    public static final String POINT_OF_SALE_PACKAGE = "com.squareup";
    public static final String ACTION_CHARGE = "com.squareup.pos.action.CHARGE";
    public static final String EXTRA_CLIENT_ID = "com.squareup.pos.CLIENT_ID";
    public static final String EXTRA_TOTAL_AMOUNT = "com.squareup.pos.TOTAL_AMOUNT";
    public static final String EXTRA_CURRENCY_CODE = "com.squareup.pos.CURRENCY_CODE";
    public static final String EXTRA_AUTO_RETURN_TIMEOUT_MS = "com.squareup.pos.AUTO_RETURN_TIMEOUT_MS";
    public static final String EXTRA_LOCATION_ID = "com.squareup.pos.LOCATION_ID";
    public static final String EXTRA_CUSTOMER_ID = "com.squareup.pos.CUSTOMER_ID";
    public static final String EXTRA_NOTE = "com.squareup.pos.NOTE";
    public static final String RESULT_CLIENT_TRANSACTION_ID = "com.squareup.pos.CLIENT_TRANSACTION_ID";
    public static final String RESULT_SERVER_TRANSACTION_ID = "com.squareup.pos.SERVER_TRANSACTION_ID";
    public static final String RESULT_ERROR_CODE = "com.squareup.pos.ERROR_CODE";
    public static final String RESULT_ERROR_DESCRIPTION = "com.squareup.pos.ERROR_DESCRIPTION";

    private final Context context;
    private final String clientId;

    PosClient(Context context, String clientId) {
        this.context = context;
        this.clientId = clientId;
    }

    /** Throws ActivityNotFoundException when the Point of Sale app is not installed. */
    public Intent createChargeIntent(ChargeRequest request) {
        Intent intent = new Intent(ACTION_CHARGE)
                .setPackage(POINT_OF_SALE_PACKAGE)
                .putExtra(EXTRA_CLIENT_ID, clientId)
                .putExtra(EXTRA_TOTAL_AMOUNT, request.totalAmount)
                .putExtra(EXTRA_CURRENCY_CODE, request.currencyCode.name())
                .putExtra(EXTRA_AUTO_RETURN_TIMEOUT_MS, request.autoReturnMillis)
                .putExtra(EXTRA_LOCATION_ID, request.locationId)
                .putExtra(EXTRA_CUSTOMER_ID, request.customerId)
                .putExtra(EXTRA_NOTE, request.note);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            throw new ActivityNotFoundException("Square Point of Sale is not installed");
        }
        return intent;
    }

    public ChargeRequest.Success parseChargeSuccess(Intent data) {
        return new ChargeRequest.Success(data.getStringExtra(RESULT_CLIENT_TRANSACTION_ID),
                data.getStringExtra(RESULT_SERVER_TRANSACTION_ID));
    }

    public ChargeRequest.Error parseChargeError(Intent data) {
        String code = data.getStringExtra(RESULT_ERROR_CODE);
        ChargeRequest.ErrorCode errorCode;
        try {
            errorCode = code == null ? ChargeRequest.ErrorCode.UNEXPECTED : ChargeRequest.ErrorCode.valueOf(code);
        } catch (IllegalArgumentException e) {
            errorCode = ChargeRequest.ErrorCode.UNEXPECTED;
        }
        String description = data.getStringExtra(RESULT_ERROR_DESCRIPTION);
        return new ChargeRequest.Error(errorCode, description == null ? "" : description);
    }

    public void openPointOfSalePlayStoreListing() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + POINT_OF_SALE_PACKAGE))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
