/*
 * Wraps one MixpanelAPI client that is created lazily. getMixpanel builds the client on first use,
 * with the production or test token chosen by appHelper. Every track or identify call goes through
 * that client. exitMixpanel flushes the client and discards it, so the next call starts a new one.
 * A varargs trackEvent also turns alternating key and value strings into a JSONObject.
 */
package com.obtarix.android.manager.analytics;

import android.content.Context;
import android.util.Log;

import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

class MixpanelAnalytics {

    private static final String TAG = "MixpanelAnalytics";

    @Inject
    protected CrashData crashData;
    @Inject
    protected Context context;
    @Inject
    protected BaseUtils baseUtils;
    @Inject
    protected AppHelper appHelper;
    private MixpanelAPI mixpanel;

    MixpanelAnalytics() {
        JavaUtils.inject(this);
    }

    private MixpanelAPI getMixpanel() {
        if (mixpanel == null) {
            String mixpanelAppToken = context.getString(appHelper.isProdRelease() ? R.string.mixpanel_mgr_app_token_prod :
                    R.string.mixpanel_mgr_app_token_test);

            mixpanel = MixpanelAPI.getInstance(context, mixpanelAppToken, false);
            crashData.crumb(TAG, "mixpanel created");
        }
        return mixpanel;
    }

    void exitMixpanel() {
        if (mixpanel == null) return;

        mixpanel.flush();
        mixpanel = null;
        crashData.crumb(TAG, "exitMixpanel");
    }

    /**
     * Logs the built properties before sending. When getProps returns null, null is both logged
     * and passed to track.
     */
    void trackEvent(String eventName, String... properties) {
        JSONObject properties2 = getProps(properties);
        Log.i(TAG, "trackEvent: " + properties2);
        getMixpanel().track(eventName, properties2);
    }

    private JSONObject getProps(String[] properties) {
        JSONObject props;
        String key, value;
        try {
            if (JavaUtils.isEmpty(properties)) return null;
            // For example, ("Type", "Share") gives {"Type":"Share"}. Three strings give null,
            // because the last key has no value.
            if (properties.length % 2 != 0) return null;//invalid key & value

            props = new JSONObject();
            // Walks the array in pairs, so step i reads the key at 2i and the value at 2i+1. A
            // repeated key keeps the later value.
            for (int i = 0; i < properties.length / 2; i++) {
                key = properties[2 * i];
                value = properties[2 * i + 1];
                props.put(key, value);
            }
        } catch (Exception e) {
            props = null;
            crashData.e(TAG, "getProps", e);
        }
        return props;
    }

    /**
     * Sends the prepared object as it is. Unlike the varargs overload, it does not log.
     */
    void trackEvent(String eventName, JSONObject properties) throws JSONException {
        getMixpanel().track(eventName, properties);
    }

    void identify(String id) {
        getMixpanel().identify(id);
    }
}
