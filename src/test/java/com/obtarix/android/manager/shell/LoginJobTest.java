/*
 * Drives the login screen through AppDriver and checks both what the screen shows and what the
 * backend rule records or stores. Sign-in goes through ShellJobs.signIn, which types into edtText1
 * and edtText2, taps btnMain and settles. The reset tests seed or read the user's resethash in the
 * backend state, and the sign-out test calls the app-scope AppHelper directly. Success is judged
 * by the signed-in state of the app-scope UserDb and by the name of the screen on top of the flow.
 */
package com.obtarix.android.manager.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.Constants;
import com.obtarix.android.manager.BuildConfig;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import toothpick.Toothpick;

/** Log in, a wrong password, forgot and change password, accepting the terms, signing out. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LoginJobTest {
    @Rule public BackendRule backend = new BackendRule();

    /**
     * Looked up from the app's Toothpick scope on each call rather than held in a field.
     */
    private static UserDb userDb() {
        return Toothpick.openScope(Constants.APP_SCOPE).getInstance(UserDb.class);
    }

    @Test
    public void logInStoresTheUserAndGoesOn() throws Exception {
        AppDriver app = new AppDriver();
        app.launch(null);
        ShellJobs.signIn(app, BackendRule.EMAIL, BackendRule.PASSWORD);

        assertTrue(backend.backend().requests().contains("POST /manager/api/login"));
        assertTrue(userDb().isSignedIn());
        assertEquals(BackendRule.EMAIL, userDb().getLoggedInUser().getEmail());
        // A first log-in goes on to the intro slides, not the calendar.
        assertEquals("OnboardingView", AppDriver.screen());
    }

    @Test
    public void wrongPasswordShowsTheErrorAndStaysSignedOut() throws Exception {
        AppDriver app = new AppDriver();
        app.launch(null);
        ShellJobs.signIn(app, BackendRule.EMAIL, "not-the-password");

        // seen() holds every screen description and passing message since the launch, and it is
        // shown if the expected message is missing.
        assertTrue(app.seen(), app.messages().contains("Invalid username or password"));
        assertEquals("LoginView", AppDriver.screen());
        assertFalse(userDb().isSignedIn());
    }

    @Test
    public void forgotPasswordSendsTheResetLink() throws Exception {
        AppDriver app = new AppDriver();
        app.launch(null);
        // No view has this id name, so find falls back to a text view whose trimmed text matches,
        // ignoring case, and taps the clickable view around it.
        app.tap("Forgot password?");
        app.type("edtText1", BackendRule.EMAIL);
        app.tap("btnMain");

        assertEquals("A link to reset your password has been sent to your email address.", app.text("txtFeedback"));
        // The request is judged by the reset hash it leaves on the user in the backend state.
        assertNotNull(backend.backend().state().getAsJsonObject("user").get("resethash"));
    }

    @Test
    public void changePasswordFromTheResetLinkLogsIn() throws Exception {
        // Seeded before the link opens, so the hash in the link matches the one the backend holds.
        backend.backend().state().getAsJsonObject("user").addProperty("resethash", "hash-1");
        AppDriver app = new AppDriver();

        // the link in the email, tapped in a browser, opens the app
        app.openLink("https://" + BuildConfig.SERVER_URL + "/resetpassword?username=" + BackendRule.EMAIL + "&hash=hash-1");
        // The main button's label shows that the screen opened in its change-password form.
        assertEquals("Confirm", app.text("btnMain"));
        app.type("edtText1", "New-Secret-1");
        app.type("edtText2", "New-Secret-1");
        app.tap("btnMain");
        // Extra time for the change request and the log-in after it.
        app.settle(3000);

        assertEquals("New-Secret-1", backend.backend().state().getAsJsonObject("user").get("password").getAsString());
        assertTrue(userDb().isSignedIn());
    }

    @Test
    public void termsMustBeAcceptedBeforeLogIn() throws Exception {
        // A user who has not yet accepted the terms.
        backend.backend().state().getAsJsonObject("user").addProperty("termsaccepted", false);
        AppDriver app = new AppDriver();
        app.launch(null);
        ShellJobs.signIn(app, BackendRule.EMAIL, BackendRule.PASSWORD);
        // The terms come up as a dialog, and the log-in stops short of storing the user.
        assertTrue(app.dialogShowing());
        assertFalse(userDb().isSignedIn());

        app.tap("Accept");

        assertTrue(backend.backend().state().getAsJsonObject("user").get("termsaccepted").getAsBoolean());
        assertTrue(userDb().isSignedIn());
    }

    @Test
    public void signOutReturnsToLogin() throws Exception {
        AppDriver app = new AppDriver();
        app.launch(null);
        ShellJobs.signIn(app, BackendRule.EMAIL, BackendRule.PASSWORD);
        assertNotNull(userDb().getLoggedInUser());

        // Signs out as the app would, on the activity's UI thread, and settle then runs the posted
        // work.
        app.activity().runOnUiThread(() ->
                Toothpick.openScope(Constants.APP_SCOPE).getInstance(AppHelper.class).signOut(true));
        app.settle(3000);

        assertEquals("LoginView", AppDriver.screen());
        assertFalse(userDb().isSignedIn());
        // Back on login, the bottom navigation is no longer shown.
        assertFalse(app.activity().findViewById(R.id.bottomNav).isShown());
    }
}
