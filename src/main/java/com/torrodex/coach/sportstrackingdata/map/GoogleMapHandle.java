package com.torrodex.coach.sportstrackingdata.map;

import com.torrodex.coach.sportstrackingdata.maps.GoogleMapDelegate;

/**
 * Wraps the delegate of a remote map; the delegate may be null when the remote side sent none.
 */
public final class GoogleMapHandle {

  public final GoogleMapDelegate delegate;

  public GoogleMapHandle(GoogleMapDelegate delegate) {
    // Stored as given; a null is neither replaced nor rejected.
    this.delegate = delegate;
  }
}
