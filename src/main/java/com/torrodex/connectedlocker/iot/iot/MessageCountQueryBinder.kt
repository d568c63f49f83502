package com.torrodex.connectedlocker.iot.iot

import com.squareup.sqldelight.db.SqlPreparedStatement as e

private class MessageCountQueryBinder : Function1<e, Unit> {
  /**
   * Always throws, so any use of this binder fails.
   */
  override fun invoke(statement: e) {
    throw NullPointerException()
  }
}
