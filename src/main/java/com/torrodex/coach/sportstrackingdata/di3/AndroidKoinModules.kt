/*
 * Adds the given Android Context to the Bootstrapper's container as a Koin singleton, inside one
 * module loaded with the same two flags on both paths. When INFO logging is on, it logs the step
 * first.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package com.torrodex.coach.sportstrackingdata.di3

import android.app.Application
import android.content.Context
import com.torrodex.coach.sportstrackingdata.di2.Bootstrapper
import org.koin.core.logger.Level
import org.koin.dsl.module
import com.torrodex.coach.sportstrackingdata.registry.register

fun Bootstrapper.declareAndroidContext(androidContext: Context) {
    if (container.logger.isAt(Level.INFO)) {
        container.logger.info("[init] declare Android Context")
    }

    if (androidContext is Application) {
        // An Application is also made available as a plain Context.
        container.loadModules(
            listOf(module {
                // Because of the smart cast, this singleton's type is Application.
                single {
                    androidContext
                }.register(Context::class)
            }), true, false)
    } else {
        container.loadModules(
            listOf(module {
                // Here the inferred type is the parameter's declared type, Context.
                single {
                    androidContext
                }
            }), true, false)
    }
}
