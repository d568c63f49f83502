/*
 * Declares the binder calls that build camera updates: one fitted to a LatLngBounds and one
 * centred on a LatLng. Each result is an IObjectWrapper handle of the kind GoogleMapDelegate's
 * camera methods take as cameraUpdate.
 */
package com.torrodex.coach.sportstrackingdata.maps;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * An interface for factory methods of map camera updates.
 */
public interface CameraUpdateFactoryDelegate extends IInterface {

  IObjectWrapper newLatLngBounds(LatLngBounds latLngBounds) throws RemoteException;

  IObjectWrapper newLatLng(LatLng latLng) throws RemoteException;
}
