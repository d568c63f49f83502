package com.torrodex.connectedlocker.iot.iot

import com.squareup.sqldelight.db.SqlCursor

/**
 * Reads an enrolledDevice row from the cursor but never produces a result.
 */
internal class EnrolledDevicesUserCursorMapper() : Function1<SqlCursor, Any?>  {
  /**
   * Every call ends with NullPointerException, even after all non-null checks pass, so no value is
   * ever returned.
   */
  override  fun invoke(cursor: SqlCursor){
    cursor.getString(0)!!
    cursor.getString(1)!!
    cursor.getString(2)!!
    cursor.getString(3)!!
    cursor.getString(4)!!
    cursor.getString(5)
    cursor.getString(6)!!
    throw NullPointerException()

  }

}
