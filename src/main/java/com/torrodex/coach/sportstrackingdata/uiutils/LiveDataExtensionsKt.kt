package com.torrodex.coach.sportstrackingdata.uiutils

import androidx.lifecycle.MutableLiveData

/**
 * Does nothing while the value is null; the transform only sees non-null values.
 */
internal fun <T> MutableLiveData<T>.transformValue(transform: (T) -> T) {
    value = value?.let { transform(it) }
}

/**
 * Replaces the value with the one built from the current value (the receiver of update). Does
 * nothing while the value is null. Must be called on the main thread.
 */
internal fun <T> MutableLiveData<T>.updateLiveDataState(update: T.() -> T) {
    value = value?.let { it.update() }
}
