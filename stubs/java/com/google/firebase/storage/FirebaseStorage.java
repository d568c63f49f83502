// Stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage, not served by the Maven
// registry here). Files "uploaded" to a bucket are kept on this device, under the app's files directory in
// firebase-storage/<bucket>/<path>.
package com.google.firebase.storage;

import android.net.Uri;
import com.google.firebase.FirebaseApp;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class FirebaseStorage {
    private static final Map<String, FirebaseStorage> INSTANCES = new HashMap<>();

    private final File bucketDir;

    private FirebaseStorage(File bucketDir) {
        this.bucketDir = bucketDir;
    }

    /** The storage of the bucket named by url ("gs://bucket"), one instance per app and bucket. */
    public static synchronized FirebaseStorage getInstance(FirebaseApp app, String url) {
        Uri uri = Uri.parse(url);
        if (!"gs".equalsIgnoreCase(uri.getScheme()) || uri.getAuthority() == null || uri.getAuthority().isEmpty()) {
            throw new IllegalArgumentException("Please use a gs:// URL for your Firebase Storage bucket.");
        }
        String key = app.getName() + "/" + uri.getAuthority();
        FirebaseStorage storage = INSTANCES.get(key);
        if (storage == null) {
            File root = new File(app.getApplicationContext().getFilesDir(), "firebase-storage");
            storage = new FirebaseStorage(new File(root, uri.getAuthority()));
            INSTANCES.put(key, storage);
        }
        return storage;
    }

    /** The root of the bucket. */
    public StorageReference getReference() {
        return new StorageReference(bucketDir, "");
    }
}
