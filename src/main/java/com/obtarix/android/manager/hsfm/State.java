package com.obtarix.android.manager.hsfm;

import android.os.Message;

/**
 * A state of a StateMachine. enter and exit do nothing, processMessage handles nothing, and the
 * name is the class's simple name unless a subclass says otherwise.
 */
public class State implements IState {

    protected State() {
    }

    @Override
    public void enter() {
    }

    @Override
    public void exit() {
    }

    @Override
    public boolean processMessage(Message msg) {
        return NOT_HANDLED;
    }

    @Override
    public String getName() {
        String name = getClass().getName();
        return name.substring(Math.max(name.lastIndexOf('$'), name.lastIndexOf('.')) + 1);
    }
}
