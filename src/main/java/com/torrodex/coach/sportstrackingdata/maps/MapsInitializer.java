package com.torrodex.coach.sportstrackingdata.maps;

import android.os.IInterface;
import android.os.RemoteException;

import com.torrodex.coach.sportstrackingdata.remote.MapViewDelegate;
import com.torrodex.coach.sportstrackingdata.wrapper.ContextWrapper;

/**
 * Entry point to the remote maps service; the other delegates are reached through it.
 */
public interface MapsInitializer extends IInterface {

  int getVersion() throws RemoteException;

  void initialize(ContextWrapper context, int version) throws RemoteException;

  void setContext(ContextWrapper context) throws RemoteException;

  MapFragmentDelegate getMapFragmentDelegate(ContextWrapper fragment) throws RemoteException;

  MapViewDelegate getMapViewDelegate() throws RemoteException;

  CameraUpdateFactoryDelegate getCameraUpdateFactoryDelegate() throws RemoteException;
}
