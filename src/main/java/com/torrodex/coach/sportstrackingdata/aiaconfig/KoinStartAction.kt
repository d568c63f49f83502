package com.torrodex.coach.sportstrackingdata.aiaconfig

import android.content.Context
import com.torrodex.coach.sportstrackingdata.di3.declareAndroidContext
import com.torrodex.coach.sportstrackingdata.di2.Bootstrapper as b

/**
 * Lets the stored application context be passed along without the caller holding it.
 */
class KoinStartAction(private val appContext: Context) : (b) -> Unit {
    override fun invoke(bootstrapper: b) {
        // Runs once per invocation, so invoking twice repeats the call.
        bootstrapper.declareAndroidContext(appContext)
    }
}
