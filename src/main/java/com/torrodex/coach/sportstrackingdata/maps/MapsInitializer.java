/*
 * Declares the entry calls that set up the remote map side with a wrapped context and an int
 * version. They also return delegates for a map fragment, a map view and building camera updates.
 */
package com.torrodex.coach.sportstrackingdata.maps;

import android.os.IInterface;
import android.os.RemoteException;

import com.torrodex.coach.sportstrackingdata.remote.MapViewDelegate;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface MapsInitializer extends IInterface {

  int getVersion() throws RemoteException;

  void initialize(IObjectWrapper context, int version) throws RemoteException;

  void setContext(IObjectWrapper context) throws RemoteException;

  MapFragmentDelegate getMapFragmentDelegate(IObjectWrapper fragment) throws RemoteException;

  MapViewDelegate getMapViewDelegate() throws RemoteException;

  CameraUpdateFactoryDelegate getCameraUpdateFactoryDelegate() throws RemoteException;
}
