/*
 * Builds support request text from user input plus diagnostics. init joins the subject with the
 * category and appends a debug block to the content; getSupportData builds that block from the
 * logged-in user in UserDb, the version from AppHelper and the Android Build values. getUserInfo
 * gathers the same data as one comma-separated line.
 */
package com.obtarix.android.manager.models.misc;

import android.os.Build;

import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.models.user.LoginUserModel;

public class SupportRequestModel {

    private String subject;

    private String content;

    /**
     * Sets subject to "subject - category", so "Login" and "Bug" give "Login - Bug", and appends
     * the debug block to content; the getters return null until this or the setters run.
     */
    public void init(UserDb userDb, AppHelper appHelper,
                     String subject, String content, String category) {

        // Get Support and User data
        final String supportUserDataStr = getSupportData(userDb, appHelper);

        // Set subject and content
        this.subject = subject + " - " + category;
        this.content = content + supportUserDataStr;
    }

    /**
     * Getter / Setter
     * --------------------------------------------------------------------------------------------
     */
    public String getSubject() {
        return subject;
    }

    public void setSubject(final String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(final String content) {
        this.content = content;
    }

    public static String getSupportData(UserDb userDb, AppHelper appHelper) {

        // Get LoggedIn User
        final LoginUserModel loginUserModel = userDb.getLoggedInUser();

        // The two leading newlines set the debug block apart from the user's text.
        String result = "\n\nDebug-infos:";

        // With no logged-in user, the ID and email lines are left out and only app and device data
        // remain.
        if (loginUserModel != null) {

            // A user without a person record still gets the email line, only without the ID.
            if (loginUserModel.getPerson() != null) {
                result += "\n User ID: " + loginUserModel.getPerson().getId();
            }

            result += "\n User email: " + loginUserModel.getEmail();
        }

        result += "\n App version: " + appHelper.getVersionName()
                + " (" + appHelper.getVersionCode() + ")";
        result += "\n OS Version: " + Build.VERSION.RELEASE
                + " (" + Build.VERSION.INCREMENTAL + ")";
        result += "\n OS API Level: " + Build.VERSION.SDK_INT;
        result += "\n Device: " + Build.DEVICE;
        // Ends with two newlines so text appended afterwards starts on a fresh line.
        result += "\n Model (Product): " + Build.MODEL + " (" + Build.PRODUCT + ")\n\n";

        return result;
    }

    /**
     * Gathers the same data as getSupportData as a single line.
     */
    public static String getUserInfo(UserDb userDb, AppHelper appHelper) {

        final LoginUserModel loginUserModel = userDb.getLoggedInUser();

        String result = "";

        if (loginUserModel != null) {

            if (loginUserModel.getPerson() != null) {
                result += "User ID: " + loginUserModel.getPerson().getId();
            }

            // Each later entry starts with ", ", so when the ID is skipped or no user is logged in
            // the result begins with that separator.
            result += ", User email: " + loginUserModel.getEmail();
        }

        result += ", App version: " + appHelper.getVersionName()
                + " (" + appHelper.getVersionCode() + ")";
        result += ", OS Version: " + Build.VERSION.RELEASE
                + " (" + Build.VERSION.INCREMENTAL + ")";
        result += ", OS API Level: " + Build.VERSION.SDK_INT;
        result += ", Device: " + Build.DEVICE;
        result += ", Model (Product): " + Build.MODEL + " (" + Build.PRODUCT + ")\n\n";

        return result;
    }
}
