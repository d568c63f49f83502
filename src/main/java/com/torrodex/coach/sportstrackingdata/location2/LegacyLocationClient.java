package com.torrodex.coach.sportstrackingdata.location2;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.torrodex.coach.sportstrackingdata.location.LocationFeatures;

/**
 * Connection to the location service shared by the location clients: the service it binds, the
 * features it asks for, and the service interface it talks to.
 */
public abstract class LegacyLocationClient extends GmsClient<IInterface> {

    /** Play services' API code for location. */
    public static final int API_CODE = 23;
    public static final String SERVICE_DESCRIPTOR = "com.google.android.gms.location.internal.IGoogleLocationManagerService";
    public static final String START_SERVICE_ACTION = "com.google.android.location.internal.GoogleLocationManagerService.START";

    protected LegacyLocationClient(Context context, Looper looper, ClientSettings settings,
                                   ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener failedListener) {
        // API_CODE goes to GmsClient as the API code of this connection.
        super(context, looper, API_CODE, settings, connectionCallbacks, failedListener);
    }

    /**
     * The service's interface; the service must be in this process (its binder answers the
     * descriptor locally), since this client carries no proxy for a remote one.
     */
    @Override
    protected IInterface createServiceInterface(IBinder binder) {
        // queryLocalInterface gives an object only when the binder is an in-process Binder
        // attached under this descriptor; a proxy to another process gives null.
        IInterface service = binder.queryLocalInterface(SERVICE_DESCRIPTOR);
        if (service == null) {
            // Failing here fails the connection rather than handing the clients a null service.
            throw new IllegalStateException("no in-process location service behind " + binder);
        }
        return service;
    }

    @Override
    protected String getServiceDescriptor() {
        return SERVICE_DESCRIPTOR;
    }

    @Override
    protected String getStartServiceAction() {
        return START_SERVICE_ACTION;
    }

    @Override
    public Feature[] getApiFeatures() {
        // Every feature in LocationFeatures.ALL is asked for when connecting.
        return LocationFeatures.ALL;
    }

    /** Whether the connected service announces the feature in at least the given version. */
    public boolean isFeatureSupported(Feature feature) {
        Feature[] available = getAvailableFeatures();
        // Before a connection there is no feature list, so every feature reads as unsupported.
        if (available == null) {
            return false;
        }
        for (Feature offered : available) {
            // The first offer with the same name decides. Example: offered version 2 answers true
            // for a request of 1 or 2, false for 3.
            if (feature.getName().equals(offered.getName())) {
                return offered.getVersion() >= feature.getVersion();
            }
        }
        // A feature the service does not name at all is unsupported.
        return false;
    }
}
