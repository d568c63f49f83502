/*
 * Abstract base for the upload requests; it passes the storage location and Firebase app straight
 * to NetworkRequest and adds nothing else.
 */
package com.torrodex.coach.sportstrackingdata.upload;

import com.torrodex.coach.sportstrackingdata.sy.StorageLocation;
import com.google.firebase.FirebaseApp;

public abstract class UploadTask extends NetworkRequest {

    public UploadTask(StorageLocation options, FirebaseApp app) {
        super(options, app);
    }

}
