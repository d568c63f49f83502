/*
 * A function in the shape of a SqlDelight statement binder; its invoke binds no parameters and
 * throws NullPointerException.
 */
package com.torrodex.connectedlocker.iot.iot

import com.squareup.sqldelight.db.SqlPreparedStatement

private class NextMessageQueryBinder : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(statement: SqlPreparedStatement) {
    throw NullPointerException()
  }
}
