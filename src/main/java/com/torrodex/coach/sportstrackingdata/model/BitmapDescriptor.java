package com.torrodex.coach.sportstrackingdata.model;

import com.torrodex.coach.sportstrackingdata.bitmap.IBitmapDescriptor;
import com.torrodex.coach.sportstrackingdata.common.Preconditions;

/**
 * Wraps a remote bitmap descriptor.
 */
public final class BitmapDescriptor {
  /**
   * Never null; the constructor rejects null.
   */
  public final IBitmapDescriptor remote;

  /**
   * Constructs a wrapper around the given remote object, which must not be null.
   */
  public BitmapDescriptor(IBitmapDescriptor remote) {
    Preconditions.checkNotNull(remote);
    this.remote = remote;
  }
}
