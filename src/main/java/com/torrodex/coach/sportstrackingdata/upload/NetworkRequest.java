package com.torrodex.coach.sportstrackingdata.upload;

import android.net.Uri;

import com.google.firebase.FirebaseApp;
import com.torrodex.coach.sportstrackingdata.sy.StorageLocation;

import java.util.HashMap;
import java.util.Map;

/**
 * A request to the storage service for one location of an app: the headers it carries, prepared
 * before it is sent to its URI.
 */
public abstract class NetworkRequest {
    public final StorageLocation options;
    public final FirebaseApp app;
    public final Map<String, String> headers = new HashMap<>();

    public NetworkRequest(StorageLocation options, FirebaseApp app) {
        this.options = options;
        this.app = app;
    }

    /**
     * Setting a name again replaces its value rather than adding a second header of that name.
     */
    public final void setHeader(String name, String value) {
        headers.put(name, value);
    }

    public abstract void prepare();

    public abstract Uri getUri();
}
