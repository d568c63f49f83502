/*
 * A no-argument callback whose invoke always throws NullPointerException.
 */
package com.torrodex.connectedlocker.iot.iot

private class PlaceholderListener : Function0<Unit> {
  override fun invoke() {
    throw NullPointerException()
  }
}
