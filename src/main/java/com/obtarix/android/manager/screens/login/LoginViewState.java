/*
 * Defines the login screen's view states. An abstract base holds an optional Cluster and bases
 * equality and hashing only on that cluster, and six final subclasses are the states
 * LoginViewLogic returns to steer the view. The PACKAGE_KEY constants are the keys both classes
 * use to read and write cluster entries.
 */
package com.obtarix.android.manager.screens.login;

import com.obtarix.android.base.base.BaseViewState;
import com.obtarix.android.base.base.Cluster;
import com.obtarix.android.manager.models.user.LoginUserModel;

import java.util.Objects;

public abstract class LoginViewState extends BaseViewState {
    private static final String TAG = LoginViewState.class.getSimpleName();

    public static final String PACKAGE_KEY_LOGINUSER_MODEL = "PACKAGE_KEY_LOGINUSER_MODEL";
    public static final String PACKAGE_KEY_EMAIL = "PACKAGE_KEY_EMAIL";
    public static final String PACKAGE_KEY_PASSWORD = "PACKAGE_KEY_PASSWORD";
    public static final String PACKAGE_KEY_DEEPLINK_RESETPWD_HASH = "PACKAGE_KEY_DEEPLINK_RESETPWD_HASH";

    /**
     * Private, so only the nested subclasses can create a state without a cluster.
     */
    private LoginViewState() {
    }

    LoginViewState(Cluster cluster) {
        super(cluster);
    }

    static Cluster getClusterFrom(String email, String password) {
        Cluster cluster = new Cluster();

        if (email != null)
            cluster.putString(PACKAGE_KEY_EMAIL, email);

        if (password != null)
            cluster.putString(PACKAGE_KEY_PASSWORD, password);

        return cluster;
    }

    /**
     * Builds on the two-argument form and adds the model only when it is not null.
     */
    static Cluster getClusterFrom(LoginUserModel loginUserModel, String email, String password) {
        Cluster cluster = getClusterFrom(email, password);

        if (loginUserModel != null)
            cluster.putObject(PACKAGE_KEY_LOGINUSER_MODEL, loginUserModel);

        return cluster;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes means two different subclasses never compare equal, even when their
        // clusters are equal.
        if (o == null || getClass() != o.getClass()) return false;
        LoginViewState otherCast = (LoginViewState) o;
        // Objects.equals treats two null clusters as equal, so states built without a cluster
        // still compare safely.
        return Objects.equals(cluster, otherCast.cluster);
    }

    @Override
    public int hashCode() {
        // Hashes the same single field equals compares, which keeps the two consistent.
        return Objects.hash(cluster);
    }

    @Override
    public String toString() {
        return TAG + ":" + getClass().getSimpleName() +
                "\ncluster=" + cluster;
    }

    /*
     * Start of sub classes
     */

    static final class ShowAccountLapsed extends LoginViewState {
        private final String TAG = LoginViewState.TAG + ":" + getClass().getSimpleName();

        ShowAccountLapsed() {
            super();
        }
    }

    /**
     * Carries the cluster from checkIfTermsAccepted, so the model and credentials survive until
     * the user accepts the terms.
     */
    static final class ShowAcceptTermsDlg extends LoginViewState {
        private final String TAG = LoginViewState.TAG + ":" + getClass().getSimpleName();

        ShowAcceptTermsDlg(Cluster cluster) {
            super(cluster);
        }
    }

    static final class ResetPasswordInitialState extends LoginViewState {
        private final String TAG = LoginViewState.TAG + ":" + getClass().getSimpleName();

        ResetPasswordInitialState(Cluster cluster) {
            super(cluster);
        }
    }

    static final class ResetPasswordUrlSent extends LoginViewState {
        private final String TAG = LoginViewState.TAG + ":" + getClass().getSimpleName();

        ResetPasswordUrlSent() {
            super();
        }
    }

    static final class ShowCreateNewPassword extends LoginViewState {
        private final String TAG = LoginViewState.TAG + ":" + getClass().getSimpleName();

        ShowCreateNewPassword() {
            super();
        }
    }

    static final class ShowCreatingNewPasswordInProgressData extends LoginViewState {
        private final String TAG = LoginViewState.TAG + ":" + getClass().getSimpleName();

        ShowCreatingNewPasswordInProgressData() {
            super();
        }
    }
}
