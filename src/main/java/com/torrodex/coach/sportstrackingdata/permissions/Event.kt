package com.torrodex.coach.sportstrackingdata.permissions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The handled flag is declared outside the constructor, so it takes no part in equals, hashCode or
 * copy, and copies start unhandled.
 */
data class Event<out T>(val content: T) {
  var handled = false

  companion object {
    /**
     * Observes [liveData] as [EventBindings.observeEvents] does: each event reaches
     * [onEventUnhandledContent] once.
     */
    fun <T : Any> observeEvents(
      liveData: LiveData<Event<T>>, owner: LifecycleOwner, onEventUnhandledContent: (T) -> Unit
    ) {
      liveData.observe(owner, EventUnhandledObserver<T>(onEventUnhandledContent))
    }

    /** Same as [observeEvents], for events whose content may be null (the handler gets only non-null content). */
    @JvmName("observeNullableEvents")
    fun <T : Any> observeEvents(
      liveData: LiveData<Event<T?>>, owner: LifecycleOwner, onEventUnhandledContent: (T) -> Unit
    ) {
      liveData.observe(owner, EventUnhandledObserver<T>(onEventUnhandledContent))
    }
  }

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
