/*
 * Reads the eleven cachedMessage columns in the same order and types the mappers use, with
 * non-null assertions on required columns, then throws NullPointerException.
 */
package com.torrodex.connectedlocker.iot.iot

import com.squareup.sqldelight.db.SqlCursor

private class CachedMessageCursorChecker : Function1<SqlCursor, Unit> {
  override fun invoke(cursor: SqlCursor) {
    cursor.getLong(0)!!
    cursor.getLong(1)!!
    cursor.getLong(2)!!
    cursor.getLong(3)!!.toInt()
    cursor.getString(4)
    cursor.getBytes(5)
    cursor.getString(6)
    cursor.getLong(7)!!.toInt()
    cursor.getLong(8)?.toInt()
    cursor.getString(9)!!
    cursor.getString(10)!!
    throw NullPointerException()
  }
}
