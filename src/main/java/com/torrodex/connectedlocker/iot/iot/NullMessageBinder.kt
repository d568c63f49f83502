package com.torrodex.connectedlocker.iot.iot

import com.torrodex.coach.sportstrackingdata.l40.e

private class NullMessageBinder : Function1<e, Unit> {
  override fun invoke(statement: e) {
    // Binds zero or null to all eight insert parameters; index 3 goes through b() instead of f().
    statement.c(0L, 1)
    statement.c(0L, 2)
    statement.b(null)
    statement.f(4, null)
    statement.c(0L, 5)
    statement.c(null, 6)
    statement.f(7, null)
    statement.f(8, null)
  }
}
