package com.torrodex.connectedlocker.iot.iot

import com.torrodex.coach.sportstrackingdata.l40.e

private class NextMessageQueryBinder : Function1<e, Unit> {
  /**
   * Always throws, so any use of this binder fails.
   */
  override fun invoke(statement: e) {
    throw NullPointerException()
  }
}
