/*
 * Network request that cancels a resumable upload session at the given URI, identified by the
 * resumable protocol and cancel command headers set in the constructor.
 */
package com.torrodex.coach.sportstrackingdata.upload;

import android.net.Uri;

import com.torrodex.coach.sportstrackingdata.sy.StorageLocation;
import com.google.firebase.FirebaseApp;

public final class UploadCancelTask extends UploadTask {

    public final Uri uri;

    public UploadCancelTask(StorageLocation options, FirebaseApp app, Uri uri) {
        super(options, app);

        this.uri = uri;

        setHeader("X-Goog-Upload-Protocol", "resumable");
        setHeader("X-Goog-Upload-Command", "cancel");
    }

    @Override
    public final void prepare() {

    }

    @Override
    public final Uri getUri() {
        return uri;
    }
}
