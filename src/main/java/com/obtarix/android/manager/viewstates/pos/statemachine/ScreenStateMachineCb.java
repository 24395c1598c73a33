/*
 * Callbacks the screen machine uses to query payment and reader status and to reset or unregister
 * the reader.
 */
package com.obtarix.android.manager.viewstates.pos.statemachine;

import com.obtarix.android.manager.hsfm.StateMachineCb;

public interface ScreenStateMachineCb extends StateMachineCb {
    void unregisterReader();
    boolean isReaderRegistered();
    @Override
    boolean isPaymentComplete();
    void resetReader();
}
