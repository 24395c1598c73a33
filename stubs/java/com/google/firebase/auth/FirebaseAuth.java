// Stand-in for Firebase Authentication (com.google.firebase.auth, firebase-auth is not served by
// Maven Central): the app only declares a field of this type and never signs in.
package com.google.firebase.auth;

public class FirebaseAuth {
    private FirebaseAuth() {
    }
}
