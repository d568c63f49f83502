/*
 * A binder whose eight slots follow insertMessage's placeholders in order and type, putting zero
 * in the Long slots and null in the others.
 */
package com.torrodex.connectedlocker.iot.iot

import com.squareup.sqldelight.db.SqlPreparedStatement

private class NullMessageBinder : Function1<SqlPreparedStatement, Unit> {
  override fun invoke(statement: SqlPreparedStatement) {
    // Binds zero or null to all eight insert parameters.
    statement.bindLong(1, 0L)
    statement.bindLong(2, 0L)
    statement.bindString(3, null)
    statement.bindString(4, null)
    statement.bindLong(5, 0L)
    // bindLong accepts null here, storing SQL NULL just as insertMessage does for a missing
    // topicRuleVersion.
    statement.bindLong(6, null)
    statement.bindString(7, null)
    statement.bindString(8, null)
  }
}
