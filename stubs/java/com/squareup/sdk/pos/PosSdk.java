// Stand-in for the Square Point of Sale SDK (com.squareup.sdk.pos, not served by Maven Central):
// makes the client that hands charges to the Square Point of Sale app.
package com.squareup.sdk.pos;

import android.content.Context;

public final class PosSdk {
    private PosSdk() {
    }

    public static PosClient createClient(Context context, String clientId) {
        if (clientId == null || clientId.isEmpty()) {
            throw new IllegalArgumentException("clientId must not be empty");
        }
        return new PosClient(context.getApplicationContext(), clientId);
    }
}
