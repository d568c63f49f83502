/*
 * A function object that, when called with a Bootstrapper, declares on it the Context given at
 * construction, through declareAndroidContext.
 */
package com.torrodex.coach.sportstrackingdata.aiaconfig

import android.content.Context
import com.torrodex.coach.sportstrackingdata.di3.declareAndroidContext
import com.torrodex.coach.sportstrackingdata.di2.Bootstrapper

class KoinStartAction(private val appContext: Context) : (Bootstrapper) -> Unit {
    override fun invoke(bootstrapper: Bootstrapper) {
        bootstrapper.declareAndroidContext(appContext)
    }
}
