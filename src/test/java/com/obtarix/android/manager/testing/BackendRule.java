package com.obtarix.android.manager.testing;

import com.google.gson.JsonObject;
import com.obtarix.stubs.backend.BackendStandIn;

import org.junit.rules.ExternalResource;

/**
 * JUnit rule that runs the backend stand-in (stubs/backend) for one test or class: it starts
 * {@link BackendStandIn} on 127.0.0.1 (HTTPS, self-signed), points the app's base URL at it through
 * the System property {@code manager.server.url}, makes its certificate trusted (javax.net.ssl
 * trust store properties), and afterwards restores the properties and stops the stand-in.
 *
 * <p>Seed account (stubs/backend/seed.json): email {@value #EMAIL}, password {@value #PASSWORD};
 * organization 1001, service provider 2001, staff 5001 (the owner) and 5002, location 6001,
 * services 8001 (Haircut) and 8002 (Colour), customers 9001-9003, three bookings today/tomorrow.
 *
 * <p>The app reads the base URL once, when its application creates the network client. Robolectric
 * normally creates the application before any rule runs, so a test class using this rule must be
 * annotated {@code @LazyApplication(LazyApplication.LazyLoad.ON)} (org.robolectric.annotation.experimental):
 * the application is then created on first use (RuntimeEnvironment.getApplication(), launching an
 * activity), after this rule has set the URL. If the application already exists, the rule fails
 * the test rather than let the app call its real host.
 *
 * <p>The business is always unpaid (in trial, unsubscribed); only {@link #markPaid()}, which lives
 * here among the tests, changes that.
 */
public class BackendRule extends ExternalResource {

    public static final String PROPERTY = "manager.server.url";
    public static final String EMAIL = "owner@standin.test";
    public static final String PASSWORD = "Standin-2024";

    private static final String[] TRUST = {"javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword", "javax.net.ssl.trustStoreType"};

    private BackendStandIn backend;
    private final String[] savedTrust = new String[TRUST.length];

    @Override
    protected void before() throws Throwable {
        if (applicationExists()) {
            throw new IllegalStateException("The application was created before BackendRule set " + PROPERTY
                    + "; annotate the test class with @LazyApplication(LazyApplication.LazyLoad.ON)");
        }
        backend = BackendStandIn.start();
        // The stand-in speaks HTTPS with its own certificate; the app's client trusts it through these.
        String[] trust = {BackendStandIn.trustStore(), BackendStandIn.trustStorePassword(), "PKCS12"};
        for (int i = 0; i < TRUST.length; i++) {
            savedTrust[i] = System.getProperty(TRUST[i]);
            System.setProperty(TRUST[i], trust[i]);
        }
        System.setProperty(PROPERTY, backend.url());
    }

    @Override
    protected void after() {
        System.clearProperty(PROPERTY);
        for (int i = 0; i < TRUST.length; i++) {
            if (savedTrust[i] == null) System.clearProperty(TRUST[i]);
            else System.setProperty(TRUST[i], savedTrust[i]);
        }
        if (backend != null) {
            backend.stop();
            backend = null;
        }
    }

    /** Whether Robolectric has already created this test's application (false outside Robolectric). */
    private static boolean applicationExists() throws IllegalAccessException {
        try {
            return Class.forName("org.robolectric.RuntimeEnvironment").getField("application").get(null) != null;
        } catch (ClassNotFoundException | NoSuchFieldException e) {
            return false;
        }
    }

    public BackendStandIn backend() {
        return backend;
    }

    public String url() {
        return backend.url();
    }

    /** Test-only: turns the business into a paying, subscribed one (no longer in trial). */
    public void markPaid() {
        synchronized (backend) {
            JsonObject sub = backend.state().getAsJsonObject("subscription");
            sub.addProperty("intrial", false);
            JsonObject status = new JsonObject();
            // The app reads service provider status id 3 as an activated (paying) account.
            status.addProperty("id", 3);
            status.addProperty("description", "Activated");
            sub.add("spstatus", status);
            JsonObject life = new JsonObject();
            life.addProperty("id", 2);
            life.addProperty("description", "Active");
            life.addProperty("changedat", "20240101T000000Z");
            sub.add("lifecyclestatus", life);
        }
    }
}
