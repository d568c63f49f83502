/*
 * Maps a cursor row to the Long in its first column, throwing if that column is NULL.
 */
package com.torrodex.connectedlocker.iot.iot

import com.squareup.sqldelight.db.SqlCursor

private class CursorIdMapper : Function1<SqlCursor, Long> {
  override fun invoke(cursor: SqlCursor): Long {
    return cursor.getLong(0)!!
  }
}
