/*
 * Collects helper methods shared across the app: encrypted app-private file storage through
 * AppHelper, reading text and Properties from external storage, postal code and email-list checks,
 * week-start and date formatting, soft-keyboard and window input-mode control, filling and
 * watching text views, walking view trees, Parcels-wrapped Bundle state, and building controllers
 * by reflection. Collaborators arrive by field injection, so they are null inside the constructor
 * and only usable afterwards. init must run, and its UI-thread runnable must have executed, before
 * postDelayed is used. The week-start setting lives in JavaPrefs and is migrated whenever
 * getStartOfWeek reads it.
 */
package com.obtarix.android.base.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.R;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.base.BaseViewLogic;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.Scanner;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.parceler.Parcels;

/**
 * Marked singleton, so the injector hands the same instance, with its one Handler and one
 * noSpaceFilter, to every caller.
 */
@Singleton
public class BaseUtils {
    /**
     * Both values match Joda-Time day-of-week numbers (Monday is 1, Sunday is 7), which lets
     * getFirstDayOfWeekFromLocalDate compare them directly with LocalDate.getDayOfWeek.
     */
    public static final int START_OF_WEEK_MONDAY = 1;
    public static final int START_OF_WEEK_SUNDAY = 7;
    private static final String TAG = BaseUtils.class.getSimpleName();
    private static final String START_OF_WEEK = "start_of_week";

    /**
     * Stays null until the runnable posted by init has run on the UI thread.
     */
    private Handler handler;
    /**
     * Adjust-resize mode shrinks the window while the keyboard is shown; both
     * makeResizableWhileEditing and resetSoftInputMode apply it.
     */
    private final int defaultMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    public InputFilter noSpaceFilter;
    /**
     * Preference key for a 0/1 flag that records whether the stored week start has already been
     * migrated.
     */
    private static final String START_OF_WEEK_CORRECTION = "start_of_week_correction";
    private static final String SPECIFIC_DATE_DISPLAY_FORMAT = "h:mm a, EEE, dd MMM yyyy";

    private static final int SEARCH_VIEW_PADDING = 10;

    @Inject
    protected AppHelper appHelper;

    @Inject
    protected TimeUtils timeUtils;

    @Inject
    protected Context context;

    @Inject
    protected JavaPrefs prefs;

    @Inject
    protected CrashData crashData;

    @Inject
    protected ActivityHelper activityHelper;



    public BaseUtils() {
        // Rejects an inserted chunk outright if any character in it is whitespace: returning ""
        // drops the whole insertion, while returning null keeps the source unchanged. Pasting "ab
        // c" therefore inserts nothing rather than "abc".
        noSpaceFilter = (source, start, end, dest, dstart, dend) -> {
            for (int i = start; i < end; i++) {
                if (Character.isWhitespace(source.charAt(i))) {
                    return "";
                }
            }
            return null;
        };
    }

    public void init() {
        // The Handler is built inside the UI-thread runnable so that it binds to the main thread's
        // Looper, not to the looper of whichever thread called init.
        activityHelper.runOnUiThread(() -> {
            handler = new Handler();
        });
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    /**
     * Encrypts the text with AppHelper before writing it. A null stream from openFileOutput, or
     * any exception, ends the call silently without reporting failure.
     */
    public void writeToFile(String fileName, String text) {
        try {
            FileOutputStream fOut = appHelper.openFileOutput(fileName);
            if (fOut == null) {
                return;
            }
            fOut.write(appHelper.encrypt(text).getBytes());
            fOut.close();
        } catch (Exception ex) {
        }
    }

    public String readFromFile(String fileName) {
        try {
            // Reverses writeToFile: reads the raw file, then decrypts it. Any failure, including a
            // missing file, yields "".
            return appHelper.decrypt(readFromFile(appHelper.openFileInput(fileName)));
        } catch (Exception ex) {
            return "";
        }
    }

    public String readConfigFileFromSdCard(String fileName) {
        try {
            // Returns null when external storage is not mounted, but "" when the file is missing
            // or unreadable, so callers need to handle both.
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                return null;
            }

            String YOUR_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
            File file = new File(YOUR_PATH + File.separator + fileName);
            return readFromFile(new FileInputStream(file));

        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Returns null when storage is not mounted; if opening or loading fails, the error is logged
     * and an empty Properties is returned instead.
     */
    public java.util.Properties getPropertiesFromSdCard(String fileName) {
        java.util.Properties cfg = new java.util.Properties();
        try {
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                return null;
            }
            String YOUR_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
            File file = new File(YOUR_PATH + File.separator + fileName);
            FileInputStream f = new FileInputStream(file);
            cfg = readProperties(f);
            f.close();
        } catch (Exception ex) {
            Log.e(TAG,"getPropertiesFromSdCard", ex);
        }
        return cfg;
    }

    /**
     * Lines are joined without separators, so a file holding "a\nb" reads as "ab". A null stream
     * or any read error returns "". The stream is closed only on the success path.
     */
    public String readFromFile(FileInputStream fileInputStream) {
        if (fileInputStream != null) {
            try {
                InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
                BufferedReader br = new BufferedReader(inputStreamReader);
                String line = "";
                StringBuilder text = new StringBuilder();
                while ((line = br.readLine()) != null) {
                    text.append(line);
                }
                fileInputStream.close();
                return text.toString();
            } catch (Exception e) {
            }
        }
        return "";
    }

    public boolean deleteFile(String fileName) {
        return appHelper.deleteFile(fileName);
    }

    public class EmptyTextViewField extends Exception {
    }

    /**
     * Load failures are logged and whatever was parsed before the failure is returned. The caller
     * keeps ownership of the stream and must close it.
     */
    public Properties readProperties(InputStream fileInputStream) {
        java.util.Properties cfg = new java.util.Properties();
        try {
            cfg.load(fileInputStream);
        } catch (IOException ex) {
            Log.e(TAG,"getProperties", ex);
        }
        return cfg;
    }

    public String getDisplayableAppVersionInfo() {
        return "Version " + appHelper.getVersionName() + " (" + appHelper.getVersionCode() + ")";
    }

    /**
     * An empty postal code counts as valid. "US" is checked against the US pattern, and every
     * other country code falls through to the Canadian pattern.
     */
    public boolean isValidPostalCode(CharSequence postalCode, String countryCode) {
        if (!JavaUtils.isEmpty(postalCode)) {
            if (countryCode.equals("US")) {
                if (!Constants.US_POSTAL_CODE_PATTERN.matcher(postalCode).matches()) {
                    return false;
                }
            } else if (!Constants.CA_POSTAL_CODE_PATTERN.matcher(postalCode).matches()) {
                return false;
            }
        }
        return true;
    }

    public boolean isValidEmails(String value) {
        if (JavaUtils.isEmpty(value)) {
            return false;
        }

        if (!value.contains(";")) {
            return appHelper.isValidEmail(value);
        } else {
            String[] emails = value.split(";");
            for (String email: emails) {
                if (!appHelper.isValidEmail(email)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Formats in the device's default time zone, so the same instant can give different days on
     * different devices: 0 ms is "1970-01-01" at UTC but "1969-12-31" west of it.
     */
    public String getDate(long milliSeconds) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Create a calendar object that will convert the date and time value in milliseconds to date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

    public String convertStreamToString(InputStream is) {
        // The \A delimiter matches only at the start of input, so the first token is the whole
        // stream. An empty stream has no token and gives "".
        Scanner s = new Scanner(is).useDelimiter("\\A");
        return s.hasNext() ? s.next() : "";
    }

    /**
     * Strips existing spaces, then inserts one space before every fourth digit after the first:
     * "1234567812345678" becomes "1234 5678 1234 5678", and "12345" becomes "1234 5".
     */
    public String formatCardNumberText(final String text) {
        StringBuilder sb = new StringBuilder();
        String cleanText = text.replace(" ", "");
        String insert = " ";
        int len = cleanText.length();
        int offset = 4;
        for (int i = 0; i < len; i++) {
            char c = cleanText.charAt(i);
            if (i != 0 && i % offset == 0)  {
                sb.append(insert);
            }
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Migrates on read. A stored 0 (unset) or 2 becomes Monday (1). A stored 1 that has not yet
     * been migrated becomes Sunday (7). Either branch sets the migration flag, so later reads
     * return the stored value unchanged; a 1 saved after migration stays Monday.
     */
    public int getStartOfWeek() {
        int check = prefs.get(START_OF_WEEK_CORRECTION, 0);
        int startOfWeek = prefs.get(START_OF_WEEK, 0);
        if (startOfWeek == 0 || startOfWeek == 2) {
            startOfWeek = START_OF_WEEK_MONDAY;
            setStartOfWeek(startOfWeek);
            prefs.put(START_OF_WEEK_CORRECTION, 1);
        } else if (startOfWeek == 1 && check == 0) {
            startOfWeek = START_OF_WEEK_SUNDAY;
            setStartOfWeek(startOfWeek);
            prefs.put(START_OF_WEEK_CORRECTION, 1);
        }
        return startOfWeek;
    }

    public void setStartOfWeek(int startOfWeek){
        prefs.put(START_OF_WEEK, startOfWeek);
    }

    /**
     * Joda numbers Monday 1 through Sunday 7. For a Sunday start, Sunday is renumbered 0 and the
     * offset is 0, so a Wednesday (3) moves back 3 days to Sunday. For a Monday start the offset
     * is 1, so a Wednesday moves back 2 days and a Sunday moves back 6, both landing on Monday.
     */
    public LocalDate getFirstDayOfWeekFromLocalDate(LocalDate localDate) {
        int startOfWeek = getStartOfWeek();
        int startOfWeekZeroIndexed = startOfWeek == START_OF_WEEK_SUNDAY ? 0 : 1;
        int day = localDate.getDayOfWeek();
        if (startOfWeek == START_OF_WEEK_SUNDAY) {
            if (day == START_OF_WEEK_SUNDAY) {
                day = 0;
            }
        }
        localDate = localDate.minusDays(day - startOfWeekZeroIndexed);
        return localDate;
    }

    public String specificDateTimeToString(LocalDateTime localDateTime) {
        String localizedDate = timeUtils.getInFormat(localDateTime, SPECIFIC_DATE_DISPLAY_FORMAT);
        // Lowercases the "a" day-period marker, so "3:05 PM" comes out as "3:05 pm".
        return localizedDate.replace("AM","am").replace("PM","pm");
    }

    public void createFbHashKey() {
        Log.d("KeyHash:", String.valueOf(getFbHashKey()));
    }

    /**
     * Takes the first signing certificate of the fixed package, hashes it with SHA, and
     * Base64-encodes the digest. If the package is not installed or the algorithm is unavailable,
     * it returns null, which the logger prints as "null".
     */
    private String getFbHashKey() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo("com.obtarix.android.consumer.debug", PackageManager.GET_SIGNATURES);
            if (info.signatures.length > 0) {
                Signature signature = info.signatures[0];
                MessageDigest md;
                md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                return Base64.encodeToString(md.digest(), Base64.DEFAULT);
            }
        } catch (PackageManager.NameNotFoundException e) {
        } catch (NoSuchAlgorithmException e) {
        }
        return null;
    }

    public ArrayList<String> readCalendarEvent() {

        // Queries the platform calendar events provider; without calendar read permission the
        // resolver throws a SecurityException.
        Cursor cursor = context.getContentResolver()
                .query(
                        Uri.parse("content://com.android.calendar/events"),
                        new String[] { "calendar_id", "title", "description",
                                "dtstart", "dtend", "eventLocation" }, null,
                        null, null);
        cursor.moveToFirst();
        ArrayList<String> calendarYears = new ArrayList<String>();
        ArrayList<String> calendarMonths = new ArrayList<String>();
        ArrayList<String> calendarDates = new ArrayList<String>();
        ArrayList<String> eventNameLists = new ArrayList<String>();
        String CNames[] = new String[cursor.getCount()];

        for (int i = 0; i < CNames.length; i++) {

            eventNameLists.add(cursor.getString(1));
            // dtstart is parsed as epoch milliseconds; unlike dtend, it is not null-checked, so a
            // row without it throws here.
            calendarYears.add(getDate(Long.parseLong(cursor.getString(3))));
            calendarMonths.add(cursor.isNull(4) ? null : getDate(Long.parseLong(cursor.getString(4))));
            calendarDates.add(cursor.getString(2));
            CNames[i] = cursor.getString(1);
            cursor.moveToNext();

        }
        cursor.close();
        // Only the event titles are returned, in cursor order.
        return eventNameLists;
    }

    public boolean canMakeCalls() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    public boolean isCallable(Intent intent) {
        Activity activity = activityHelper.getActivity();
        // True if at least one activity can handle the intent with MATCH_DEFAULT_ONLY, the flag
        // that startActivity relies on.
        List < ResolveInfo > list = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    public Intent getBrowserIntent(String website) {
        if (JavaUtils.isEmpty(website)) {
            return null;
        }
        if (JavaUtils.validateWebsite(website)) {
            if (!website.startsWith("http://") && !website.startsWith("https://")) {
                website = "http://" + website;
            }
            Log.d(TAG, "Launch browser for: " + website);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(website));
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                return intent;
            }
        }
        return null;
    }

    public void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Hiding needs the window token of the focused view, so this does nothing when there is no
     * current activity or nothing has focus. Errors are reported to CrashData rather than thrown.
     */
    public void hideKeyboard() {
        if (activityHelper.getActivity() == null) {
            return;
        }
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) activityHelper.getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            View view = activityHelper.getActivity().getCurrentFocus();
            if (view != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            crashData.e(TAG, e.getMessage(), e);
        }
    }

    public void makeResizableWhileEditing() {
        setSoftInputMode(defaultMode);
        hideKeyboard();
    }

    public void resetSoftInputMode() {
        setSoftInputMode(defaultMode);
    }

    /**
     * Ignored when no activity is attached. Every mode change also hides the keyboard.
     */
    public void setSoftInputMode(int mode) {
        if (activityHelper.getActivity() == null) {
            return;
        }
        activityHelper.getActivity().getWindow().setSoftInputMode(mode);
        hideKeyboard();
    }

    public interface MultilineTextLimiterCb {
        public void limitReached();
    }

    /**
     * After each edit, if the text has more than maxLines lines, everything after the last newline
     * is dropped. With maxLines 2, "a\nb\nc" becomes "a\nb". Clearing and then appending puts the
     * cursor at the end, and the append re-fires this watcher, so a multi-line paste is trimmed
     * one line per pass and cb may run several times. Since split ignores a trailing empty line,
     * "a\nb\n" is still allowed.
     */
    public void limitMultilineText(TextView textView, int maxLines, MultilineTextLimiterCb cb) {
        textView.addTextChangedListener(new JavaUtils.TextWatcherHelper() {
            @Override
            public void afterTextChanged(Editable editable) {
                String inputValue = textView.getText().toString();
                if (JavaUtils.isNotEmpty(inputValue)) {
                    String[] lines = inputValue.split("\\n");
                    if (lines.length > maxLines) {
                        inputValue = inputValue.substring(0, inputValue.lastIndexOf("\n"));
                        textView.setText("");
                        textView.append(inputValue);
                        Log.i(TAG, inputValue);
                        if (cb != null) {
                            cb.limitReached();
                        }
                    }
                }
            }
        });
    }

    public void watchEmailEditText(final EditText emailEditText) {
        emailEditText.addTextChangedListener( new JavaUtils.TextWatcherHelper() {
            @Override
            public void afterTextChanged(Editable s) {
                // Removes every space. The setText call re-enters this watcher, but the text no
                // longer changes, so the recursion stops after one pass; the cursor is then moved
                // to the end.
                String newText = s.toString().replaceAll(" ", "");
                if (!s.toString().equals(newText)) {
                    emailEditText.setText(newText);
                    emailEditText.setSelection(newText.length());
                }
            }
        });
    }

    /**
     * Null hides the view and clears it. Any non-null value, including "", makes the view visible.
     */
    public void fillTextView(TextView targetView, String nullableValue) {
        if (nullableValue == null) {
            targetView.setVisibility(View.GONE);
            targetView.setText("");
        } else {
            targetView.setVisibility(View.VISIBLE);
            targetView.setText(nullableValue);
        }
    }

    /**
     * The prefix is only shown together with a non-null value, never alone.
     */
    public void fillTextView(TextView targetView, String styledPrefix, String nullableValue) {
        if (nullableValue == null) {
            targetView.setVisibility(View.GONE);
            targetView.setText("");
        } else {
            targetView.setVisibility(View.VISIBLE);
            targetView.setText(styledPrefix + nullableValue);
        }
    }

    public void copyIfNotEmpty(String value, CallIfViewNotEmpty ifNotEmpty) {
        if (JavaUtils.isNotEmpty(value)) {
            if (ifNotEmpty != null) {
                ifNotEmpty.execute(value);
            }
        }
    }

    /**
     * Each child's log line becomes the prefix for its own children, so the full ancestor path
     * accumulates. "[i/last]" gives the child's index and the highest index among its siblings.
     */
    public void printViewHierarchy(ViewGroup v, String prefix) {
        for (int i = 0; i < v.getChildCount(); i++) {
            View child = v.getChildAt(i);
            String lineContent = prefix + " | [" + i + "/" + (v.getChildCount() - 1) + "] " + child.getClass().getSimpleName() + " " + child.getId();
            Log.v("x", lineContent);
            if (child instanceof ViewGroup) {
                printViewHierarchy((ViewGroup) child, lineContent);
            }
        }
    }

    /**
     * Depth-first search that returns the first view whose runtime class equals classType exactly;
     * subclasses do not match, and the root v itself is never tested.
     */
    public View getViewFromHierarchy(ViewGroup v, Class<? extends View> classType) {
        for (int i = 0; i < v.getChildCount(); i++) {
            View child = v.getChildAt(i);
            Class childClass = child.getClass();
            if (childClass == classType) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View result = getViewFromHierarchy((ViewGroup) child, classType);
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    /**
     * Pads a single-digit month so that "7" becomes "07". Empty or longer values pass through
     * unchanged.
     */
    public String addZeroToCcExpiryMonth(String value) {
        if (JavaUtils.isNotEmpty(value) && value.length() == 1) {
            value = "0" + value;
        }
        return value;
    }

    /**
     * The key is the class's simple name, which restoreState(Bundle, Class) reads back, so both
     * calls must use the same class.
     */
    public void saveState(Bundle bundle, Class clasz, Object object) {
        bundle.putParcelable(clasz.getSimpleName(), Parcels.wrap(object));
    }

    public void saveState(Bundle bundle, String bundleParam, Object object) {
        if (bundle == null) {
            return;
        }
        bundle.putParcelable(bundleParam, Parcels.wrap(object));
    }

    public Object restoreState(Bundle bundle, Class clasz) {
        return getParcelable(bundle, clasz.getSimpleName());
    }

    public Object restoreState(Bundle bundle, String bundleParam) {
        return getParcelable(bundle, bundleParam);
    }

    public String[] toArray(List<String> list) {
        if (JavaUtils.isEmpty(list)) {
            return null;
        }
        // Returns null rather than an empty array whenever JavaUtils.isEmpty reports the list
        // empty.
        String[] array = new String[list.size()];
        return list.toArray(array);
    }

    public Drawable getDrawable(int resId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return context.getDrawable(resId);
        } else {
            return context.getResources().getDrawable(resId);
        }
    }

    /**
     * Scales by the physical horizontal dpi (xdpi) rather than the logical density. With xdpi 320
     * and DENSITY_DEFAULT 160, 10 dp becomes 20 px. The result is rounded.
     */
    public int dpToPx(int dp) {
        float px = dp * (context.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT);
        return Math.round(px);
    }

    public int pxToDp(int px) {
        // Inverse of dpToPx using the same xdpi factor: with xdpi 320, 21 px gives 10.5, which
        // rounds to 11.
        float dp = px / (context.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT);
        return Math.round(dp);
    }

    /**
     * Returns null for a null bundle, an absent key or a null stored value; otherwise the Parcels
     * wrapper is unwrapped back into the original object.
     */
    public Object getParcelable(Bundle bundle, String bundleParam) {
        if (bundle == null || !bundle.containsKey(bundleParam)) {
            return null;
        }
        Parcelable parcelable = bundle.getParcelable(bundleParam);
        if (parcelable == null) {
            return null;
        }
        return Parcels.unwrap(parcelable);
    }

    /**
     * From API 24 the legacy-mode flag keeps the same parsing behavior as the older
     * single-argument call.
     */
    public Spanned fromHtml(CharSequence html) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? Html.fromHtml(html.toString(), Html.FROM_HTML_MODE_LEGACY)
                    : Html.fromHtml(html.toString());
    }

    public void setBackground(View view, int resId) {
        view.setBackground(getDrawable(resId));
    }

    public void setVisibility(View view, boolean visibility) {
        // False means INVISIBLE, which keeps the view's layout space; it never uses GONE.
        view.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
    }

    public void setUi(final SearchView searchView) {
        if (searchView == null) {
            return;
        }
        // Lifts the default width cap so the view can fill its container. Left padding is 100 px;
        // the other sides use SEARCH_VIEW_PADDING.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setPadding(100, SEARCH_VIEW_PADDING, SEARCH_VIEW_PADDING, SEARCH_VIEW_PADDING);

        // These ids come from appcompat's own search view layout, so the lookups depend on that
        // internal structure.
        LinearLayout editFrame = searchView.findViewById(R.id.search_edit_frame);
        editFrame.getLayoutParams().height = LinearLayout.LayoutParams.MATCH_PARENT;
        editFrame.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;

        LinearLayout searchPlate = searchView.findViewById(R.id.search_plate);
        searchPlate.getLayoutParams().height = LinearLayout.LayoutParams.MATCH_PARENT;
        searchPlate.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
    }

    public byte[] getByteArrayFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    public interface ListSelectedCallback {
        void selected(int pos);
    }

    /**
     * Empty implementation of both callbacks, so a subclass overrides only the one it needs. Being
     * an inner class, it needs an enclosing BaseUtils instance.
     */
    public class AdapterViewOnItemSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {}

        @Override
        public void onNothingSelected(AdapterView<?> parent) {}
    }

    public String resId2String(int value) {
        // A resource id of 0 gives "" instead of a lookup.
        return value == 0 ? "" : context.getResources().getString(value);
    }

    public boolean initTextView(TextView tv, int textId) {
        // Ids of zero or below hide the view and return false; otherwise the string overload
        // decides visibility.
        if (textId <= 0) {
            tv.setVisibility(View.GONE);
            return false;
        }
        return initTextView(tv, context.getString(textId));
    }

    public boolean initTextView(TextView tv, String value) {
        if (value == null) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(value);
        }
        // The return value is true exactly when the view was shown.
        return value != null;
    }

    public boolean initEditText(EditText et, String value) {
        return initEditText(et, value, null);
    }

    public boolean initEditText(EditText et, String value, String hint) {
        // The hint is applied only when the field is shown and the hint is non-null.
        boolean visible = initTextView(et, value);
        if (visible && hint != null) {
            et.setHint(hint);
        }
        return visible;
    }

    /**
     * Same rule as the text overloads: a resource id of zero or below hides the image and returns
     * false.
     */
    public boolean initTextView(ImageView iv, int resId) {
        if (resId <= 0) {
            iv.setVisibility(View.GONE);
            return false;
        }
        iv.setVisibility(View.VISIBLE);
        iv.setImageResource(resId);
        return true;
    }

    public void setOppositeVisibility(View view, int visibility) {
        // Only VISIBLE maps to GONE; INVISIBLE and GONE both map to VISIBLE.
        view.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public interface CallIfViewNotEmpty {
        void execute(String value);
    }

    public int getColor(int color) {
        return ContextCompat.getColor(context, color);
    }

    /**
     * Creates the controller through a constructor whose single parameter is declared exactly as
     * Bundle. If none exists or the call fails, the error goes to CrashData and null is returned.
     */
    public BaseController getView(final Class<? extends BaseController> classReference, Bundle bundle) {
        if (classReference == null) {
            return null;
        }
        Class[] paramsType = {Bundle.class};
        Object[] params = {bundle};
        BaseController view = null;
        try {
            view = classReference.getDeclaredConstructor(paramsType).newInstance(params);
        } catch (Exception e) {
            crashData.e(TAG, "getView::", e);
        }
        return view;
    }

    public BaseController getView(final Class<? extends BaseController> classReference, BaseViewLogic argsObject) {
        if (classReference == null) {
            return null;
        }
        // The lookup needs a constructor declared with exactly BaseViewLogic; one taking only a
        // subclass of it is not found.
        Class[] paramsType = {BaseViewLogic.class};
        Object[] params = {argsObject};
        BaseController view = null;
        try {
            view = classReference.getDeclaredConstructor(paramsType).newInstance(params);
        } catch (Exception e) {
            crashData.e(TAG, "getView::", e);
        }
        return view;
    }

    public boolean isStripeTerminalPermissionGranted() {
        // True only when both fine and coarse location permissions are granted.
        return (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }
}
