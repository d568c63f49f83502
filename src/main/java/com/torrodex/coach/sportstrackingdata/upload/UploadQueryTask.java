/*
 * Network request that queries the state of a resumable upload session at the given URI, using the
 * resumable protocol header with the query command.
 */
package com.torrodex.coach.sportstrackingdata.upload;

import android.net.Uri;

import com.torrodex.coach.sportstrackingdata.sy.StorageLocation;
import com.google.firebase.FirebaseApp;

public final class UploadQueryTask extends UploadTask {

    public final Uri uri;

    public UploadQueryTask(StorageLocation options, FirebaseApp app, Uri uri) {
        super(options, app);
        this.uri = uri;

        setHeader("X-Goog-Upload-Protocol", "resumable");
        setHeader("X-Goog-Upload-Command", "query");
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final Uri getUri() {
        return uri;
    }
}
