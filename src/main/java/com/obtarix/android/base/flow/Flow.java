/*
 * Single entry point for screen navigation. Callers configure a Builder through create() and its
 * fluent setters, then goForward or goBack hands the collected values to the ViewManager. Flow
 * holds no navigation state of its own: current-view and backstack queries go to the injected
 * ViewManager, except getCurrView(Router), which reads the given router directly. The delegating
 * methods need field injection to have set viewManager.
 */
package com.obtarix.android.base.flow;

import android.os.Bundle;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.base.BaseViewLogic;
import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.CrashData;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Flow {

    protected static final String TAG = "Flow";

    //
    //
    // Injected variables
    //
    //
    @Inject
    protected BaseUtils baseUtils;
    @Inject
    protected CrashData crashData;

    @Inject
    protected ViewManager viewManager;

    //
    // Class methods
    //
    public BaseController getCurrView() {
        return viewManager.getCurrView();
    }

    public BaseController getCurrView(final Router router) {
        // A null router yields null instead of failing.
        return (router == null) ? null : router.getCurrController();
    }

    public boolean inBackstack(final Class<? extends BaseController> clazz) {
        return viewManager.inBackstack(clazz);
    }

    public Builder create() {
        return new Builder(this);
    }

    public void goForward(final Builder builder) {
        // Going forward uses clazz, viewLogic, bundle, isRoot, finish and router.
        viewManager.goForward(builder.clazz, builder.viewLogic, builder.bundle, builder.isRoot, builder.finish, builder.router);
    }

    public boolean goBack(final Builder builder) {
        // Going back uses clazz, bundle and the skip and exit flags, and returns the ViewManager's
        // boolean unchanged.
        return viewManager.goBack(builder.clazz, builder.bundle,
                builder.skipOnBackCall, builder.skipPreviousScreen, builder.exitCurrFlow);
    }

    public void goForward() {
        // Uses the Builder defaults: null class, bundle and router, with all flags false.
        goForward(new Builder(this));
    }

    public boolean goBack() {
        return goBack(new Builder(this));
    }

    public void goForward(final Class<? extends BaseController> clazz, final Bundle bundle) {
        // Equivalent to create().bundle(bundle).clazz(clazz).goForward().
        create().bundle(bundle).clazz(clazz).goForward();
    }

    //
    //
    // Builder for goBack and goForward logic
    //
    //
    public static class Builder {

        private Class<? extends BaseController> clazz;
        private Class<? extends BaseViewLogic> clazzLogic;
        private BaseViewLogic viewLogic;

        private Bundle bundle;
        private Router router;

        private Flow flow;

        /**
         * Flags default to false. Each setter overwrites its field, so the last call wins.
         */
        private boolean isRoot;
        private boolean finish;
        private boolean skipPreviousScreen;
        private boolean skipOnBackCall;
        private boolean exitCurrFlow;

        /**
         * Private, so Builders come only from Flow itself, and each one stays bound to the Flow
         * that created it.
         */
        private Builder(final Flow flow) {
            this.flow = flow;
        }

        public Builder clazz(final Class<? extends BaseController> clazz) {
            this.clazz = clazz;
            return this;
        }

        public Builder clazzLogic(final Class<? extends BaseViewLogic> clazzLogic) {
            this.clazzLogic = clazzLogic;
            return this;
        }

        public Builder viewLogic(final BaseViewLogic baseViewLogic) {
            this.viewLogic = baseViewLogic;
            return this;
        }

        public Builder bundle(final Bundle bundle) {
            this.bundle = bundle;
            return this;
        }

        public Builder setGoBackAndRefresh() {
            // Replaces any earlier bundle with one holding only the refresh flag, and a later
            // bundle() call would drop the flag in turn. Uses the same key as
            // GoBackResult.goBackAndRefresh.
            bundle = new Bundle();
            bundle.putBoolean("BUNDLE_PARAM_REFRESH_REQUIRED", true);
            return this;
        }

        public Builder isRoot(final boolean isRoot) {
            this.isRoot = isRoot;
            return this;
        }

        public Builder finish(final boolean finish) {
            this.finish = finish;
            return this;
        }

        public Builder router(final Router router) {
            this.router = router;
            return this;
        }

        public Builder skipOnBackCall(final boolean skipOnBackCall) {
            this.skipOnBackCall = skipOnBackCall;
            return this;
        }

        public Builder skipPreviousScreen(final boolean skipPreviousScreen) {
            this.skipPreviousScreen = skipPreviousScreen;
            return this;
        }

        public Builder exitCurrFlow(final boolean exitCurrFlow) {
            this.exitCurrFlow = exitCurrFlow;
            return this;
        }

        //
        //
        // Flow Builder logic
        //
        //
        public void goForward() {
            flow.goForward(this);
        }

        public void goBack() {
            // Returns nothing. Call Flow.goBack(Builder) directly when the boolean result is
            // needed.
            flow.goBack(this);
        }

    }
}
