/*
 * Declares the map operations sent across the binder: setting the map type, adding markers and
 * polylines, moving or animating the camera, and registering a loaded callback. The camera methods
 * take IObjectWrapper update handles such as those CameraUpdateFactoryDelegate returns. The add
 * methods return a delegate for the created marker or polyline.
 */
package com.torrodex.coach.sportstrackingdata.maps;

import android.os.IInterface;
import android.os.RemoteException;

import com.torrodex.coach.sportstrackingdata.map.CancelableCallback;
import com.torrodex.coach.sportstrackingdata.map.OnMapLoadedCallback;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.torrodex.coach.sportstrackingdata.remote.MarkerDelegate;
import com.torrodex.coach.sportstrackingdata.remote.PolylineDelegate;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface GoogleMapDelegate extends IInterface {

  /**
   * Sets the map type to be displayed.
   */
  void setMapType(int mapType) throws RemoteException;

  MarkerDelegate addMarker(MarkerOptions markerOptions) throws RemoteException;

  void animateCamera(IObjectWrapper cameraUpdate, CancelableCallback cancelableCallback) throws RemoteException;

  void moveCamera(IObjectWrapper cameraUpdate) throws RemoteException;

  void setOnMapLoadedCallback(OnMapLoadedCallback onMapLoadedCallback) throws RemoteException;

  PolylineDelegate addPolyline(PolylineOptions polylineOptions) throws RemoteException;

}
