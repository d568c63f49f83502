/*
 * Holds a marker's settings and writes them to a Parcel as safe-parcel fields tagged 2 to 15 in
 * declaration order. One constructor starts from defaults. The other takes every value and turns
 * the icon binder into a BitmapDescriptor, which makes the icon the only field held as a remote
 * object.
 */
package com.torrodex.coach.sportstrackingdata.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.torrodex.coach.sportstrackingdata.parcel.ParcelUtil;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.maps.model.LatLng;

/**
 * Parcelable options of a marker at a geographic location.
 */
public final class MarkerOptions extends AbstractSafeParcelable {

    public LatLng position;
    public String title;
    public String snippet;
    public BitmapDescriptor icon;
    /**
     * Field initializers run before either constructor body, so the anchor defaults to (0.5, 1.0)
     * in both constructors.
     */
    public float anchorU = 0.5F;
    public float anchorV = 1.0F;
    public boolean draggable;
    public boolean visible;
    public boolean flat;
    public float rotation;
    public float infoWindowAnchorU;
    public float infoWindowAnchorV;
    public float alpha;
    public float zIndex;

    /**
     * Creates a new marker options object.
     */
    public MarkerOptions() {
        // These are the defaults the initializers do not give; flat and zIndex stay at false and
        // 0.
        this.visible = true;
        this.draggable = false;
        this.rotation = 0.0F;
        this.infoWindowAnchorU = 0.5F;
        this.infoWindowAnchorV = 0.0F;
        this.alpha = 1.0F;
    }

    /**
     * Resets the same defaults and then overwrites every field from the arguments, so the result
     * depends only on what is passed in.
     */
    public MarkerOptions(LatLng position, String title, String snippet, IBinder icon, float ax, float ay, boolean flat, boolean visible, boolean draggable, float rotation, float wx, float wy, float alpha, float zIndex) {
        this.visible = true;
        this.draggable = false;
        this.rotation = 0.0F;
        this.infoWindowAnchorU = 0.5F;
        this.infoWindowAnchorV = 0.0F;
        this.alpha = 1.0F;
        this.position = position;
        this.title = title;
        this.snippet = snippet;
        // A null binder gives a null icon, which mirrors writeToParcel writing a null binder when
        // icon is null.
        if (icon == null) {
            this.icon = null;
        } else {
            this.icon = new BitmapDescriptor(IObjectWrapper.Stub.asInterface(icon));
        }

        this.anchorU = ax;
        this.anchorV = ay;
        this.flat = flat;
        this.visible = visible;
        this.draggable = draggable;
        this.rotation = rotation;
        this.infoWindowAnchorU = wx;
        this.infoWindowAnchorV = wy;
        this.alpha = alpha;
        this.zIndex = zIndex;
    }

    public static final Parcelable.Creator<MarkerOptions> CREATOR = new MarkerOptionsCreator();

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The returned start position must reach finishObjectHeader after the last field is
        // written, so the header is closed around all the fields.
        int start = ParcelUtil.beginObjectHeader(out, 20293);
        ParcelUtil.writeParcelable(out, 2, position, flags);
        ParcelUtil.writeString(out, 3, title);
        ParcelUtil.writeString(out, 4, snippet);
        // Sends the binder behind the icon's remote wrapper, not the BitmapDescriptor itself.
        ParcelUtil.writeIBinder(out, 5, icon == null ? null : icon.remote.asBinder());
        ParcelUtil.writeFloat(out, 6, anchorU);
        ParcelUtil.writeFloat(out, 7, anchorV);
        ParcelUtil.writeBoolean(out, 8, flat);
        ParcelUtil.writeBoolean(out, 9, visible);
        ParcelUtil.writeBoolean(out, 10, draggable);
        ParcelUtil.writeFloat(out, 11, rotation);
        ParcelUtil.writeFloat(out, 12, infoWindowAnchorU);
        ParcelUtil.writeFloat(out, 13, infoWindowAnchorV);
        ParcelUtil.writeFloat(out, 14, alpha);
        ParcelUtil.writeFloat(out, 15, zIndex);
        ParcelUtil.finishObjectHeader(out, start);
    }
}
