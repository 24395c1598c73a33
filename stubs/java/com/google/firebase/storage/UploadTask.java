// Stand-in for Firebase Storage (com.google.firebase.storage, firebase-storage is not served by Maven Central):
// an upload to the in-memory bucket; listeners added to the finished task are called at once.
package com.google.firebase.storage;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public class UploadTask {
    private final TaskSnapshot snapshot;

    UploadTask(TaskSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    public UploadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        listener.onSuccess(snapshot);
        return this;
    }

    /** An in-memory upload does not fail. */
    public UploadTask addOnFailureListener(OnFailureListener listener) {
        return this;
    }

    public static class TaskSnapshot {
        private final StorageReference storage;
        private final long bytesTransferred;

        TaskSnapshot(StorageReference storage, long bytesTransferred) {
            this.storage = storage;
            this.bytesTransferred = bytesTransferred;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }
    }
}
