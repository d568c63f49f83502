/*
 * A callback contract for the four screen lifecycle events; implementers must supply every method.
 */
package com.torrodex.coach.sportstrackingdata.lifecycle

interface ScreenLifecycleListener {
    fun onStart()
    fun onStop()
    fun onResume()
    fun onPause()
}
