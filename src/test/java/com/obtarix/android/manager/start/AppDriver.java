package com.obtarix.android.manager.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.flow.Flow;
import com.obtarix.android.base.utils.Constants;
import com.obtarix.android.manager.testing.BackendRule;

import toothpick.Toothpick;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the app as a person would, for the start and the tests: launches the manifest's launcher
 * activity, taps views by id name or text, types into fields, presses back, picks menu items, lets
 * time pass, and describes what the screen shows.
 */
public class AppDriver {
    /** The window's own frames, not part of what the app shows. */
    private static final java.util.Set<String> DECOR = new java.util.HashSet<>(java.util.Arrays.asList(
            "action_bar_root", "content", "decor_content_parent", "action_bar_container", "action_bar",
            "action_context_bar", "statusBarBackground", "navigationBarBackground"));

    private Activity activity;
    /** Every screen shown so far, so that passing messages (snackbars, toasts) can be checked. */
    private final StringBuilder seen = new StringBuilder();

    /** Launches the launcher activity the manifest names, as Android does. */
    public Activity launch(Intent extra) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (extra != null) {
            intent.setData(extra.getData());
            if (extra.getExtras() != null) intent.putExtras(extra.getExtras());
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> clazz = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(clazz, intent).setup();
        activity = controller.get();
        // the splash screen stays until the app's start-up calls are answered
        String splash = describe();
        long end = System.currentTimeMillis() + 15000;
        while (describe().equals(splash) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        settle(10000);
        return activity;
    }

    /** All that the screen has shown since the launch, passing messages included. */
    public String seen() {
        return seen.toString();
    }

    public Activity activity() {
        return activity;
    }

    /** Lets the app run: the main looper's clock moves on while background work finishes. */
    public void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        String last = null;
        long stableSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            String now = describe();
            if (!now.equals(last)) {
                last = now;
                seen.append(now);
                stableSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - stableSince > 3000) {
                return;
            }
        }
    }

    /** The window on top: a showing dialog, else the activity. */
    private View top() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            return dialog.getWindow().getDecorView();
        }
        return activity.getWindow().getDecorView();
    }

    public boolean dialogShowing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    public View find(String idNameOrText) {
        List<View> all = new ArrayList<>();
        collect(top(), all);
        for (View v : all) {
            if (idNameOrText.equals(idName(v))) return v;
        }
        for (View v : all) {
            if (v instanceof TextView && idNameOrText.equalsIgnoreCase(((TextView) v).getText().toString().trim())) {
                return clickable(v);
            }
        }
        return null;
    }

    private static View clickable(View v) {
        View p = v;
        while (p != null && !p.isClickable() && p.getParent() instanceof View && !(p.getParent() instanceof AdapterView)) {
            p = (View) p.getParent();
        }
        return p != null && p.isClickable() ? p : v;
    }

    public void tap(String idNameOrText) {
        View v = find(idNameOrText);
        if (v == null) throw new IllegalArgumentException("nothing to tap: " + idNameOrText);
        // A tap on a list's row (ListView and the like) is an item click of that list, as a finger's is.
        View row = v;
        while (!row.isClickable() && row.getParent() instanceof View && !(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        if (!row.isClickable() && row.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) row.getParent();
            int position = list.getPositionForView(row);
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        } else {
            v.performClick();
        }
        settle(10000);
    }

    public void type(String idName, String text) {
        View v = find(idName);
        if (!(v instanceof EditText)) throw new IllegalArgumentException("no field: " + idName);
        v.requestFocus();
        ((EditText) v).setText(text);
        settle(300);
    }

    public void back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        } else {
            activity.onBackPressed();
        }
        settle(2000);
    }

    /** Swipes a ViewPager, found by id name, one page on, as a person's swipe to the left does. */
    public void swipe(String idName) {
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) find(idName);
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        settle(1000);
    }

    /** Picks a bottom navigation item or an options menu item by its title. */
    public void menu(String title) {
        List<View> all = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), all);
        for (View v : all) {
            if (v instanceof BottomNavigationView && v.getVisibility() == View.VISIBLE) {
                Menu m = ((BottomNavigationView) v).getMenu();
                for (int i = 0; i < m.size(); i++) {
                    if (title.equalsIgnoreCase(String.valueOf(m.getItem(i).getTitle()))) {
                        ((BottomNavigationView) v).setSelectedItemId(m.getItem(i).getItemId());
                        settle(10000);
                        return;
                    }
                }
            }
        }
        Menu options = shadowOf(activity).getOptionsMenu();
        if (options != null) {
            for (int i = 0; i < options.size(); i++) {
                MenuItem item = options.getItem(i);
                if (title.equalsIgnoreCase(String.valueOf(item.getTitle()))) {
                    shadowOf(activity).clickMenuItem(item.getItemId());
                    settle(10000);
                    return;
                }
            }
        }
        // The app's options menu lives in its support action bar (a Toolbar); the activity does not
        // call Activity.onCreateOptionsMenu, so Robolectric has no options menu of its own for it.
        for (View v : all) {
            if (v instanceof androidx.appcompat.widget.Toolbar) {
                Menu m = ((androidx.appcompat.widget.Toolbar) v).getMenu();
                for (int i = 0; i < m.size(); i++) {
                    MenuItem item = m.getItem(i);
                    if (item.isVisible() && title.equalsIgnoreCase(String.valueOf(item.getTitle()))) {
                        activity.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, item);
                        settle(10000);
                        return;
                    }
                }
            }
        }
        throw new IllegalArgumentException("no menu item: " + title);
    }

    /** Each visible view with an id name or a text, one a line, then the latest toast. */
    public String describe() {
        StringBuilder sb = new StringBuilder();
        List<View> all = new ArrayList<>();
        collect(top(), all);
        for (View v : all) {
            String id = idName(v);
            String text = v instanceof TextView ? ((TextView) v).getText().toString() : null;
            if (id == null && (text == null || text.isEmpty())) continue;
            if (DECOR.contains(id) && text == null) continue;
            sb.append(id == null ? "-" : id);
            if (text != null && !text.isEmpty()) sb.append(" \"").append(text.replace("\n", "\\n")).append('"');
            sb.append('\n');
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) sb.append("toast \"").append(toast).append("\"\n");
        return sb.toString();
    }

    /** Id name of the view ("btnMain"), or null. */
    public static String idName(View v) {
        if (v.getId() == View.NO_ID || v.getId() <= 0) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    public String text(String idName) {
        View v = find(idName);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    private static void collect(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Draws the activity's window into a PNG. */
    public void screenshot(String path) throws IOException {
        View decor = activity.getWindow().getDecorView();
        int w = Math.max(decor.getWidth(), 1), h = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Launches the app and signs in through the login screen; screens are then opened on top. */
    public static AppDriver signedIn() throws Exception {
        AppDriver app = new AppDriver();
        app.launch(null);
        app.type("edtText1", BackendRule.EMAIL);
        app.type("edtText2", BackendRule.PASSWORD);
        app.tap("btnMain");
        return app;
    }

    /** Signs in, passes the intro slides and the notifications question, and ends on the calendar. */
    public static AppDriver onCalendar() throws Exception {
        AppDriver app = signedIn();
        app.settle(3000);
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) app.find("viewPager");
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        app.settle(3000);
        app.tap("allDoneButton");
        // the first launch of the calendar asks about notifications
        if (app.dialogShowing() && app.find("Later") != null) app.tap("Later");
        app.settle(3000);
        return app;
    }

    /** Lets the app run until the screen shows the text, for at most about ten seconds. */
    public static String waitFor(AppDriver app, String text) {
        String now = app.describe();
        for (int i = 0; i < 20 && !now.contains(text); i++) {
            app.settle(500);
            now = app.describe();
        }
        return now;
    }

    public static Flow flow() {
        return Toothpick.openScope(Constants.APP_SCOPE).getInstance(Flow.class);
    }

    /** Pushes a screen on the app's flow, as the app's menus and buttons do. */
    public static void open(AppDriver app, Class<? extends BaseController> clazz, Bundle bundle) {
        flow().create().clazz(clazz).bundle(bundle == null ? new Bundle() : bundle).goForward();
        app.settle(3000);
    }

    /** Simple name of the screen on top of the app's flow, e.g. "CalendarView". */
    public static String screen() {
        BaseController curr = flow().getCurrView();
        return curr == null ? null : curr.getClass().getSimpleName();
    }
}
