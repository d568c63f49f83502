/*
 * Unchecked wrapper that keeps a RemoteException as its cause.
 */
package com.torrodex.coach.sportstrackingdata.model;

import android.os.RemoteException;

public final class RemoteFailureException extends RuntimeException {
  public RemoteFailureException(RemoteException e) {
    super(e);
  }
}
