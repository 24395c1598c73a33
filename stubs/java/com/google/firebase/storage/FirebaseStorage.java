// Stand-in for Firebase Storage (com.google.firebase.storage, firebase-storage is not served by Maven Central):
// a bucket kept in memory; objects uploaded to it stay in this process.
package com.google.firebase.storage;

import java.util.HashMap;
import java.util.Map;

public class FirebaseStorage {
    private static final Map<String, FirebaseStorage> buckets = new HashMap<>();

    final String bucketUrl;
    final Map<String, byte[]> objects = new HashMap<>();

    private FirebaseStorage(String bucketUrl) {
        this.bucketUrl = bucketUrl;
    }

    public static synchronized FirebaseStorage getInstance(String bucketUrl) {
        if (!bucketUrl.startsWith("gs://")) {
            throw new IllegalArgumentException("Please use a gs:// URL for your Firebase Storage bucket.");
        }
        FirebaseStorage storage = buckets.get(bucketUrl);
        if (storage == null) {
            storage = new FirebaseStorage(bucketUrl);
            buckets.put(bucketUrl, storage);
        }
        return storage;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
