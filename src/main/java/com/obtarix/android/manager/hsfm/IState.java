package com.obtarix.android.manager.hsfm;

import android.os.Message;

/**
 * Interface implemented by states and state machines.
 */
public interface IState {
    /**
     * Defs returned from processMessage to indicate whether
     * a message was handled or not.
     */
    boolean HANDLED = true;
    /**
     * A state returning NOT_HANDLED lets its parent state in the hierarchy try the message.
     */
    boolean NOT_HANDLED = false;

    /**
     * Called when a state is entered.
     *
     */
    void enter();

    /**
     * Called when a state is exited.
     *
     */
    void exit();

    /**
     * @return name of state
     */
    String getName();

    /**
     * Process message.
     *
     * @param msg to process
     *
     * @return HANDLED if processing has completed and NOT_HANDLED otherwise.
     */
    boolean processMessage(Message msg);
}
