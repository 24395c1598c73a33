package com.obtarix.android.manager.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Browser;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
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
    private ActivityController<? extends Activity> controller;
    /** Every screen shown so far, so that passing messages (snackbars, toasts) can be checked. */
    private final StringBuilder seen = new StringBuilder();
    /** The passing messages (snackbars, toasts) in the order they showed. */
    private final List<String> messages = new ArrayList<>();
    private String snackbarShowing;
    private int toastsNoted;

    /** Launches the launcher activity the manifest names, as Android does. */
    public Activity launch(Intent extra) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (extra != null) {
            intent.setData(extra.getData());
            if (extra.getExtras() != null) intent.putExtras(extra.getExtras());
        }
        return start(intent);
    }

    /**
     * Opens a link as a browser hands it to the app: a VIEW intent of category BROWSABLE with the
     * browser's application id (as Chrome puts it), to the activity the manifest's filters pick.
     * Android starts that activity anew on top of the app, or hands the intent to its onNewIntent
     * when it is in front and not of the standard launch mode.
     */
    public Activity openLink(String url) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)
                .putExtra(Browser.EXTRA_APPLICATION_ID, "com.android.chrome");
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (info == null || !context.getPackageName().equals(info.activityInfo.packageName)) {
            throw new IllegalArgumentException("no activity of the app takes the link: " + url);
        }
        intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        if (activity != null && activity.getClass().getName().equals(info.activityInfo.name)
                && info.activityInfo.launchMode != ActivityInfo.LAUNCH_MULTIPLE) {
            controller.newIntent(intent);
            settle(10000);
            return activity;
        }
        ActivityController<? extends Activity> below = controller;
        if (below != null) below.pause();
        start(intent);
        if (below != null) below.stop();
        return activity;
    }

    private Activity start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> clazz = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(clazz, intent).setup();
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
            noteMessages();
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

    /** The passing messages (snackbars, toasts) shown since the launch, in order. */
    public List<String> messages() {
        return messages;
    }

    /** Notes each snackbar that newly shows on the activity (under a dialog too) and each toast shown. */
    private void noteMessages() {
        View snackbar = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        String now = snackbar != null && snackbar.isShown() ? ((TextView) snackbar).getText().toString() : null;
        if (now != null && !now.equals(snackbarShowing)) note(now);
        snackbarShowing = now;
        if (ShadowToast.shownToastCount() > toastsNoted) {
            toastsNoted = ShadowToast.shownToastCount();
            note(ShadowToast.getTextOfLatestToast());
        }
    }

    private void note(String message) {
        messages.add(message);
        seen.append("passing \"").append(message).append("\"\n");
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
        return find(idNameOrText, true);
    }

    /** A view by id name, else a text view by its text: the clickable view around it, or that text view itself. */
    private View find(String idNameOrText, boolean clickable) {
        List<View> all = new ArrayList<>();
        collect(top(), all);
        // of the views with that id, the one a finger reaches: shown within the window, else the first
        View first = null;
        for (View v : all) {
            if (!idNameOrText.equals(idName(v))) continue;
            if (v.getGlobalVisibleRect(new Rect())) return v;
            if (first == null) first = v;
        }
        if (first != null) return first;
        for (View v : all) {
            if (v instanceof TextView && idNameOrText.equalsIgnoreCase(((TextView) v).getText().toString().trim())) {
                return clickable ? clickable(v) : v;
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

    /**
     * Touches the view (or the text) at its centre as a finger does, once it is scrolled into sight: a
     * down and an up event through the window it is in, so the views' own touch handling (gestures,
     * lists) runs.
     */
    public void touch(String idNameOrText) {
        // the frames a phone draws bring scrolls (a pager's page change) to their end, as none is drawn here
        List<View> all = new ArrayList<>();
        collect(top(), all);
        for (int i = 0; i < 2; i++) for (View a : all) a.computeScroll();
        View v = find(idNameOrText, false);
        if (v == null) throw new IllegalArgumentException("nothing to tap: " + idNameOrText);
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        settle(300);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        settle(10000);
    }

    public void type(String idName, String text) {
        EditText v = field(idName);
        v.requestFocus();
        v.setText(text);
        settle(300);
    }

    /** Presses the keyboard's action key (search, go, done, ...) in a field, as the keyboard does. */
    public void enter(String idName) {
        EditText v = field(idName);
        v.requestFocus();
        EditorInfo info = new EditorInfo();
        InputConnection input = v.onCreateInputConnection(info);
        if (input == null) throw new IllegalArgumentException("no keyboard for: " + idName);
        input.performEditorAction(info.imeOptions & EditorInfo.IME_MASK_ACTION);
        settle(10000);
    }

    /** A field by id name; for a search view, its field, opened by its search icon if need be. */
    private EditText field(String idName) {
        View v = find(idName);
        for (int i = 0; i < 2 && v instanceof ViewGroup; i++) {
            List<View> inside = new ArrayList<>();
            collect(v, inside);
            View icon = null;
            for (View c : inside) {
                if (c instanceof EditText) return (EditText) c;
                if ("search_button".equals(idName(c))) icon = c;
            }
            if (icon == null) break;
            icon.performClick();
            settle(300);
        }
        if (!(v instanceof EditText)) throw new IllegalArgumentException("no field: " + idName);
        return (EditText) v;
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
        // ids below 0x01000000 (package 0, as View.generateViewId makes) are no resource ids
        if (v.getId() < 0x01000000) return null;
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
