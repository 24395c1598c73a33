package com.obtarix.android.base.base;

import java.util.HashMap;
import java.util.Map;

/**
 * A bag of named values that a view state carries between a view and its view logic.
 */
public class Cluster {

    private final Map<String, Object> values = new HashMap<>();

    public static Cluster createWithObject(final String key, final Object object) {
        Cluster cluster = new Cluster();
        cluster.putObject(key, object);
        return cluster;
    }

    public void putString(final String key, final String value) {
        values.put(key, value);
    }

    public String getString(final String key) {
        Object value = values.get(key);
        return value == null ? null : value.toString();
    }

    public void putObject(final String key, final Object object) {
        values.put(key, object);
    }

    public Object getObject(final String key) {
        return values.get(key);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Cluster && values.equals(((Cluster) o).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
