package com.obtarix.android.manager.models.login;

/**
 * Body of the change-password call: the hash from the reset-password link and the new password.
 * There are no getters; Gson reads the fields.
 */
public class ChangePasswordRequestModel {

    String hash;
    String password;

    public ChangePasswordRequestModel(String hash, String password) {
        this.hash = hash;
        this.password = password;
    }
}
