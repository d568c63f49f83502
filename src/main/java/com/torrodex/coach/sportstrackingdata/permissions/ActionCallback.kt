package com.torrodex.coach.sportstrackingdata.permissions

data class ActionCallback(val action: () -> Unit) {

  fun runAction() {
    action()
  }

  /** The same as [runAction], under the name the views' Java click listeners call. */
  fun a() = runAction()

  /**
   * Every ActionCallback equals every other one, whatever its lambda, so state holding a callback
   * compares equal when only the callback changed.
   */
  override fun equals(other: Any?): Boolean {
    // Any two ActionCallback instances are considered equal
    return other is ActionCallback
  }

  // Constant so that it stays consistent with equals
  override fun hashCode(): Int = 2051656923

}
