package com.torrodex.connectedlocker.iot.iot

import com.squareup.sqldelight.db.SqlCursor as b

private class CursorIdMapper : Function1<b, Long> {
  override fun invoke(cursor: b): Long {
    // Reads the first column only; a null value throws.
    return cursor.getLong(0)!!
  }
}
