package com.obtarix.android.manager.checkout;

import static com.obtarix.android.manager.start.AppDriver.screen;

import com.google.gson.JsonObject;
import com.obtarix.android.base.utils.Constants;
import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;
import com.obtarix.android.manager.viewlogic.appointments.showappointment.ShowAppointmentViewLogic;

import toothpick.Toothpick;

/**
 * What the checkout job tests share: signing in as a person would, opening a screen or an
 * appointment on the app's own flow, and reading what the screen on top is.
 */
public final class CheckoutJobs {
    private CheckoutJobs() {
    }

    /** Before sign-in: the business has connected a payments partner (as the OAuth answer leaves it). */
    public static void paymentsConnected(BackendRule backend, String type) {
        synchronized (backend.backend()) {
            JsonObject state = backend.backend().state();
            JsonObject p = state.getAsJsonObject("documents").getAsJsonObject("settings/payments");
            p.addProperty("authorized", true);
            p.addProperty("paymentsenabled", true);
            p.addProperty("type", type);
            JsonObject sp = state.getAsJsonObject("serviceprovider");
            sp.addProperty("paymentsenabled", true);
            sp.addProperty("paymentsprovider", type);
        }
    }

    /** The card reader needs the location permission; a person grants it when asked. */
    static void grantLocation() {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The stand-in's booking of the customer with this first name. */
    static JsonObject booking(BackendRule backend, String firstName) {
        for (JsonObject b : backend.backend().items("bookings")) {
            if (firstName.equals(b.get("firstname").getAsString())) return b;
        }
        throw new AssertionError("no booking of " + firstName);
    }

    /** Opens the appointment screen of a booking, as tapping it on the calendar does. */
    static void openAppointment(AppDriver app, JsonObject booking) {
        String start = booking.getAsJsonArray("bookingtimes").get(0).getAsJsonObject().get("localslotstarttime").getAsString();
        new ShowAppointmentViewLogic(booking.get("id").getAsLong(), start);
        waitForScreen(app, "ShowAppointmentView");
    }

    /** The value shown beside a checkout row's label ("Tax:" gives "$2.80"), or null. */
    static String row(AppDriver app, String label) {
        String[] lines = app.describe().split("\n");
        for (int i = 0; i < lines.length; i++) {
            if (!lines[i].equals("checkoutItemLabel \"" + label + "\"")) continue;
            for (int j = i + 1; j < lines.length; j++) {
                if (lines[j].startsWith("checkoutItemLabel")) break;
                if (lines[j].startsWith("checkoutItemValue \"")) return lines[j].substring(19, lines[j].length() - 1);
            }
        }
        return null;
    }

    public static void waitForScreen(AppDriver app, String name) {
        for (int i = 0; i < 20 && !name.equals(screen()); i++) {
            app.settle(500);
        }
    }

    static <T> T get(Class<T> clazz) {
        return Toothpick.openScope(Constants.APP_SCOPE).getInstance(clazz);
    }
}
