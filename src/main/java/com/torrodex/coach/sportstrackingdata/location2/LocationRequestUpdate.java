package com.torrodex.coach.sportstrackingdata.location2;

import android.app.PendingIntent;
import android.os.IBinder;

/**
 * One call of the older update interface: the operation (1 request, 2 remove), the request, where
 * updates go (a listener binder, a callback binder or a PendingIntent), the callback told of the
 * result, and a tag naming the registration.
 */
public final class LocationRequestUpdate {

    /**
     * Only these two operation codes pass the constructor.
     */
    public static final int OPERATION_REQUEST = 1;
    public static final int OPERATION_REMOVE = 2;

    public final int operation;
    public final LocationRequestWrapper request;
    public final IBinder listener;
    public final IBinder callback;
    public final PendingIntent intent;
    public final LocationSettingsCallbackStub resultCallback;
    public final String tag;

    public LocationRequestUpdate(int operation, LocationRequestWrapper request, IBinder listener, IBinder callback,
                                 PendingIntent intent, LocationSettingsCallbackStub resultCallback, String tag) {
        // Only the operation is checked; a remove passes a null request.
        if (operation != OPERATION_REQUEST && operation != OPERATION_REMOVE) {
            throw new IllegalArgumentException("operation " + operation);
        }
        this.operation = operation;
        this.request = request;
        this.listener = listener;
        this.callback = callback;
        this.intent = intent;
        this.resultCallback = resultCallback;
        this.tag = tag;
    }
}
