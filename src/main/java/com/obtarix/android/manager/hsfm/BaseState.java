/*
 * Adapts the framework State to StateEvent handling: processMessage(Message) casts msg.obj to a
 * StateEvent and passes it to the event overload, which subclasses override and which returns
 * NOT_HANDLED by default.
 */
package com.obtarix.android.manager.hsfm;

import android.os.Message;

public class BaseState extends State {
    private String name;
    protected BaseState(String name) {
        this.name = name;
    }

    protected StateEvent getEvent(Message msg) {
        return (StateEvent)msg.obj;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean processMessage(Message msg) {
        return processMessage(getEvent(msg));
    }

    public boolean processMessage(StateEvent event) {
        return NOT_HANDLED;
    }

}
