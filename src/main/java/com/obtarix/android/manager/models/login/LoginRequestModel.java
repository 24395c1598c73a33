package com.obtarix.android.manager.models.login;

/**
 * Carries a username and password set once at construction, in package-private fields with no
 * accessors.
 */
public class LoginRequestModel {

    String username;
    String password;

    public LoginRequestModel(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
