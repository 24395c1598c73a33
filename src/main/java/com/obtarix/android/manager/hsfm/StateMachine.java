package com.obtarix.android.manager.hsfm;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hierarchical state machine. States are added with their parent; messages go to the current
 * state and, while not handled, up to each parent in turn. A transitionTo asked for while a
 * message is processed, or while a state is entered, is carried out afterwards: the states below
 * the common ancestor are exited from the bottom up, then the destination's states are entered
 * from the top down. Messages are handled in order on the machine's own thread.
 */
public class StateMachine {

    protected final String mName;
    private final Map<IState, IState> parents = new HashMap<>();
    private final SmHandler handler;
    private final HandlerThread thread;
    private IState initialState;
    private IState destState;
    /** The active states, root first; the last one is the current state. */
    private final List<IState> stack = new CopyOnWriteArrayList<>();
    private boolean quitting;

    protected StateMachine(String name) {
        mName = name;
        thread = new HandlerThread(name);
        thread.start();
        handler = new SmHandler(thread.getLooper());
    }

    private class SmHandler extends Handler {
        SmHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (quitting) return;
            if (msg.obj == START) {
                List<IState> path = pathFromRoot(initialState);
                for (IState s : path) {
                    stack.add(s);
                    s.enter();
                }
            } else {
                for (int i = stack.size() - 1; i >= 0; i--) {
                    if (stack.get(i).processMessage(msg)) break;
                }
            }
            performTransitions();
        }
    }

    private static final Object START = new Object();

    protected final void addState(State state, State parent) {
        parents.put(state, parent);
    }

    protected final void addState(State state) {
        parents.put(state, null);
    }

    protected final void setInitialState(State initialState) {
        this.initialState = initialState;
    }

    public void start() {
        Message msg = handler.obtainMessage();
        msg.obj = START;
        handler.sendMessageAtFrontOfQueue(msg);
    }

    public void sendMessage(Message msg) {
        if (quitting) return;
        handler.sendMessage(msg);
    }

    public void sendMessageDelayed(Message msg, long delayMillis) {
        if (quitting) return;
        handler.sendMessageDelayed(msg, delayMillis);
    }

    protected void transitionTo(IState destState) {
        this.destState = destState;
    }

    protected final IState getCurrentState() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /**
     * True when a state of the given class is among the active states.
     */
    protected final boolean isInStackHierarchy(Class<? extends IState> clazz) {
        for (IState s : stack) {
            if (clazz.isInstance(s)) return true;
        }
        return false;
    }

    public final void quitNow() {
        quitting = true;
        handler.removeCallbacksAndMessages(null);
        thread.quitSafely();
    }

    private List<IState> pathFromRoot(IState state) {
        List<IState> path = new ArrayList<>();
        for (IState s = state; s != null; s = parents.get(s)) {
            path.add(0, s);
        }
        return path;
    }

    private void performTransitions() {
        while (destState != null) {
            IState dest = destState;
            destState = null;
            List<IState> path = pathFromRoot(dest);
            int common = 0;
            while (common < stack.size() && common < path.size() && stack.get(common) == path.get(common)) {
                common++;
            }
            for (int i = stack.size() - 1; i >= common; i--) {
                stack.remove(i).exit();
            }
            for (int i = common; i < path.size(); i++) {
                stack.add(path.get(i));
                path.get(i).enter();
            }
        }
    }

    protected void logd(String s) {
        Log.d(mName, s);
    }

    protected void logv(String s) {
        Log.v(mName, s);
    }

    protected void logw(String s) {
        Log.w(mName, s);
    }

    protected void loge(String s, Throwable throwable) {
        Log.e(mName, s, throwable);
    }
}
