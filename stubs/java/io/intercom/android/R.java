// Stand-in for the Intercom SDK's resource class io.intercom.android.R (see
// io/intercom/android/sdk/Intercom.java): the one id the app takes from it, given the app's value.
package io.intercom.android;

public final class R {
    public static final class id {
        public static final int divider = com.obtarix.android.manager.R.id.divider;
    }
}
