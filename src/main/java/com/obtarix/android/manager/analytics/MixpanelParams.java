/*
 * Carries the three strings that trackSale sends. The constructor takes gateway, mode and info in
 * that order and assigns gateway to btnText.
 */
package com.obtarix.android.manager.analytics;

public class MixpanelParams {
    public String paymentMode;
    public String btnText;
    public String addlInfo;

    public MixpanelParams(String gateway, String mode, String info) {
        btnText = gateway;
        paymentMode = mode;
        addlInfo = info;
    }
}
