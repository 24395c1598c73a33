/*
 * Keeps user settings in a java.util.prefs node that it mirrors to an app file. On first use,
 * getPrefs imports the file and then opens the node. After that, every put or clear exports the
 * whole node back to the file. The node is held in a static field, so all instances share one
 * in-memory copy. Two separate helpers read and write Android's default SharedPreferences, which
 * is a different store. Simple lists are kept as one string, each item followed by ';'.
 */
package com.obtarix.android.base.utils;

import android.preference.PreferenceManager;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.prefs.BackingStoreException;
import java.util.prefs.PreferenceChangeListener;
import java.util.prefs.Preferences;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class JavaPrefs {

    private static final String TAG = JavaPrefs.class.getSimpleName();
    private static final String PREFS_USER_NODENAME = "mgr-user-prefs-node";
    private static final String PREFS_USER_FILENAME = "mgr-user-prefs";

    /**
     * Static, so the first getPrefs call loads the node for the whole process and later instances
     * reuse it.
     */
    private static Preferences prefs;

    @Inject protected AppHelper appHelper;
    @Inject protected CrashData crashData;

    public void addPreferenceChangeListener(PreferenceChangeListener prefChangeListener) {
        getPrefs().addPreferenceChangeListener(prefChangeListener);
    }
    public void removePreferenceChangeListener(PreferenceChangeListener prefChangeListener) {
        getPrefs().removePreferenceChangeListener(prefChangeListener);
    }

    public void saveInGlobalPrefs(String key, String value) {
        // This goes to Android SharedPreferences, not to the prefs node, so get() and put() never
        // see these keys. commit() writes synchronously.
        PreferenceManager.getDefaultSharedPreferences(appHelper.getAppContext()).edit().putString(key, value).commit();
    }

    public String getFromGlobalPrefs(String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(appHelper.getAppContext()).getString(key, defaultValue);
    }

    public Preferences getPrefs() {
        // The file must be imported before the node is opened, so that the node already holds the
        // saved values. A failed import is only reported, and an empty node is used instead.
        if(prefs==null){
            loadPrefsFromFile();
            prefs = Preferences.userRoot().node(PREFS_USER_NODENAME);
            Log.i(TAG, "prefs: "+prefs);
        }
        return prefs;
    }

    /**
     * Clears the node in memory and logs a warning first. A BackingStoreException is reported, not
     * thrown.
     */
    public void clearAll(){
        crashData.w(TAG, "Clearing all Preferences");
        try {
            getPrefs().clear();
        } catch (BackingStoreException e) {
            crashData.e(TAG, "clearAll", e);
        }
    }

    private void loadPrefsFromFile() {
        try {
            readPreferencesFromFile(PREFS_USER_FILENAME);
        } catch (Exception e) {
            crashData.e(TAG, "load", e);
        }
    }

    /**
     * Exports the whole node each time, so the cost grows with the number of keys. Errors are
     * reported and ignored, so the caller's put still succeeds in memory.
     */
    private void commit(){
        try {
            writePreferencesToFile(getPrefs(), PREFS_USER_FILENAME);
        } catch (Exception e) {
            crashData.e(TAG, "commit", e);
        }
    }

    public void clear(String key){
        getPrefs().remove(key);
        commit();
    }

    public void put(String key, String value) {
        getPrefs().put(key, value);
        commit();
    }
    public String get(String key) {
        // Returns "" rather than null when the key is absent.
        return get(key, "");
    }
    public String get(String key, String defVal) {
        return getPrefs().get(key, defVal);
    }
    public void put(String key, boolean value) {
        getPrefs().putBoolean(key, value);
        commit();
    }
    public boolean get(String key, boolean defVal) {
        return getPrefs().getBoolean(key, defVal);
    }
    public void put(String key, long value) {
        getPrefs().putLong(key, value);
        commit();
    }
    public long get(String key, long defVal) {
        return getPrefs().getLong(key, defVal);
    }
    public void put(String key, int value) {
        getPrefs().putInt(key, value);
        commit();
    }
    public int get(String key, int defVal) {
        return getPrefs().getInt(key, defVal);
    }

    /**
     * Appends value only if it is not already in the list. For example, "a;b;" plus "c" gives
     * "a;b;c;" and the list [a, b, c]. Adding "b" leaves the string unchanged, yet it is still
     * written.
     */
    public List<String> addToArray(String key, String value) {
        String arrayStr = getPrefs().get(key, null);
        if(arrayStr!=null){
            List<String> arrayList = getListFromArray(arrayStr);
            if(!arrayList.contains(value)){
                arrayStr = arrayStr + value +";";
            }
        } else {
            arrayStr = value +";";
        }

        put(key, arrayStr);
        return getListFromArray(arrayStr);
    }

    public List<String> getArray(String key) {
        // Returns null, not an empty list, when the key is absent.
        return getListFromArray(get(key, null));
    }

    public List<String> getListFromArray(String arrayString){
        if(arrayString!=null){
            // split drops the trailing empty element, so "a;b;" gives [a, b]. The list comes from
            // Arrays.asList and has a fixed size.
            String[] arr = arrayString.split(";");
            return Arrays.asList(arr);
        } else {
            return null;
        }
    }

    private void writePreferencesToFile(Preferences prefs,
                                        String filename) throws Exception {
        FileOutputStream fos = appHelper.openFileOutput(filename);
        // A null stream from appHelper means the write is skipped without an error.
        if (fos == null) {
            return;
        }
        try {
            prefs.exportNode(fos);
        } finally {
            fos.close();
        }
    }

    private void readPreferencesFromFile(String filename) throws Exception {
        FileInputStream fis = appHelper.openFileInput(filename);
        if(fis!=null){
            try {
                // importPreferences loads the file's entries into the java.util.prefs tree, which
                // getPrefs then reads through the named node.
                Preferences.importPreferences(fis);
            } finally {
                fis.close();
            }
        }
    }


}
