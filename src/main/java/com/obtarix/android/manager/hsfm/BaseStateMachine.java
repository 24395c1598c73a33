/*
 * Extends the shared StateMachine with event firing, logging and repeat-free transitions. fire
 * wraps a StateEvent in a Message's obj field, at once or after a delay, and BaseState casts it
 * back on receipt. All log output goes to the StateMachineCb under a tag built from the machine
 * name. init starts the machine and exit stops it immediately through quitNow.
 */
package com.obtarix.android.manager.hsfm;

import android.content.Context;
import android.os.Message;

public abstract class BaseStateMachine extends StateMachine {

    public final static int
            R = 0,
            S = 1;

    private static final String TAG = "StateMachine # ";

    private StateMachineCb stateMachineCb;

    protected Context context;

    /**
     * Every logd, logw and loge call goes through the callback, so it must not be null once the
     * machine logs anything.
     */
    protected BaseStateMachine(String name, StateMachineCb stateMachineCb, Context context) {
        super(name);
        this.stateMachineCb = stateMachineCb;
        this.context = context;
    }

    protected void processMsgLog(StateEvent event) {
    }

    public void init() {
        logd("Starting StateMachine");
        start();
    }

    public void exit() {
        logd("Stopping StateMachine");
        quitNow();
    }

    @Override
    protected void transitionTo(IState destState) {
        // only allow state transition if it's a new state and not repeat the current state
        if (getCurrState() == destState) return;
        super.transitionTo(destState);
    }

    public IState getCurrState() {
        return super.getCurrentState();
    }

    public boolean isHierarchyActive(Class<? extends IState> clazz) {
        return super.isInStackHierarchy(clazz);
    }

    public void fire(StateEvent event) {
        Message message = new Message();
        message.obj = event;
        sendMessage(message);
    }

    public void fire(StateEvent event, long delayMillis) {
        Message message = new Message();
        message.obj = event;
        sendMessageDelayed(message, delayMillis);
    }

    @Override
    protected void logd(String s) {
        stateMachineCb.d(getTag(), s);
    }

    @Override
    protected void logw(String s) {
        stateMachineCb.w(getTag(), s);
    }

    @Override
    protected void loge(String s, Throwable throwable) {
        stateMachineCb.e(getTag(), s, throwable);
    }

    /**
     * Combines the fixed prefix with the superclass field mName, so each machine's log lines carry
     * its own tag.
     */
    public String getTag() {
        return TAG + mName;
    }
}
