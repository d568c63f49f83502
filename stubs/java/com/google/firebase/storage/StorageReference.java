// Stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage, not served by the Maven
// registry here). A path in a bucket, backed by a file on this device.
package com.google.firebase.storage;

import com.google.android.gms.tasks.TaskCompletionSource;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class StorageReference {
    private final File bucketDir;
    private final String path;

    StorageReference(File bucketDir, String path) {
        this.bucketDir = bucketDir;
        this.path = path;
    }

    public String getPath() {
        return "/" + path;
    }

    /** The reference at pathString below this one; leading, trailing and doubled slashes are dropped. */
    public StorageReference child(String pathString) {
        StringBuilder joined = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                if (joined.length() > 0) {
                    joined.append('/');
                }
                joined.append(segment);
            }
        }
        return new StorageReference(bucketDir, joined.toString());
    }

    /** Writes bytes to this path, replacing what was there; the task fails with the IOException if it cannot. */
    public UploadTask putBytes(byte[] bytes) {
        TaskCompletionSource<UploadTask.TaskSnapshot> source = new TaskCompletionSource<>();
        File file = new File(bucketDir, path);
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            source.setException(new IOException("Cannot create " + parent));
        } else {
            // Writes on the calling thread, so the task is done on return; the library uploads in
            // the background and completes the task later.
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
                source.setResult(new UploadTask.TaskSnapshot(this, bytes.length));
            } catch (IOException e) {
                source.setException(e);
            }
        }
        return new UploadTask(source.getTask());
    }
}
