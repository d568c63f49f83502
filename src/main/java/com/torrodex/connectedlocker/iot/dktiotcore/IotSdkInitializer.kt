/*
 * Sets up the IoT SDK once per process: a flag makes repeat calls return early, then the code runs
 * the startup hook and derives a short app version. It declares the SDK's singletons in a Koin
 * module, and stores the result of `build` (which loads that module) in `ContainerHolder`. Last,
 * it picks the AWS log level from the debug flag.
 */
package com.torrodex.connectedlocker.iot.dktiotcore

import android.content.Context
import android.content.pm.PackageManager
import com.amazonaws.logging.LogFactory
import com.torrodex.connectedlocker.common.utils.CLLogger
import com.torrodex.connectedlocker.iot.dktiotaws.jobs.utils.FileUtils
import com.torrodex.connectedlocker.iot.dktiotaws.mqtt.IotMqttClient
import com.torrodex.connectedlocker.iot.iot.IotDatabase
import com.torrodex.coach.sportstrackingdata.global.ContainerHolder
import com.torrodex.coach.sportstrackingdata.contextservice.ContextService
import com.torrodex.coach.sportstrackingdata.contextserviceimpl.ContextServiceImpl
import com.torrodex.coach.sportstrackingdata.db.Database
import com.torrodex.coach.sportstrackingdata.enrollment2.RequestContextHolder
import com.torrodex.coach.sportstrackingdata.enrollment2.ServiceLocatorQ
import com.torrodex.coach.sportstrackingdata.enrollment2.ThingRegistrationService
import com.torrodex.coach.sportstrackingdata.iot.ScopeOwner
import com.torrodex.coach.sportstrackingdata.iotkeystore.CsrGenerator
import com.torrodex.coach.sportstrackingdata.iotkeystore.JwtSubjectParser
import com.torrodex.coach.sportstrackingdata.iotkeystore.JwtSubjectReader
import com.torrodex.coach.sportstrackingdata.iotkeystore.KeystoreManager
import org.koin.dsl.module
import com.torrodex.coach.sportstrackingdata.registry.build
import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.torrodex.connectedlocker.iot.iot.invoke
import com.torrodex.coach.sportstrackingdata.startup.SdkStartup

/**
 * The entry point of the DKT IoT SDK.
 */
object IotSdkInitializer {

    /**
     * Set only as the final step, so if anything earlier throws, a later call runs the whole
     * sequence again.
     */
    private var initialized = false
    /**
     * Reading this before `initialize` has run throws UninitializedPropertyAccessException.
     */
    lateinit var appVersion: String

    /**
     * Initializes the SDK once: reads the app version, registers the SDK's
     * dependencies and sets the AWS log level.
     * @param appContext The Android application context.
     */
    @JvmStatic
    fun initialize(appContext: Context) {
        if (initialized) {
            return
        }

        SdkStartup()

        appVersion = try {
            val packageName = appContext.packageName
            val appVersion = appContext.packageManager.getPackageInfo(packageName, 0).versionName
            // Keeps the text before the first dash, e.g. "3.2.0-rc1" gives "3.2.0"; a name without
            // a dash is kept whole.
            appVersion.split('-')[0]
        } catch (nameNotFoundException: PackageManager.NameNotFoundException) {
            // If the package info cannot be found, the error is logged and the version falls back
            // to "0".
            val logMessage = "Could not retrieve app version"
            CLLogger.error(
                CLLogger.Domain(CLLogger.ModuleName.DKTIoT, CLLogger.DomainName.PUBLISHING),
                message = logMessage,
                throwable = nameNotFoundException
            )
            "0"
        }

        module {
            single<Context> { appContext }
            single { ThingRegistrationService() }
            single { KeystoreManager(appContext) }
            single<JwtSubjectReader> { JwtSubjectParser() }
            // `FileUtils` is an object, so the object itself is registered rather than a new
            // instance.
            single { FileUtils }
            single { CsrGenerator() }

            single<ContextService> { ContextServiceImpl.getInstance(appContext) }
            single<Database> {
                // The SQLite file "dktIotSdk.db" is opened through the app context with the
                // IotSchema definition.
                val driver = AndroidSqliteDriver(IotDatabase.IotSchema, appContext, "dktIotSdk.db")
                Database(driver)
            }

            single { RequestContextHolder() }
            single { ServiceLocatorQ() }
            single { ScopeOwner() }
            single { IotMqttClient() }

        }.also {
            // `also` passes the finished module to `loadModules` inside `build`.
            ContainerHolder.bootstrapper = build { loadModules(it) }
        }

        // The debug flag is read only here, so changing it later does not change the AWS log
        // level.
        LogFactory.setLevel(if (CLLogger.debugEnabled) LogFactory.Level.ALL else LogFactory.Level.OFF)

        initialized = true
    }

}
