/*
 * Abstract base for stubs that pass no descriptor to RemoteStub.
 */
package com.torrodex.coach.sportstrackingdata.maps;

import com.torrodex.coach.sportstrackingdata.remote.RemoteStub;

public abstract class BaseStub extends RemoteStub {

  protected BaseStub() {
    super(null);
  }
}
