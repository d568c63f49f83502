/*
 * Declares the calls that forward a map fragment's lifecycle to the remote map: inflation with
 * options, creation, view creation and teardown, start, resume, pause, stop, low memory and state
 * saving. getMapAsync requests the map through a callback. onCreateView returns its result as an
 * IObjectWrapper.
 */
package com.torrodex.coach.sportstrackingdata.maps;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.torrodex.coach.sportstrackingdata.map.OnMapReadyCallback;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.GoogleMapOptions;

public interface MapFragmentDelegate extends IInterface {

  void onResume() throws RemoteException;

  void onSaveInstanceState(Bundle outBundle) throws RemoteException;

  void onCreate(Bundle bundle) throws RemoteException;

  void getMapAsync(OnMapReadyCallback onMapReadyCallback) throws RemoteException;

  void onDestroyView() throws RemoteException;

  void onInflate(IObjectWrapper activity, GoogleMapOptions options, Bundle savedInstanceState) throws RemoteException;

  void onDestroy() throws RemoteException;

  void onLowMemory() throws RemoteException;

  void onPause() throws RemoteException;

  void onStart() throws RemoteException;

  void onStop() throws RemoteException;

  IObjectWrapper onCreateView(IObjectWrapper layoutInflater, IObjectWrapper viewGroup, Bundle savedInstanceState) throws RemoteException;
}
