package com.obtarix.android.base.utils;

import android.animation.Animator;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obtarix.android.base.network.HttpException2;
import com.obtarix.android.base.network.RestError;

import org.joda.time.LocalDateTime;
import org.joda.time.Period;

import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import toothpick.Toothpick;

/**
 * Static helpers used all over the app: injection, emptiness checks, Rx disposal, money, phone,
 * e-mail and date conversions.
 */
public final class JavaUtils {

    private static final String TAG = JavaUtils.class.getSimpleName();
    private static final Gson gson = new Gson();
    private static final Pattern NON_DIGITS = Pattern.compile("[^0-9]");
    private static final Pattern IG_HANDLE = Pattern.compile("^@?[A-Za-z0-9._]{1,30}$");
    private static final Pattern FB_HANDLE = Pattern.compile("^@?[A-Za-z0-9.]{5,50}$");

    private static JavaUtilsCb javaUtilsCb;

    private JavaUtils() {
    }

    /**
     * What the application hands JavaUtils: the crash log, the time helper and the UI thread.
     */
    public interface JavaUtilsCb {
        CrashData getCrashData();

        JodaTimeUtils getJodaTimeUtils();

        Scheduler getUiScheduler();
    }

    /**
     * A model that can tell whether it holds anything.
     */
    public interface CheckEmptiness {
        boolean isEmpty();
    }

    /**
     * Deep link paths the app opens screens for.
     */
    public enum DeepLinks {
        SERVICES("services"),
        MULTI_SERVICES("multiservices"),
        LOCATIONS("locations"),
        LOCATION_HOURS("locationhours"),
        CLOSED_DATES("closeddates"),
        DOUBLE_BOOKING("doublebooking"),
        STAFF_SELECTION_OPTIONS("staffselectionoptions"),
        PAYMENTS("payments"),
        GIFT_CERTS("giftcerts"),
        CANCELLATION_POLICY("cancellationpolicy"),
        REFERRALS("referrals"),
        WAITLIST("waitlist"),
        SMARTMARKETING("smartmarketing"),
        ANNOUCEMENTS("announcements"),
        CUSTOMER_REMINDERS("customerreminders"),
        CUSTOMER_REVIEWS("customerreviews"),
        ADDITIONAL_CUSTOMERINFO("additionalcustomerinfo"),
        DOMAINNAME("domainname"),
        LOGO_HEADER_IMAGE("logoheaderimage");

        public final String label;

        DeepLinks(String label) {
            this.label = label;
        }
    }

    /**
     * A TextWatcher whose callbacks do nothing, so a subclass overrides only the ones it needs.
     */
    public static class TextWatcherHelper implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * An Animator listener whose callbacks do nothing.
     */
    public static class BaseAnimator implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animator) {
        }

        @Override
        public void onAnimationEnd(Animator animator) {
        }

        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }
    }

    public static void setJavaUtilsCb(JavaUtilsCb cb) {
        javaUtilsCb = cb;
    }

    /**
     * Injects the object's @Inject members from the application's scope (Constants.APP_SCOPE).
     */
    public static void inject(Object object) {
        Toothpick.inject(object, Toothpick.openScope(Constants.APP_SCOPE));
    }

    public static Scheduler getUiScheduler() {
        return javaUtilsCb.getUiScheduler();
    }

    //
    // Emptiness
    //

    /**
     * True for null, an empty char sequence, collection, map or array, and a CheckEmptiness that
     * says it is empty.
     */
    public static boolean isEmpty(Object object) {
        if (object == null) return true;
        if (object instanceof CharSequence) return ((CharSequence) object).length() == 0;
        if (object instanceof Collection) return ((Collection<?>) object).isEmpty();
        if (object instanceof Map) return ((Map<?, ?>) object).isEmpty();
        if (object.getClass().isArray()) return Array.getLength(object) == 0;
        if (object instanceof CheckEmptiness) return ((CheckEmptiness) object).isEmpty();
        return false;
    }

    public static boolean isNotEmpty(Object object) {
        return !isEmpty(object);
    }

    //
    // Rx
    //

    /**
     * Disposes the old disposable and gives the new one in its place.
     */
    public static Disposable initDisposable(Disposable old, Disposable newDisposable) {
        dispose(old);
        return newDisposable;
    }

    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Disposes all of them and gives a fresh composite to add to.
     */
    public static CompositeDisposable disposeAll(CompositeDisposable disposables) {
        dispose(disposables);
        return new CompositeDisposable();
    }

    public static boolean isDisposed(Disposable disposable) {
        return disposable == null || disposable.isDisposed();
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    //
    // Errors
    //

    /**
     * The RestError in the body of a failed call; null for any other throwable or a body that is
     * not one.
     */
    public static RestError getRestError(Throwable throwable) {
        if (!(throwable instanceof HttpException2)) return null;
        String body = ((HttpException2) throwable).getResponseStr();
        if (isEmpty(body)) return null;
        try {
            RestError restError = gson.fromJson(body, RestError.class);
            return restError == null || restError.getReasons() == null ? null : restError;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * A 401 whose error says the token has expired.
     */
    public static boolean isTokenExpired(HttpException2 httpException) {
        RestError restError = getRestError(httpException);
        return httpException.code() == 401 && restError != null
                && restError.getUserErrorMsg().toLowerCase(Locale.US).contains("expired");
    }

    //
    // Money
    //

    public static String getDollarsInString(float amount) {
        return NumberFormat.getCurrencyInstance(Locale.US).format(amount);
    }

    public static String getDollarsInString(double amount) {
        return NumberFormat.getCurrencyInstance(Locale.US).format(amount);
    }

    /**
     * An amount the server sends as text ("12.5"): formatted as the float it reads as.
     */
    public static String getDollarsInString(String amount) {
        return getDollarsInString(getFloatFromCurrencyString(amount));
    }

    /**
     * The amount with two decimals and no currency sign: 12.5 gives "12.50".
     */
    public static String getCurrencyInString(float amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    /**
     * The number in "$1,234.50" or "1234.5"; 0 when there is none.
     */
    public static float getFloatFromCurrencyString(String currency) {
        if (isEmpty(currency)) return 0f;
        String number = currency.replaceAll("[^0-9.\\-]", "");
        try {
            return isEmpty(number) ? 0f : Float.parseFloat(number);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * The amount without trailing zero decimals: 12.0 gives "12", 12.5 gives "12.5".
     */
    public static String truncateDecimalZero(float amount) {
        String str = String.format(Locale.US, "%.2f", amount);
        return str.contains(".") ? str.replaceAll("0+$", "").replaceAll("\\.$", "") : str;
    }

    public static int occurrencesInString(String string, String part) {
        if (isEmpty(string) || isEmpty(part)) return 0;
        int count = 0;
        for (int i = string.indexOf(part); i >= 0; i = string.indexOf(part, i + part.length())) {
            count++;
        }
        return count;
    }

    //
    // Names, phones, e-mails, links
    //

    /**
     * "First Last" from whichever of the two is given.
     */
    public static String getConcatenatedName(String firstName, String lastName) {
        StringBuilder sb = new StringBuilder();
        if (isNotEmpty(firstName)) sb.append(firstName.trim());
        if (isNotEmpty(lastName)) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(lastName.trim());
        }
        return sb.toString();
    }

    public static String getName(String firstName, String lastName) {
        return getConcatenatedName(firstName, lastName);
    }

    public static String stripPhoneNumber(String phone) {
        return phone == null ? null : NON_DIGITS.matcher(phone).replaceAll("");
    }

    /**
     * A ten digit number as (123) 456-7890; an eleven digit one starting with 1 as
     * 1 (123) 456-7890; anything else as it is given.
     */
    public static String formatPhoneNumber(String phone) {
        String digits = stripPhoneNumber(phone);
        if (digits == null) return null;
        if (digits.length() == 10) {
            return "(" + digits.substring(0, 3) + ") " + digits.substring(3, 6) + "-" + digits.substring(6);
        }
        if (digits.length() == 11 && digits.startsWith("1")) {
            return "1 " + formatPhoneNumber(digits.substring(1));
        }
        return phone;
    }

    public static boolean isValidEmail(CharSequence email) {
        return isNotEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * One or more addresses separated by commas or semicolons, each valid.
     */
    public static boolean isValidEmails(String emails) {
        if (isEmpty(emails)) return false;
        for (String email : emails.split("[,;]")) {
            if (!isValidEmail(email.trim())) return false;
        }
        return true;
    }

    public static boolean validateWebsite(String website) {
        return isNotEmpty(website) && Patterns.WEB_URL.matcher(website.trim()).matches();
    }

    public static boolean validateIgHandle(String handle) {
        return isNotEmpty(handle) && IG_HANDLE.matcher(handle.trim()).matches();
    }

    public static boolean validateFbHandle(String handle) {
        return isNotEmpty(handle) && FB_HANDLE.matcher(handle.trim()).matches();
    }

    //
    // Ids and hashes
    //

    /**
     * The service id as a number; 0 when it is empty or not a number.
     */
    public static long getServiceIdAsLong(String serviceId) {
        if (isEmpty(serviceId)) return 0;
        try {
            return Long.parseLong(serviceId.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A booking without a service (a block) has no service id, or the "null" marker, or 0.
     */
    public static boolean isNullService(String serviceId) {
        return getServiceIdAsLong(serviceId) <= 0;
    }

    /**
     * Tells apart the days of one booking that spans several.
     */
    public static int splitHashCode(long bookingId, String day) {
        return (bookingId + "_" + day).hashCode();
    }

    //
    // Periods and dates
    //

    /**
     * The reference period that durations are measured from: zero.
     */
    public static Period getPeriodRef() {
        return new Period(0);
    }

    /**
     * A duration as "1h 30m", "45m" or "2h"; "0m" for none.
     */
    public static String getPeriodInString(Period period) {
        if (period == null) return "";
        Period p = period.normalizedStandard();
        int hours = (p.getWeeks() * 7 + p.getDays()) * 24 + p.getHours();
        int minutes = p.getMinutes();
        if (hours > 0 && minutes > 0) return hours + "h " + minutes + "m";
        if (hours > 0) return hours + "h";
        return minutes + "m";
    }

    /**
     * How long ago, in its largest whole unit: "3 days ago", "1 hour ago"; " ago" under a minute.
     */
    public static String durationInString(long millis) {
        long minutes = millis / 60000;
        long hours = minutes / 60;
        long days = hours / 24;
        String str = "";
        if (days > 0) str = days + (days == 1 ? " day" : " days");
        else if (hours > 0) str = hours + (hours == 1 ? " hour" : " hours");
        else if (minutes > 0) str = minutes + (minutes == 1 ? " minute" : " minutes");
        return str + " ago";
    }

    public static List<String> getStringsFromLDTs(List<LocalDateTime> dateTimes) {
        if (dateTimes == null) return null;
        List<String> strings = new ArrayList<>();
        for (LocalDateTime ldt : dateTimes) {
            strings.add(javaUtilsCb.getJodaTimeUtils().dateTime2String(ldt));
        }
        return strings;
    }

    public static List<LocalDateTime> getStringsAsLDTs(List<String> strings) {
        if (strings == null) return null;
        List<LocalDateTime> dateTimes = new ArrayList<>();
        for (String str : strings) {
            dateTimes.add(javaUtilsCb.getJodaTimeUtils().string2LocalDateTime(str));
        }
        return dateTimes;
    }

    //
    // JSON
    //

    public static Gson getGson() {
        return gson;
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static String objectToString(Object object) {
        return gson.toJson(object);
    }

    public static String listToString(List<?> list) {
        return gson.toJson(list);
    }

    /**
     * The JSON array in value as a list of elementType.
     */
    public static <T> List<T> stringToList(String value, Type elementType) {
        return isEmpty(value) ? new ArrayList<>()
                : gson.fromJson(value, TypeToken.getParameterized(List.class, elementType).getType());
    }

    /**
     * Strings joined by commas; stringToStringList splits them again.
     */
    public static String stringListToString(List<String> list) {
        return list == null ? null : String.join(",", list);
    }

    public static List<String> stringToStringList(String value) {
        return isEmpty(value) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(value.split(",")));
    }

    /**
     * The model as a JSON request body; with serializeNulls its null members are sent too.
     */
    public static RequestBody modelToRequestBody(Object model, boolean serializeNulls) {
        Gson g = serializeNulls ? gson.newBuilder().serializeNulls().create() : gson;
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), g.toJson(model));
    }
}
