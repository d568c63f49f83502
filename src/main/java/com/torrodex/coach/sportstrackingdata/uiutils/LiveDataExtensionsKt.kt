package com.torrodex.coach.sportstrackingdata.uiutils

import androidx.lifecycle.MutableLiveData

/**
 * Does nothing while the value is null; the transform only sees non-null values.
 */
internal fun <T> MutableLiveData<T>.transformValue(transform: (T) -> T) {
    value = value?.let { transform(it) }
}
