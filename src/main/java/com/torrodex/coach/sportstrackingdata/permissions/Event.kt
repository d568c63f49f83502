package com.torrodex.coach.sportstrackingdata.permissions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * The handled flag is declared outside the constructor, so it takes no part in equals, hashCode or
 * copy, and copies start unhandled.
 */
internal data class Event<out T>(val content: T) {
  var handled = false

  /**
   * Extension methods for LiveData
   */
  object EventBindings {

    /**
     * Observes Event<T> type LiveData, only calling passed method if the value has not been handled yet.
     */
    fun <T : Any> MutableLiveData<Event<T>>.observeEvents(
      owner: LifecycleOwner, onEventUnhandledContent: (T) -> Unit
    ) {
      // One handler instance is attached per call, so calling this twice on the same LiveData
      // registers two observers.
      observe(
        owner,
        EventUnhandledObserver<T>(onEventUnhandledContent)
      )
    }
  }
}
