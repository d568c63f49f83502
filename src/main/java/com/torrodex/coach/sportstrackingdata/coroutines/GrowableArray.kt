/*
 * Holds values in an atomic reference array that grows only when a write lands past its end. Reads
 * past the end return null instead of throwing.
 */
package com.torrodex.coach.sportstrackingdata.coroutines

import com.torrodex.coach.sportstrackingdata.scheduling.Scheduler
import java.util.concurrent.atomic.AtomicReferenceArray

class GrowableArray<T>(initialSize: Int) {

    @Volatile
    private var array = AtomicReferenceArray<T>(initialSize)

    val length: Int
        get() = array.length()

    fun get(index: Int): T? {
        val array = array
        if (index >= array.length()) return null
        return array.get(index)
    }

    fun set(index: Int, value: Scheduler.Worker) {
        val array = array
        if (index < array.length()) {
            return array.set(index, value as T)
        }
        // The array grows to at least double its length. For example, length 4 and index 9 give 10
        // slots.
        val newArraySize = (index + 1).coerceAtLeast(2 * array.length())
        val newArray = AtomicReferenceArray<T>(newArraySize)
        for (i in 0 until array.length()) {
            newArray.set(i, array.get(i))
        }
        newArray.set(index, value as T)
        // The new array is published only after it is filled, so readers of the volatile field see
        // a complete copy.
        this.array = newArray
    }
}
