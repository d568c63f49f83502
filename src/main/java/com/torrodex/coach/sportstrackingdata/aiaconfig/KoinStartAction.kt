package com.torrodex.coach.sportstrackingdata.aiaconfig

import android.content.Context
import com.torrodex.coach.sportstrackingdata.ae0.e
import com.torrodex.coach.sportstrackingdata.di2.b

/**
 * Lets the stored application context be passed along without the caller holding it.
 */
class KoinStartAction(private val appContext: Context) : (b) -> Unit {
    override fun invoke(bootstrapper: b) {
        // Runs once per invocation, so invoking twice repeats the call.
        e.a(bootstrapper, appContext)
    }
}
