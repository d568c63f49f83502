/*
 * Wraps a binder as a BitmapDescriptor and writes that binder back to a Parcel as safe-parcel
 * field 2.
 */
package com.torrodex.coach.sportstrackingdata.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.torrodex.coach.sportstrackingdata.parcel.ParcelUtil;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class TileOverlayOptions extends AbstractSafeParcelable {

    public final BitmapDescriptor tileProvider;

    public TileOverlayOptions(IBinder delegate) {
        // A null binder makes asInterface return null, so the null check in BitmapDescriptor
        // throws; a non-null delegate is therefore required.
        tileProvider = new BitmapDescriptor(IObjectWrapper.Stub.asInterface(delegate));
    }

    public static final Parcelable.Creator<TileOverlayOptions> CREATOR = new TileOverlayOptionsCreator();

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = ParcelUtil.beginObjectHeader(out, 20293);
        ParcelUtil.writeIBinder(out, 2, tileProvider.remote.asBinder());
        ParcelUtil.finishObjectHeader(out, start);
    }
}
