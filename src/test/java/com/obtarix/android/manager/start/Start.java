package com.obtarix.android.manager.start;

import com.obtarix.stubs.backend.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;

/**
 * The start (run by start.sh, not a test): starts the backend stand-in, points the app at it, runs
 * the app's launcher activity and then reads steps from the file named by -Dstart.steps or from
 * standard input, printing the screen after each, then the passing messages (snackbars, toasts)
 * that showed during it: tap <idname|text> (a finger's touch) · type <idname> <text> · enter <idname>
 * (the keyboard's action key) · swipe <idname> · back · menu <item> · wait <ms> · open <link> (as a
 * browser hands it to the app). At the end it saves a screenshot (-Dstart.screenshot, default
 * start-screenshot.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
// a phone's screen: 360 x 640 dp at 2x (720 x 1280 pixels)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void run() throws Exception {
        BackendStandIn backend = BackendStandIn.start();
        System.setProperty("manager.server.url", backend.url());
        // the stand-in speaks HTTPS with its own certificate; the app's client trusts it through these
        System.setProperty("javax.net.ssl.trustStore", BackendStandIn.trustStore());
        System.setProperty("javax.net.ssl.trustStorePassword", BackendStandIn.trustStorePassword());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.out.println("backend stand-in at " + backend.url() + " (sign in as " + backend.email() + " / " + backend.password() + ")");
        AppDriver app = new AppDriver();
        try {
            app.launch(null);
            print("start", app);
            String file = System.getProperty("start.steps");
            try (BufferedReader in = new BufferedReader(file != null ? new FileReader(file) : new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; ) {
                    line = line.trim();
                    if (line.isEmpty() || line.startsWith("#")) continue;
                    int before = app.messages().size();
                    try {
                        step(app, line);
                    } catch (Exception e) {
                        System.out.println("! " + e.getMessage());
                    }
                    print(line, app);
                    for (String m : app.messages().subList(before, app.messages().size())) System.out.println("passing \"" + m + "\"");
                }
            }
            String png = System.getProperty("start.screenshot", "start-screenshot.png");
            app.screenshot(png);
            System.out.println("screenshot: " + png);
        } finally {
            System.clearProperty("manager.server.url");
            backend.stop();
        }
    }

    private static void step(AppDriver app, String line) throws Exception {
        String[] p = line.split("\\s+", 3);
        switch (p[0]) {
            case "tap": app.touch(line.substring(4).trim()); break;
            case "type": app.type(p[1], p.length > 2 ? p[2] : ""); break;
            case "enter": app.enter(p[1]); break;
            case "open": app.openLink(p[1]); break;
            case "swipe": app.swipe(p[1]); break;
            case "back": app.back(); break;
            case "menu": app.menu(line.substring(5).trim()); break;
            case "wait": app.settle(Long.parseLong(p[1])); break;
            default: throw new IllegalArgumentException("unknown step: " + line);
        }
    }

    private static void print(String step, AppDriver app) {
        System.out.println("== " + step);
        System.out.print(app.describe());
        System.out.flush();
    }
}
