/*
 * Carries a location update registration across the binder. It holds a process id, two optional
 * binders for callbacks, an optional PendingIntent, and the caller's package name and attribution
 * tag. writeToParcel puts each field under ids 1 to 6 inside a single object header.
 */
package com.torrodex.coach.sportstrackingdata.location2;

import android.app.PendingIntent;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.torrodex.coach.sportstrackingdata.parcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class LocationRequestParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<LocationRequestParcel> CREATOR = new LocationRequestParcelCreator();

    public final int sessionId;

    public final IBinder callbackBinder;

    public final IBinder listenerBinder;

    public final PendingIntent intent;

    public final String packageName;

    public final String attributionTag;

    /**
     * The pid is stored as sessionId. The first binder becomes callbackBinder and the second
     * becomes listenerBinder, so argument order matters.
     */
    public LocationRequestParcel(int pid, IBinder biBillingClient, IBinder biLocationListener, PendingIntent intent, String packageName, String attributionTag) {
        this.sessionId = pid;
        this.callbackBinder = biBillingClient;
        this.listenerBinder = biLocationListener;
        this.intent = intent;
        // the package name is not sent from Android 11 (API 30) on
        this.packageName = Build.VERSION.SDK_INT >= 30 ? null : packageName;
        this.attributionTag = attributionTag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int dest) {
        // The receiver finds fields by id rather than by position, so these numbers must stay
        // fixed. Each value, including a null binder or string, goes to SafeParcelWriter
        // unchanged.
        int p = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeInt(parcel, 1, sessionId);
        SafeParcelWriter.writeIBinder(parcel, 2, callbackBinder);
        SafeParcelWriter.writeIBinder(parcel, 3, listenerBinder);
        SafeParcelWriter.writeParcelable(parcel, 4, intent, dest);
        SafeParcelWriter.writeString(parcel, 5, packageName);
        SafeParcelWriter.writeString(parcel, 6, attributionTag);
        SafeParcelWriter.finishObjectHeader(parcel, p);
    }
}
