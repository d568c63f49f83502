package com.torrodex.ebike.ui

import android.app.Activity
import android.os.Bundle
import androidx.work.Configuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.torrodex.coach.sportstrackingdata.aiaconfig.KoinStartAction
import com.torrodex.coach.sportstrackingdata.callbacks.HiltApplication
import com.torrodex.coach.sportstrackingdata.crashreport.CrashIdentifierInitializer
import com.torrodex.coach.sportstrackingdata.crashreport.CrashLogForwarder
import com.torrodex.coach.sportstrackingdata.crashreport.CrashLoggerHolder
import com.torrodex.coach.sportstrackingdata.crashreport.NonFatalExceptionLogger
import com.torrodex.coach.sportstrackingdata.iot3.AwsIotConfiguration
import com.torrodex.coach.sportstrackingdata.ke.DeviceRegistry
import com.torrodex.coach.sportstrackingdata.loginsdk.ApplicationModules
import com.torrodex.coach.sportstrackingdata.loginsdk.LoginModules
import com.torrodex.coach.sportstrackingdata.loginsdk.SdkDependencies
import com.torrodex.coach.sportstrackingdata.startup.KoinHolder
import com.torrodex.coach.sportstrackingdata.koinmodules.KoinModuleDefinition
import org.koin.dsl.module
import com.torrodex.coach.sportstrackingdata.startup.startKoin
import com.torrodex.coach.sportstrackingdata.tracking.AnalyticsHolder
import com.torrodex.coach.sportstrackingdata.usecase.PermissionRegistry
import com.torrodex.coach.sportstrackingdata.workers.WorkerFactory
import com.torrodex.connectedlocker.iot.dktiotcore.IotSdkInitializer

/**
 * The application. HiltApplication injects the fields below before this class's own start-up
 * runs; WorkManager builds its workers through [workerFactory].
 */
class RideApp : HiltApplication(), Configuration.Provider {

    /**
     * These fields are set during super.onCreate; reading any of them earlier throws.
     */
    lateinit var crashUserIdentifierUseCase: CrashIdentifierInitializer

    lateinit var logScreenDensityUseCase: CrashLogForwarder

    lateinit var logMessageUseCase: CrashLoggerHolder

    lateinit var logNonFatalExceptionUseCase: NonFatalExceptionLogger

    lateinit var refreshPermissionsUseCase: PermissionRegistry

    lateinit var workerFactory: WorkerFactory

    /**
     * Read when WorkManager first asks for its configuration. This must come after super.onCreate
     * has set workerFactory, or lateinit throws.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun onCreate() {
        // The injection in super.onCreate reads the default FirebaseApp (Crashlytics, Remote
        // Config) and AnalyticsHolder, so both are set first. On a device FirebaseInitProvider has
        // already initialised the app, and initializeApp returns it.
        FirebaseApp.initializeApp(this)
        AnalyticsHolder.setAnalytics(FirebaseAnalytics.getInstance(this))
        super.onCreate()
        // A permission granted or revoked away from the app (the system's dialog, its settings) is
        // read again whenever one of the app's screens comes back.
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            // Runs on every resume of every activity of the app, on the main thread.
            override fun onActivityResumed(activity: Activity) = refreshPermissionsUseCase()
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
        // The login SDK resolves its classes from the dependency container, and the application
        // component takes the signed-in session (AuthViewModel2) from it.
        startKoin(KoinStartAction(this))
        // Modules are added to the container started above. createEagerInstances builds their
        // eager singletons now, at start-up, rather than on first use.
        KoinHolder.loadModules(
            listOf(
                LoginModules.authModule,
                LoginModules.storageModule,
                ApplicationModules.applicationModule,
                SdkDependencies.loginModule,
                // The connected-device screens' scan, paired-device database and BLE connector.
                module(false, KoinModuleDefinition(this))
            ),
            createEagerInstances = true
        )
        // The IoT SDK (bike enrollment and its messages) keeps its own container, and enrolls on
        // the production environment, as the app's other services use theirs.
        IotSdkInitializer.initialize(this)
        // Set right after the SDK is initialised.
        DeviceRegistry.config = AwsIotConfiguration.IotEnvironment.PROD.config
        // Crash reports carry an identifier of this installation, made and stored on first start.
        CoroutineScope(Dispatchers.IO).launch { crashUserIdentifierUseCase.initialize() }
    }
}
