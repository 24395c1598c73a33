// Stand-in for Firebase Instance ID (com.google.firebase.iid; the served SDK needs the Firebase
// components that manifest merging registers and Google's servers): the id and push token of this
// app instance.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getId();

    String getToken();
}
