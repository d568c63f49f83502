package com.torrodex.coach.sportstrackingdata.remote;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface for one remote marker.
 */
public interface MarkerDelegate extends IInterface {

  /**
   * Whether the other delegate stands for the same remote marker.
   */
  boolean equalsRemote(MarkerDelegate other) throws RemoteException;

  /**
   * Remote counterpart of hashCode; it pairs with equalsRemote for the same marker.
   */
  int hashCodeRemote() throws RemoteException;
}
