package com.obtarix.android.manager.testing;

import com.google.gson.JsonObject;
import com.obtarix.stubs.backend.BackendStandIn;

import org.junit.rules.ExternalResource;

/**
 * JUnit rule that runs the backend stand-in (stubs/backend) for one test or class: it starts
 * {@link BackendStandIn} on 127.0.0.1, points the app's base URL at it through the System property
 * {@code manager.server.url}, and afterwards clears the property and stops the stand-in.
 *
 * <p>Seed account (stubs/backend/seed.json): email {@value #EMAIL}, password {@value #PASSWORD};
 * organization 1001, service provider 2001, staff 5001 (the owner) and 5002, location 6001,
 * services 8001 (Haircut) and 8002 (Colour), customers 9001-9003, three bookings today/tomorrow.
 *
 * <p>The business is always unpaid (in trial, unsubscribed); only {@link #markPaid()}, which lives
 * here among the tests, changes that.
 */
public class BackendRule extends ExternalResource {

    public static final String PROPERTY = "manager.server.url";
    public static final String EMAIL = "owner@standin.test";
    public static final String PASSWORD = "Standin-2024";

    private BackendStandIn backend;

    @Override
    protected void before() {
        backend = BackendStandIn.start();
        System.setProperty(PROPERTY, backend.url());
    }

    @Override
    protected void after() {
        System.clearProperty(PROPERTY);
        if (backend != null) {
            backend.stop();
            backend = null;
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
            status.addProperty("id", 4);
            status.addProperty("description", "Subscribed");
            sub.add("spstatus", status);
            JsonObject life = new JsonObject();
            life.addProperty("id", 2);
            life.addProperty("description", "Active");
            life.addProperty("changedat", "20240101T000000Z");
            sub.add("lifecyclestatus", life);
        }
    }
}
