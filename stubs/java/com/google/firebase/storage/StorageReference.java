// Stand-in for Firebase Storage (com.google.firebase.storage, firebase-storage is not served by Maven Central):
// a path in the in-memory bucket.
package com.google.firebase.storage;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(storage, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** Stores the bytes under this path; the task is complete when it is returned. */
    public UploadTask putBytes(byte[] bytes) {
        synchronized (storage) {
            storage.objects.put(path, bytes.clone());
        }
        return new UploadTask(new UploadTask.TaskSnapshot(this, bytes.length));
    }
}
