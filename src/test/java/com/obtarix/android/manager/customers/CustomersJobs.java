package com.obtarix.android.manager.customers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;

/**
 * What the customers job tests share: signing in as a person would, opening a screen on the app's
 * own flow, reading the screen on top and the stand-in's customers.
 */
final class CustomersJobs {
    private CustomersJobs() {
    }

    /** Types into the field named childId inside the view named parentId (rows repeat their ids). */
    static void typeIn(AppDriver app, String parentId, String childId, String text) {
        View parent = app.find(parentId);
        EditText field = parent == null ? null : findIn(parent, childId);
        if (field == null) throw new IllegalArgumentException("no field " + childId + " in " + parentId);
        field.requestFocus();
        field.setText(text);
        app.settle(300);
    }

    /** Taps the row of a ListView that shows the text, as a finger would (the list's item click). */
    static void tapRow(AppDriver app, String text) {
        View v = textView(app.activity().getWindow().getDecorView(), text);
        if (v == null) throw new IllegalArgumentException("no row: " + text);
        while (!(v.getParent() instanceof android.widget.AdapterView)) v = (View) v.getParent();
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
        int pos = list.getPositionForView(v);
        list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
        app.settle(10000);
    }

    private static View textView(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString().trim())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View e = textView(g.getChildAt(i), text);
                if (e != null) return e;
            }
        }
        return null;
    }

    private static EditText findIn(View v, String idName) {
        if (v instanceof EditText && idName.equals(AppDriver.idName(v))) return (EditText) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText e = findIn(g.getChildAt(i), idName);
                if (e != null) return e;
            }
        }
        return null;
    }

    /** Sets fields of the stand-in's customer at that place in its list, e.g. "phone", "0201". */
    static JsonObject change(BackendRule backend, int index, String... fieldsAndValues) {
        synchronized (backend.backend()) {
            JsonObject c = backend.backend().state().getAsJsonObject("collections").getAsJsonArray("customers").get(index).getAsJsonObject();
            for (int i = 0; i < fieldsAndValues.length; i += 2) c.addProperty(fieldsAndValues[i], fieldsAndValues[i + 1]);
            return c;
        }
    }

    /** Gives the stand-in's customer at that place in its list the phone number, as its only one. */
    static void phone(BackendRule backend, int index, String number) {
        synchronized (backend.backend()) {
            change(backend, index, "phone", number).getAsJsonArray("phonenumbers").get(0).getAsJsonObject().addProperty("number", number);
        }
    }

    /** The stand-in's customer with that full name, or null. */
    static JsonObject customer(BackendRule backend, String fullname) {
        for (JsonObject c : backend.backend().items("customers")) {
            if (fullname.equals(c.has("fullname") && !c.get("fullname").isJsonNull() ? c.get("fullname").getAsString() : null)) {
                return c;
            }
        }
        return null;
    }

    /**
     * Test-only: a paying business whose provider status is the one the app's marketing and
     * export gates let through (spstatus 3, as BackendRule.markPaid sets it).
     */
    static void subscribed(BackendRule backend) {
        backend.markPaid();
    }

    /** How many served requests start with the method and contain the path part. */
    static int requests(BackendRule backend, String method, String pathPart) {
        int n = 0;
        for (String r : backend.backend().requests()) {
            if (r.startsWith(method + " ") && r.contains(pathPart)) n++;
        }
        return n;
    }
}
