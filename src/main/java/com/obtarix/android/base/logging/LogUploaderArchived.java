/*
 * Buffers log lines in memory, moves them into a file in app storage and prepares that file for
 * upload to Firebase Storage. log appends to the cache and flushes once it passes 100 lines;
 * emptyCache writes the cache to the file only for a signed-in user. onAppLaunch must run before
 * anything that calls todayAsLong: it picks the bucket and the period length, then
 * checkAndUploadFile hands uploadFile to authenticateUser when the file has content and no upload
 * is recorded for the current period. onSignOut deletes the file and the cache.
 */
package com.obtarix.android.base.logging;

import android.content.Context;

import com.obtarix.android.base.utils.ActivityHelper;
import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.Callbacks;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaPrefs;
import com.obtarix.android.base.utils.JavaUtils;
import com.google.common.base.Charsets;
import com.google.common.io.FileWriteMode;
import com.google.common.io.Files;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

@Singleton
public class LogUploaderArchived {
    private static final String TAG = LogUploaderArchived.class.getSimpleName();

    @Inject protected Context context;
    @Inject protected JavaPrefs prefs;
    @Inject protected AppHelper appHelper;
    @Inject protected CrashData crashData;
    @Inject protected ActivityHelper activityHelper;

    /**
     * Milliseconds per period for todayAsLong: one hour in production and one minute otherwise. It
     * stays zero until onAppLaunch assigns it.
     */
    private long dayDivisor;

    private static final String FILENAME = "gb-mgr-logs";
    private static final String LAST_LOG_FILE_WRITE = "last_log_file_write";

    private static final String BUCKET_NAME = "log-archive-android.example";
    private static final long MAX_CACHE_SIZE_FOR_FILE_WRITE = 100;
    private static final long GET_DAY_DIVISOR = 1000 * 60 * 60;
    private static final long GET_DAY_DIVISOR_DEBUG = 1000 * 60;

    private List<String> cache = new ArrayList<>();

    private FirebaseStorage storage;

    public void onAppLaunch() {
        String bucketName;

        if(appHelper.isProdRelease()) {
            bucketName = "log-archive-android-prod.example";
            dayDivisor = GET_DAY_DIVISOR;
        } else {
            bucketName = "log-archive-android-dev.example";
            dayDivisor = GET_DAY_DIVISOR_DEBUG;
        }

        storage = FirebaseStorage.getInstance("gs://" + bucketName + "/");
        checkAndUploadFile();
    }

    private FirebaseAuth mAuth;

    private void authenticateUser(Callbacks.Callback onSuccess) {
    }

    public void log(String tag, String value) {
        // Each line is epoch millis, tag and value joined by commas and ended with CRLF; commas
        // inside tag or value are kept as they are.
        cache.add(System.currentTimeMillis() + "," + tag + "," + value + "\r\n");
        // The check is strictly greater than 100, so the flush happens when the 101st line is
        // added.
        if(cache.size() > MAX_CACHE_SIZE_FOR_FILE_WRITE) {
            emptyCache();
        }
    }

    public void onSignOut() {
        File file = getFile(false);
        if(file!=null && file.exists())
            file.delete();
        cache.clear();
    }

    public void emptyCache() {
        if(signedIn()) {
            StringBuilder sb = new StringBuilder();
            for (String line : cache)
                sb.append(line);

            writeToFile(sb.toString());
        }

        // Clearing runs whether or not the lines were written, so lines logged while signed out
        // are dropped.
        cache.clear();
    }

    private boolean signedIn() {
        return JavaUtils.isNotEmpty(appHelper.getLoggedInUserEmail());
    }

    private void checkAndUploadFile() {
        if(signedIn()) {
            if (needToUploadFile() && !isFileEmpty())
                authenticateUser(this::uploadFile);
        }
    }

    private void uploadFile() {
        // The file is read and truncated before the upload starts, so its bytes exist only in this
        // array while the task runs.
        byte[] bytes = getAndEmptyFile();
        if(bytes==null || bytes.length==0)
            return;

        StorageReference storageRef = storage.getReference();

        try {
            // The object name is the signed-in email, a dash, and the current time in UTC
            // formatted by fileNameFormat.
            UploadTask uploadTask = storageRef.child(appHelper.getLoggedInUserEmail() + "-" + fileNameFormat.print(LocalDateTime.now())).putBytes(bytes);
            uploadTask.addOnFailureListener(exception -> crashData.e(TAG, "uploadTask::", exception)).addOnSuccessListener(taskSnapshot -> {
                crashData.crumb(TAG, "uploadTask success!");
                // The period number is stored only on success, so after a failure needToUploadFile
                // still returns true for this period.
                saveCurrTimestamp();
            });
        } catch (Exception e) {
            crashData.e(TAG, "uploadFile::", e);
        }
    }

    private void writeToFile(String text) {
        File file = null;
        try {
            if ((file = getFile(true)) != null)
                Files.asCharSink(file, Charsets.UTF_8, FileWriteMode.APPEND).write(text);
        } catch (Exception e) {
            crashData.e(TAG, "writeToFile::", e);
        }
    }

    private boolean isFileEmpty() {
        File file = getFile(false);
        if (file != null && file.exists())
            return file.length() <= 0;
        else
            return true;
    }

    private byte[] getAndEmptyFile() {
        File file = null;
        try {
            if ((file = getFile(true)) != null) {
                byte[] b = Files.toByteArray(file);
                Files.write(new byte[0], file);
                return b;
            }
        } catch (Exception e) {
            crashData.e(TAG, "getAndEmptyFile::", e);
        }
        return null;
    }

    private File getFile(boolean createIfNotExists) {
        try {
            File file = new File(context.getFilesDir(), FILENAME);

            if(createIfNotExists) {
                // A new or empty file is first seeded with appHelper.getUserInfo() encoded in the
                // platform default charset, so written logs always follow that header.
                if (!file.exists())
                    file.createNewFile();
                if (file.length() <= 0)
                    Files.write(appHelper.getUserInfo().getBytes(), file);
            } else if (!file.exists())
                return null;

            return file;
        } catch (Exception e) {
            crashData.e(TAG, "getFile::", e);
            return null;
        }
    }

    private boolean needToUploadFile() {
        long lastWrite = todayAsLong();
        // Compares period numbers, not raw times. With the one-hour divisor, 7,200,000 ms and
        // 10,799,999 ms both give 2, so both times fall in one period. A missing preference reads
        // as 0.
        return prefs.get(LAST_LOG_FILE_WRITE, 0) != lastWrite;
    }

    private void saveCurrTimestamp() {
        long lastWrite = todayAsLong();
        prefs.put(LAST_LOG_FILE_WRITE, lastWrite);
    }

    private long todayAsLong() {
        return System.currentTimeMillis() / dayDivisor;
    }

    private static DateTimeFormatter fileNameFormat = DateTimeFormat.forPattern("yyyy-MM-dd H'h:'mm'm'").withLocale(Locale.US).withZoneUTC();
}
