package com.obtarix.android.manager.shell;

import com.obtarix.android.manager.start.AppDriver;

/**
 * What the shell's job tests share: the screen the app shows and signing in through the login
 * screen as a person would.
 */
final class ShellJobs {
    private ShellJobs() {
    }

    /** Signs in and passes the intro slides, ending on the calendar. */
    static void signInToCalendar(AppDriver app) {
        signIn(app, com.obtarix.android.manager.testing.BackendRule.EMAIL, com.obtarix.android.manager.testing.BackendRule.PASSWORD);
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) app.find("viewPager");
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        app.settle(3000);
        app.tap("allDoneButton");
    }

    /** The service the manifest declares for an action, created as Android would. */
    static android.app.Service service(String action) throws Exception {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        android.content.Intent intent = new android.content.Intent(action).setPackage(context.getPackageName());
        String name = context.getPackageManager().queryIntentServices(intent, 0).get(0).serviceInfo.name;
        @SuppressWarnings("unchecked")
        Class<? extends android.app.Service> clazz = (Class<? extends android.app.Service>) Class.forName(name);
        return org.robolectric.Robolectric.buildService(clazz, intent).create().get();
    }

    static void signIn(AppDriver app, String email, String password) {
        app.type("edtText1", email);
        app.type("edtText2", password);
        app.tap("btnMain");
        app.settle(3000);
    }
}
