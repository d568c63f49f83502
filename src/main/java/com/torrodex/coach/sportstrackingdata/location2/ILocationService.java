/*
 * Declares the binder interface through which location clients call the location service. It
 * covers last and current location, location updates by parcel or PendingIntent, geofences, mock
 * mode, location injection and location settings. Most calls take a callback object that receives
 * the outcome. Some deprecated members instead return their result directly or take no callback.
 */
package com.torrodex.coach.sportstrackingdata.location2;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IInterface;

import com.google.android.gms.common.api.internal.StatusCallback;
import com.google.android.gms.common.internal.ICancelToken;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.SleepSegmentRequest;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;

public interface ILocationService extends IInterface {
    @Deprecated
    void getLastLocationWithCallback(LastLocationRequest request, ResultListenerAdapter callback);
    /**
     * Takes only the PendingIntent and no callback. RemoveIntentUpdatesRequester therefore
     * completes its task as soon as this call returns.
     */
    void removeGeofences(PendingIntent intent) ;
    void requestLocationUpdatesWithIntentAndFilter(PendingIntent intent, SleepSegmentRequest filter, VoidStatusCallback callback);
    void requestLocationUpdatesWithIntentAndRequest(ActivityTransitionRequest request, PendingIntent intent, StatusCallback callback);
    /**
     * The outcome arrives through the StatusCallback. RemoveLocationUpdatesRequester relies on
     * this to finish its task.
     */
    void removeLocationUpdatesWithIntent(PendingIntent intent, StatusCallback callback);
    void removeUpdatesWithIntent(PendingIntent intent, StatusCallback callback);
    @Deprecated
    ICancelToken getCurrentLocationTask(CurrentLocationRequest request, ResultListenerAdapter callback);
    void injectLocation(Location location, BooleanResultCallback callback);
    void requestLocationUpdates(LocationRequestParcel requestParcel, LocationRequest request, BooleanResultCallback callback);
    void addGeofences(GeofencingRequest geofences, PendingIntent intent, StatusCallback callback);
    void setMockModeWithCallback(boolean status, BooleanResultCallback callback);
    @Deprecated
    LocationAvailability getLocationAvailability(String packageName);
    @Deprecated
    void setLocationSettings(LocationSettingsRequest locationSettings);
    void registerLocationSettings(LocationAvailabilityCallback callback);
    void requestLocationUpdatesWithRequest(LocationRequestParcel requestParcel, BooleanResultCallback callback);
    @Deprecated
    void setMockLocation(Location location);
    @Deprecated
    void setMockModeFlag(boolean status);
    @Deprecated
    Location getLastLocation();
}
