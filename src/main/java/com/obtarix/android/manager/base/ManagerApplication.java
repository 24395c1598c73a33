package com.obtarix.android.manager.base;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.obtarix.android.base.flow.AppRouters;
import com.obtarix.android.base.utils.ActivityHelper;
import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.Constants;
import com.obtarix.android.base.utils.DisplayHelper;
import com.obtarix.android.manager.flow.ManagerRouters;
import com.obtarix.android.manager.helpers.ActivityHelperImpl;
import com.obtarix.android.manager.helpers.AppHelperImpl;
import com.obtarix.android.manager.helpers.ManagerDialogs;

import javax.inject.Inject;
import javax.inject.Provider;

import toothpick.Scope;
import toothpick.Toothpick;
import toothpick.config.Module;

/**
 * The application: opens the app's Toothpick scope that JavaUtils.inject injects from, binds the
 * interfaces the code injects to the classes that implement them, and runs the one-time start-up.
 */
public class ManagerApplication extends Application {
    private static final String TAG = ManagerApplication.class.getSimpleName();

    private static ManagerApplication instance;

    @Inject protected AppLaunchInit appLaunchInit;

    public static ManagerApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "onCreate::");
        instance = this;

        // A new process starts with no scope; drop one left from an earlier application instance.
        Toothpick.closeScope(Constants.APP_SCOPE);
        Scope appScope = Toothpick.openScope(Constants.APP_SCOPE);
        appScope.installModules(new AppModule(this, appScope));

        Toothpick.inject(this, appScope);
        appLaunchInit.onAppCreate(this);
    }

    /**
     * Each interface resolves to the one instance of its implementation, so code that asks for the
     * implementation itself (e.g. AppHelperImpl) gets the same object.
     */
    private static class AppModule extends Module {
        AppModule(Application application, Scope scope) {
            bind(Context.class).toInstance(application.getApplicationContext());
            bind(Application.class).toInstance(application);
            bind(AppHelper.class).toProviderInstance(new SameInstance<>(scope, AppHelperImpl.class));
            bind(ActivityHelper.class).toProviderInstance(new SameInstance<>(scope, ActivityHelperImpl.class));
            bind(DisplayHelper.class).toProviderInstance(new SameInstance<>(scope, ManagerDialogs.class));
            bind(AppRouters.class).toProviderInstance(new SameInstance<>(scope, ManagerRouters.class));
        }
    }

    private static class SameInstance<T> implements Provider<T> {
        private final Scope scope;
        private final Class<? extends T> clazz;

        SameInstance(Scope scope, Class<? extends T> clazz) {
            this.scope = scope;
            this.clazz = clazz;
        }

        @Override
        public T get() {
            return scope.getInstance(clazz);
        }
    }
}
