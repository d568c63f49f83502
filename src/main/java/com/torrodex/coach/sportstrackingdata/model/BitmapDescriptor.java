package com.torrodex.coach.sportstrackingdata.model;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Wraps a remote bitmap descriptor.
 */
public final class BitmapDescriptor {
  /**
   * Never null; the constructor rejects null.
   */
  public final IObjectWrapper remote;

  /**
   * Constructs a wrapper around the given remote object, which must not be null.
   */
  public BitmapDescriptor(IObjectWrapper remote) {
    Preconditions.checkNotNull(remote);
    this.remote = remote;
  }
}
