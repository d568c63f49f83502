/*
 * Builds the app's object graph by hand. Each provider field pairs this component with an index,
 * and ProviderFactory.get switches on that index to build the object, pulling its dependencies
 * from the component's other provider fields at that moment. inject hands RideApp its
 * crash-logging and permission use cases and a worker factory. The companion functions build
 * repositories from the same providers on demand. The graph covers Room databases, Firebase crash
 * reporting, analytics and remote config (defaults read from a bundled XML resource), a Retrofit
 * client, WorkManager, location, and bike data readers.
 */
package com.torrodex.coach.sportstrackingdata.callbacks

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.Resources
import android.os.Build
import android.util.Log
import androidx.work.WorkerParameters
import com.torrodex.coach.sportstrackingdata.StdManager
import com.torrodex.coach.sportstrackingdata.adapters.DualModeAdapter
import com.torrodex.coach.sportstrackingdata.tracking2.AnalyticsTracker
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import com.torrodex.coach.sportstrackingdata.auth.AuthViewModel2
import com.torrodex.coach.sportstrackingdata.mn.BikeRepository
import com.torrodex.coach.sportstrackingdata.bike4.BikeRepositoryImpl
import com.torrodex.coach.sportstrackingdata.bike8.BikeDataReader
import com.torrodex.coach.sportstrackingdata.bike8.BikeSensorRepository as BikeDataRepositoryImpl
import com.torrodex.coach.sportstrackingdata.bike8.CoroutineDeviceApi as LiveEventRepository
import com.torrodex.coach.sportstrackingdata.bikepairing.BikeEquipmentResolver
import com.torrodex.coach.sportstrackingdata.bikepairing.VentureRecorder
import com.torrodex.coach.sportstrackingdata.bikepairing.VentureRepositoryImpl
import com.torrodex.coach.sportstrackingdata.ble2.BleTransactionManager
import com.torrodex.coach.sportstrackingdata.ble2.TransactionManagerImpl
import com.torrodex.coach.sportstrackingdata.bluetooth.DeviceValueReader
import com.torrodex.coach.sportstrackingdata.bluetooth.DeviceValueReaderImpl
import com.torrodex.coach.sportstrackingdata.bluetooth.SdkFactory
import com.torrodex.coach.sportstrackingdata.clock.ClockContext
import com.torrodex.coach.sportstrackingdata.components.AppComponents
import com.torrodex.coach.sportstrackingdata.config.StdAccountUpdatesConfig
import com.torrodex.coach.sportstrackingdata.config.StdApiConfig
import com.torrodex.coach.sportstrackingdata.config.StdClientInfo
import com.torrodex.coach.sportstrackingdata.config.StdAccountValueState
import com.torrodex.coach.sportstrackingdata.config.UserAgentConfig
import com.torrodex.coach.sportstrackingdata.config2.AccountStateMapper
import com.torrodex.coach.sportstrackingdata.config2.AuthTokenProvider
import com.torrodex.coach.sportstrackingdata.config2.DependencyComponent
import com.torrodex.coach.sportstrackingdata.config2.EmptyMarker
import com.torrodex.coach.sportstrackingdata.config2.NetworkLogger
import com.torrodex.coach.sportstrackingdata.config2.RemoteConfigDefaults
import com.torrodex.coach.sportstrackingdata.configvalidation.ConfigSource
import com.torrodex.coach.sportstrackingdata.bluetooth2.ConnectivityRepository
import com.google.android.gms.tasks.SuccessContinuation
import com.torrodex.coach.sportstrackingdata.converter2.JsonConverterFactory as MoshiConverterFactory
import kotlinx.coroutines.Dispatchers
import com.torrodex.coach.sportstrackingdata.crashreport.CrashIdentifierInitializer
import com.torrodex.coach.sportstrackingdata.crashreport.CrashLogForwarder
import com.torrodex.coach.sportstrackingdata.crashreport.CrashLoggerHolder
import com.torrodex.coach.sportstrackingdata.crashreport.NonFatalExceptionLogger
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import dagger.internal.SingleCheck
import com.google.firebase.concurrent.FirebaseExecutors
import com.torrodex.coach.sportstrackingdata.feedback.FeedbackRepositoryImpl
import com.google.firebase.crashlytics.FirebaseCrashlytics
import retrofit2.Retrofit
import com.squareup.moshi.Moshi
import com.torrodex.coach.sportstrackingdata.connector.BleConnectorImpl as LocationRepository
import com.torrodex.coach.sportstrackingdata.connector.BleConnector2 as LocationRepositoryContract
import com.google.android.gms.location.LocationServices
import com.torrodex.coach.sportstrackingdata.mh.LocationProvider
import com.torrodex.coach.sportstrackingdata.authmapping.AuthDataProvider as LoginManager
import com.torrodex.coach.sportstrackingdata.login.LoginStateMapper
import com.torrodex.coach.sportstrackingdata.authmapping.AuthDataMapper as LoginStateSource
import com.torrodex.coach.sportstrackingdata.payload.CommandCache
import com.torrodex.coach.sportstrackingdata.payload.ConfigPayloadCodec
import com.torrodex.coach.sportstrackingdata.permission.PermissionChecker
import com.torrodex.coach.sportstrackingdata.usecase.PermissionRegistry
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.torrodex.coach.sportstrackingdata.preferences.MoshiProvider
import com.torrodex.coach.sportstrackingdata.preferences.PreferenceStore
import com.torrodex.coach.sportstrackingdata.profile.AccountIdProvider
import com.torrodex.coach.sportstrackingdata.profile.UserAccountPreference
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.torrodex.coach.sportstrackingdata.remoteconfig.RemoteConfigRegistration
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.torrodex.coach.sportstrackingdata.remoteconfig.RemoteConfigRepository
import androidx.room.Room
import io.reactivex.rxjava3.core.BackpressureStrategy
import com.torrodex.coach.sportstrackingdata.tk.ConsentManager
import com.torrodex.coach.sportstrackingdata.tk.WorkManagerHolder
import com.torrodex.coach.sportstrackingdata.preferences.PreferenceManager
import com.torrodex.coach.sportstrackingdata.crashreporting.CrashlyticsReporter as NotificationStore
import com.torrodex.coach.sportstrackingdata.crashreporting.CrashUserIdentifierStore as SettingsStore
import com.torrodex.coach.sportstrackingdata.support.SupportGateway
import com.torrodex.coach.sportstrackingdata.support3.ZendeskSupportConfigurator
import com.google.android.gms.tasks.Tasks
import com.torrodex.coach.sportstrackingdata.tours2.TourRepository
import com.torrodex.coach.sportstrackingdata.tourdata.TourDao
import com.torrodex.coach.sportstrackingdata.tracking.AnalyticsHolder
import com.torrodex.coach.sportstrackingdata.turnbyturn2.TurnByTurnRepository
import com.torrodex.coach.sportstrackingdata.uniqueproduct.UniqueProductApi
import com.torrodex.coach.sportstrackingdata.uniqueproduct.UniqueProductInterceptor
import com.torrodex.coach.sportstrackingdata.uniqueproduct.UniqueProductRepository
import com.torrodex.coach.sportstrackingdata.userdataexport.UserDataDependencies
import com.torrodex.coach.sportstrackingdata.throttle.ThrottleSupport
import androidx.work.WorkManager
import com.torrodex.coach.sportstrackingdata.workerconfig.WorkerConfig
import com.google.common.collect.ImmutableMap
import com.torrodex.coach.sportstrackingdata.workers.ChildWorkerFactory
import com.torrodex.coach.sportstrackingdata.workers.WorkerFactory
import com.torrodex.ebike.R
import com.torrodex.ebike.data.AppDatabase
import com.torrodex.ebike.ui.RideApp
import com.torrodex.ebike.ui.service.localventure.VentureForegroundService
import com.torrodex.ebike.unsorted.core.worker.SendActivityWorker
import com.torrodex.ride.data.tours.database.TourDatabase
import com.torrodex.ride.data.turnbyturn.database.TurnByTurnDatabase
import com.torrodex.ride.data.venture.database.VentureDao
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.gson.Gson
import java.io.IOException
import java.time.Clock
import java.util.Date
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Implements ComponentBase by holding one Provider per injectable type. The three module arguments
 * are kept as public fields. Only applicationModule is read by the shown code, to get the
 * Application or Context that most branches below need.
 */
class RideAppComponent(
    @JvmField val applicationModule: ApplicationContextModule,
    @JvmField val serviceModule: EmptyMarker,
    @JvmField val utilityModule: ThrottleSupport
) : ComponentBase() {
    /**
     * Passed to ViewModelFactoryProvider and NavigationProvider, so those helpers resolve their
     * dependencies through this same component and its providers.
     */
    val self: RideAppComponent = this
    /**
     * Each Providers.create call takes the same (component, index) pair that ProviderFactory
     * takes. The index must match the branch in ProviderFactory.get that builds the field's
     * declared type. Index 0 builds SettingsStore, for example.
     */
    @JvmField val settingsStore: Provider<SettingsStore> = Providers.create(this, 0)
    @JvmField val fxGateway: Provider<FirebaseCrashlytics> = Providers.create(this, 2)
    /**
     * Index 1 reads fxGateway (index 2) inside get, so each NotificationStore wraps the
     * FirebaseCrashlytics instance that fxGateway returns.
     */
    @JvmField val notificationStore: Provider<NotificationStore> = Providers.create(this, 1)
    @JvmField val permissionChecker: Provider<PermissionChecker> = Providers.create(this, 3)
    /**
     * The Room database behind ventureDao. VentureRepositoryImpl and VentureRecorder reach it only
     * through that DAO provider.
     */
    @JvmField val appDatabase: Provider<AppDatabase> = Providers.create(this, 7)
    @JvmField val ventureDao: Provider<VentureDao> = Providers.create(this, 6)
    @JvmField val localStore: Provider<PreferenceStore> = Providers.create(this, 8)
    /**
     * Index 5 combines ventureDao (6, itself from appDatabase 7) with localStore (8).
     */
    @JvmField val ventureRepository: Provider<VentureRepositoryImpl> = Providers.create(this, 5)
    @JvmField val userSession: Provider<AuthViewModel2> = Providers.create(this, 12)
    @JvmField val sessionStore: Provider<UserAccountPreference> = Providers.create(this, 13)
    @JvmField val loginManager: Provider<LoginManager> = Providers.create(this, 11)
    /**
     * Index 10 depends on loginManager (11), which depends on userSession (12) and sessionStore
     * (13). Resolving stdManager therefore walks that whole chain first.
     */
    @JvmField val stdManager: Provider<StdManager> = Providers.create(this, 10)
    @JvmField val gson: Provider<Gson> = Providers.create(this, 15)
    /**
     * Index 16 both returns the remote config client and starts loading its XML defaults.
     * tokenStore (14) is the only provider shown that reads it.
     */
    @JvmField val remoteConfig: Provider<FirebaseRemoteConfig> = Providers.create(this, 16)
    @JvmField val tokenStore: Provider<RemoteConfigRepository> = Providers.create(this, 14)
    @JvmField val accountManager: Provider<AccountIdProvider> = Providers.create(this, 17)
    /**
     * Index 9 reads stdManager, tokenStore, accountManager and localStore. Its first get therefore
     * pulls in the login, remote config and account chains together.
     */
    @JvmField val ventureSyncService: Provider<BikeEquipmentResolver> = Providers.create(this, 9)

    // Cached once unless the delegate already caches its value.
    @JvmField val sendActivityWorkerFactory: Provider<Any> = run {
        val delegate: Provider<Any> = ProviderFactory(this, 4)
        // ProviderFactory is neither SingleCheck nor DoubleCheck, so this branch always wraps the
        // index 4 factory in SingleCheck. Every get then returns the same ChildWorkerFactory
        // object.
        if (delegate !is SingleCheck<*> && delegate !is DoubleCheck<*>) SingleCheck.provider(delegate) else delegate
    }
    @JvmField val bluetoothScanner: Provider<ConsentManager> = Providers.create(this, 18)
    @JvmField val analytics: Provider<FirebaseAnalytics> = Providers.create(this, 20)
    @JvmField val clock: Provider<Clock> = Providers.create(this, 21)
    @JvmField val telemetryTracker: Provider<AnalyticsTracker> = Providers.create(this, 19)
    @JvmField val locationRepository: Provider<LocationRepositoryContract> = Providers.create(this, 22)
    @JvmField val liveEventRepository: Provider<LiveEventRepository> = Providers.create(this, 23)
    @JvmField val protocolStore: Provider<DeviceValueReader> = Providers.create(this, 24)
    @JvmField val ebikeInfoRepository: Provider<SupportGateway> = Providers.create(this, 25)
    /**
     * Index 27 returns the Application's applicationContext. networkMonitor, tourDatabase and
     * turnByTurnDatabase take their Context from here rather than from applicationModule directly.
     */
    @JvmField val appContext: Provider<Context> = Providers.create(this, 27)
    @JvmField val networkMonitor: Provider<PreferenceManager> = Providers.create(this, 26)
    @JvmField val tourDatabase: Provider<TourDatabase> = Providers.create(this, 29)
    @JvmField val tourDao: Provider<TourDao> = Providers.create(this, 28)
    @JvmField val rideStatusManager: Provider<UserDataDependencies> = Providers.create(this, 31)
    @JvmField val rideCoordinator: Provider<FeedbackRepositoryImpl> = Providers.create(this, 30)
    /**
     * Index 32 builds a VentureForegroundService.ServiceLauncher from the Application context.
     */
    @JvmField val ventureServiceFactory: Provider<VentureForegroundService.ServiceLauncher> = Providers.create(this, 32)
    @JvmField val workScheduler: Provider<WorkManager> = Providers.create(this, 34)
    @JvmField val bluetoothConnector: Provider<WorkManagerHolder> = Providers.create(this, 33)
    @JvmField val turnByTurnDatabase: Provider<TurnByTurnDatabase> = Providers.create(this, 36)
    @JvmField val turnByTurnDao: Provider<TurnByTurnRepository> = Providers.create(this, 35)
    @JvmField val tourApi: Provider<UniqueProductApi> = Providers.create(this, 38)
    @JvmField val tourRepository: Provider<UniqueProductRepository> = Providers.create(this, 37)
    /**
     * DoubleCheck builds BikeRepositoryImpl on the first get and returns that same instance on
     * every later get. Its double-checked locking keeps this true across threads. The
     * BikeRepositoryImpl created inside index 9 is a separate object, not this one.
     */
    @JvmField val bikeRepository: Provider<BikeRepository> = DoubleCheck.provider(ProviderFactory(this, 39))
    @JvmField val ventureSession: Provider<VentureRecorder> = Providers.create(this, 40)
    @JvmField val permissionsHelper: Provider<ClockContext> = Providers.create(this, 41)
    @JvmField val locationClient: Provider<FusedLocationProviderClient> = Providers.create(this, 43)
    @JvmField val locationProvider: Provider<LocationProvider> = Providers.create(this, 42)

    /**
     * Assigns all six RideApp fields from current provider values. Each call creates new use-case
     * objects around whatever instances the providers return.
     */
    override fun inject(arg: RideApp) {
        // CrashIdentifierInitializer takes both the SettingsStore (index 0) and the
        // NotificationStore that wraps FirebaseCrashlytics (index 1).
        arg.crashUserIdentifierUseCase = CrashIdentifierInitializer(settingsStore.get(), notificationStore.get())
        arg.logScreenDensityUseCase = CrashLogForwarder(notificationStore.get())
        // The helper methods below are used here and by ProviderFactory branch 11, so RideApp and
        // LoginManager each get their own logger around notificationStore.
        arg.logMessageUseCase = createCrashLoggerHolder()
        arg.logNonFatalExceptionUseCase = createNonFatalExceptionLogger()
        // PermissionRegistry wraps the PermissionChecker from index 3, which is built on the
        // Application.
        arg.refreshPermissionsUseCase = PermissionRegistry(permissionChecker.get())
        // The map has one entry. Its key is SendActivityWorker's fully qualified class name,
        // written as a plain string, so renaming or moving that class does not update it. The
        // value is the SingleCheck-wrapped factory from index 4.
        arg.workerFactory = WorkerFactory(ImmutableMap.of("com.torrodex.ebike.unsorted.core.worker.SendActivityWorker", sendActivityWorkerFactory))
    }

    /**
     * A new ViewModelFactoryProvider on each call, sharing this component's providers.
     */
    override fun viewModelFactoryProvider(): ViewModelFactoryProvider {
        return ViewModelFactoryProvider(self)
    }

    /**
     * Returns the shared WorkerConfig.DEFAULT value; nothing from the graph affects it.
     */
    override fun workerConfig(): WorkerConfig {
        return WorkerConfig.DEFAULT
    }

    /**
     * A new NavigationProvider on each call, built on this component like the view model factory.
     */
    override fun navigationProvider(): NavigationProvider {
        return NavigationProvider(self)
    }

    /**
     * A new CrashLoggerHolder on each call. Only the NotificationStore inside comes from a
     * provider.
     */
    fun createCrashLoggerHolder(): CrashLoggerHolder {
        return CrashLoggerHolder(notificationStore.get())
    }

    /**
     * A new NonFatalExceptionLogger on each call. LoginManager (index 11) and RideApp each receive
     * one.
     */
    fun createNonFatalExceptionLogger(): NonFatalExceptionLogger {
        return NonFatalExceptionLogger(notificationStore.get())
    }

    /** The crash logger holder the view models' use cases take; a new one on each call. */
    fun createZhSettings(): CrashLoggerHolder = createCrashLoggerHolder()

    /** The non-fatal exception logger the view models take; a new one on each call. */
    fun createZhReports(): NonFatalExceptionLogger = createNonFatalExceptionLogger()

    /**
     * Builds the object for one index each time get runs. Any caching comes from the wrapper
     * around it, such as SingleCheck or DoubleCheck. Dependencies are read through component
     * fields inside get, so a branch sees whatever those providers return at call time. The `as T`
     * casts are unchecked, so a field whose declared type does not match its index's branch fails
     * only where the value is used.
     */
    class ProviderFactory<T>(val component: RideAppComponent, val providerIndex: Int) : Provider<T> {
        override fun get(): T {
            when (providerIndex) {
                0 -> {
                    // The settings store is built on the Application from applicationModule.
                    return SettingsStore(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationModule)) as T
                }

                1 -> {
                    val gateway = component.fxGateway.get()
                    return NotificationStore(gateway) as T
                }

                2 -> {
                    // Returns the process-wide FirebaseCrashlytics singleton. The Firebase default
                    // app must already exist.
                    return FirebaseCrashlytics.getInstance() as T
                }

                3 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationModule)
                    return PermissionChecker(application) as T
                }

                4 -> {
                    // A new ChildWorkerFactory object per get. Caching comes only from the
                    // SingleCheck wrapper on sendActivityWorkerFactory.
                    return object : ChildWorkerFactory {
                        override fun createWorker(
                            context: Context,
                            parameters: WorkerParameters
                        ): SendActivityWorker {
                            // Each createWorker call builds a fresh SendActivityWorker. It reads
                            // ventureRepository and ventureSyncService at that moment, so the
                            // worker gets whatever those providers return when the job starts.
                            return SendActivityWorker(
                                context,
                                parameters,
                                component.ventureRepository.get(),
                                component.ventureSyncService.get()
                            )
                        }
                    } as T
                }

                5 -> {
                    // The repository reads the DAO (index 6) and the preference store (index 8)
                    // through their providers.
                    val dao = component.ventureDao.get()
                    val preferenceStore = component.localStore.get()
                    return VentureRepositoryImpl(dao, preferenceStore) as T
                }

                6 -> {
                    val database = component.appDatabase.get()
                    // The `!!` throws NullPointerException if the database hands back a null DAO.
                    val dao = database.ventureDao()!!
                    return dao as T
                }

                7 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationModule)
                    // The Room database file is named "ride-database" and is opened with the
                    // Application context.
                    val builder = Room.databaseBuilder(application, AppDatabase::class.java, "ride-database")
                    // Upgrading from schema versions 1, 2, 3 or 4 without a Migration drops and
                    // recreates the tables, losing their rows. Any other missing migration makes
                    // Room fail on open.
                    builder.fallbackToDestructiveMigrationFrom(1)
                    builder.fallbackToDestructiveMigrationFrom(2)
                    builder.fallbackToDestructiveMigrationFrom(3)
                    builder.fallbackToDestructiveMigrationFrom(4)
                    return builder.build() as T
                }

                8 -> {
                    return PreferenceStore(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationModule)) as T
                }

                9 -> {
                    // stdManager is read first, so building the resolver also builds the manager
                    // and its login chain if nothing has yet.
                    val manager = component.stdManager.get()
                    val remoteConfigRepository = component.tokenStore.get()
                    val preferenceStore = component.localStore.get()
                    // The BikeRepositoryImpl is constructed inline from tokenStore and localStore.
                    // It does not come from the bikeRepository field's DoubleCheck instance.
                    val bikeRepository = BikeRepositoryImpl(remoteConfigRepository, preferenceStore)
                    val accountIdProvider = component.accountManager.get()
                    // localStore is read a second time, once for the repository and once for the
                    // resolver. Whether both are the same object depends on that provider.
                    val resolverPreferenceStore = component.localStore.get()
                    return BikeEquipmentResolver(manager, bikeRepository, accountIdProvider, resolverPreferenceStore) as T
                }

                10 -> {
                    val loginManagerValue = component.loginManager.get()
                    // The manager always targets StdManager.Environment.PROD, with no build-type
                    // switch.
                    val environment = StdManager.Environment.PROD
                    // The user agent carries the running device's API level as a string, for
                    // example "34" on an API 34 device.
                    val sdkVersion = Build.VERSION.SDK_INT.toString()
                    val config = UserAgentConfig("com.example.ebike", "2.5.6", 96, sdkVersion)
                    val tokenProvider = AuthTokenProvider
                    // Request and response bodies are logged only in a debuggable build.
                    val networkLogger = NetworkLogger.takeIf {
                        (ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationModule)
                            .applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                    }
                    // networkLogger is NetworkLogger when FLAG_DEBUGGABLE is set in the
                    // application flags and null otherwise. With flags lacking that bit, `and`
                    // gives 0 and takeIf yields null.
                    val apiConfig = StdApiConfig("YOUR_STD_API_KEY", config, tokenProvider, environment, networkLogger)
                    // BackpressureStrategy.LATEST keeps only the newest session update when the
                    // consumer lags. Intermediate states are dropped rather than buffered.
                    val loginStates = loginManagerValue.sessionHolder.updates.toFlowable(BackpressureStrategy.LATEST)
                    // Consecutive equal session states are emitted once. Two identical updates in
                    // a row produce a single mapped state.
                    val distinctStates = loginStates.distinctUntilChanged()
                    val stateSource = LoginStateSource(loginManagerValue)
                    val stateMapper = LoginStateMapper(stateSource)
                    // Each distinct session state goes through LoginStateMapper, which reads from
                    // an AuthDataMapper around the same login manager.
                    val mappedStates = distinctStates.map(stateMapper)
                    val accountStateMapper = AccountStateMapper.instance
                    val adapter = DualModeAdapter(1, accountStateMapper)
                    // cast makes the stream fail with ClassCastException if the adapter emits
                    // anything that is not a StdAccountValueState.
                    val accountStates = mappedStates.map(adapter).cast(StdAccountValueState::class.java)
                    val accountUpdatesConfig = StdAccountUpdatesConfig(accountStates)
                    val manufacturer = Build.MANUFACTURER
                    val model = Build.MODEL
                    // Client info carries the device manufacturer and model from android.os.Build.
                    val info = StdClientInfo(0, 0, manufacturer, model, 96)
                    // The `!!` throws NullPointerException if the builder returns null; no
                    // fallback manager exists.
                    val manager = StdManager.Builder(apiConfig, accountUpdatesConfig, info).build()!!
                    return manager as T
                }

                11 -> {
                    // Reads userSession (index 12) and sessionStore (index 13). These are the two
                    // leaves of the stdManager chain.
                    val session = component.userSession.get()
                    val accountPreference = component.sessionStore.get()
                    // Built through the component helper, so this login manager gets its own
                    // NonFatalExceptionLogger.
                    val exceptionLogger = component.createNonFatalExceptionLogger()
                    return LoginManager(session, accountPreference, exceptionLogger) as T
                }

                12 -> {
                    // A new DependencyComponent is created on every get. Its lazily resolved value
                    // is cast to AuthViewModel2?. A non-null value of another type throws
                    // ClassCastException, and a null value throws NullPointerException at the
                    // `!!`.
                    val value = DependencyComponent().lazyResolver.value as AuthViewModel2?
                    return (value)!! as T
                }

                13 -> {
                    return UserAccountPreference() as T
                }

                14 -> {
                    val gson = component.gson.get()
                    val remoteConfigClient = component.remoteConfig.get()
                    return RemoteConfigRepository(gson, remoteConfigClient) as T
                }

                15 -> {
                    return Gson() as T
                }

                16 -> {
                    // FirebaseApp.getInstance() throws IllegalStateException unless the default
                    // Firebase app is initialised. The client is the default instance of the
                    // RemoteConfigComponent.
                    val remoteConfigClient = FirebaseApp.getInstance().get(RemoteConfigComponent::class.java).getDefault()
                    val settingsInit = RemoteConfigDefaults.instance
                    val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
                    // The shared RemoteConfigDefaults lambda fills in the settings builder before
                    // the settings object is made from it.
                    settingsInit.invoke(settingsBuilder)
                    val settings = FirebaseRemoteConfigSettings(settingsBuilder)
                    val registration = RemoteConfigRegistration(remoteConfigClient, settings)
                    // Applying the settings runs on the client's own executor. The returned task
                    // is not awaited, so get continues before the settings take effect.
                    Tasks.call(remoteConfigClient.executor, registration)
                    val context: Context = remoteConfigClient.context
                    // Collects string key/value pairs for the defaults container. It stays empty
                    // if resources are missing, and keeps any entries read before a parse error.
                    val map = HashMap<String, String>()
                    // Reads the key/value entries of the bundled defaults XML.
                    try {
                        // Without resources the loop is skipped, only an error is logged, and an
                        // empty defaults map is stored below.
                        val resources: Resources? = context.resources
                        if (resources != null) {
                            var value: String? = null
                            var key: String? = null
                            val xml: XmlPullParser = resources.getXml(R.xml.remote_config_default)
                            var eventType = xml.eventType
                            var tag: String? = null
                            // XmlPullParser event types are compared by value: 1 is END_DOCUMENT,
                            // 2 START_TAG, 3 END_TAG, 4 TEXT. The loop reads to the end of the
                            // document. For <entry><key>k</key><value>v</value></entry>, key
                            // becomes "k", then value becomes "v", and the entry's END_TAG stores
                            // map["k"] = "v".
                            while (eventType != 1) {
                                if (eventType != 2) {
                                    if (eventType != 3) {
                                        if (eventType == 4 && tag != null) {
                                            // The hash comparison only narrows the choice; the
                                            // equals check decides. tagKind is 0 for "key", 1 for
                                            // "value" and -1 for any other open tag.
                                            val hashCode = tag.hashCode()
                                            val tagKind = if (hashCode != 106079) {
                                                if (hashCode != 111972721 || !tag.equals("value")) -1 else 1
                                            } else if (!tag.equals("key")) -1 else 0
                                            // A TEXT event under any other tag, including
                                            // whitespace directly inside entry, logs the
                                            // unexpected-tag warning. Nothing is stored for it.
                                            if (tagKind != 0) {
                                                if (tagKind != 1) {
                                                    Log.w(
                                                        "FirebaseRemoteConfig",
                                                        "Encountered an unexpected tag while parsing the defaults XML."
                                                    )
                                                } else {
                                                    value = xml.text
                                                }
                                            } else {
                                                key = xml.text
                                            }
                                        }
                                    } else {
                                        // Only the closing entry tag commits a pair. Closing key
                                        // or value tags just clear the current tag.
                                        if ("entry" == xml.name) {
                                            if (key != null && value != null) {
                                                map[key] = value
                                            } else {
                                                Log.w(
                                                    "FirebaseRemoteConfig",
                                                    "An entry in the defaults XML has an invalid key and/or value tag."
                                                )
                                            }
                                            // Both key and value become null, so the next entry
                                            // starts empty. An entry missing its key or value
                                            // cannot inherit the previous entry's.
                                            key = null
                                            value = key
                                        }
                                        // Cleared on every END_TAG, so text after a closing tag is
                                        // not taken as that tag's content.
                                        tag = null
                                    }
                                } else {
                                    // Remembers the most recently opened tag. The next TEXT event
                                    // is assigned by this name.
                                    tag = xml.name
                                }
                                // next() can throw XmlPullParserException or IOException. Both end
                                // the loop in the handlers below while keeping the entries already
                                // in map.
                                eventType = xml.next()
                            }
                        } else {
                            // Logged under the "FirebaseRemoteConfig" tag like the other parse
                            // messages, so all default-loading problems appear together in logcat.
                            Log.e(
                                "FirebaseRemoteConfig",
                                "Could not find the resources of the current context while trying to set defaults from an XML."
                            )
                        }
                    } catch (e: XmlPullParserException) {
                        // A malformed XML file stops parsing at the error. Pairs committed before
                        // it are still applied as defaults.
                        Log.e(
                            "FirebaseRemoteConfig",
                            "Encountered an error while parsing the defaults XML file.",
                            e
                        )
                    } catch (e: IOException) {
                        Log.e(
                            "FirebaseRemoteConfig",
                            "Encountered an error while parsing the defaults XML file.",
                            e
                        )
                    }
                    val defaultsFetchTime: Date? = ConfigContainer.h
                    // Wraps the collected map in a JSONObject of string values and builds a
                    // ConfigContainer from it.
                    val container = try {
                        val containerBuilder = ConfigContainer.Builder()
                        containerBuilder.a = JSONObject(map)
                        containerBuilder.build()
                    } catch (e: JSONException) {
                        Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
                        Tasks.forResult(null)
                        // If the container cannot be built, the client is returned without storing
                        // any defaults.
                        return remoteConfigClient as T
                    }
                    // Stores the defaults in the client's default-config cache. The continuation
                    // discards the result, and the task is not awaited, so the client can be
                    // returned before the defaults are written.
                    remoteConfigClient.defaultConfigsCache.put(container)
                        .onSuccessTask(FirebaseExecutors.directExecutor(), SuccessContinuation { Tasks.forResult<Void>(null) })
                    return remoteConfigClient as T
                }

                17 -> {
                    // The account ID provider needs stdManager, so it also triggers the login
                    // chain (indexes 10 to 13) on first use.
                    val manager = component.stdManager.get()
                    val accountPreference = component.sessionStore.get()
                    return AccountIdProvider(manager, accountPreference) as T
                }

                18 -> {
                    // The ConsentManager is built on the Application from applicationModule.
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationModule)
                    return ConsentManager(application) as T
                }

                19 -> {
                    // Combines FirebaseAnalytics (index 20) with the system Clock (index 21).
                    // Events can be timestamped from that clock.
                    return AnalyticsTracker(component.analytics.get(), component.clock.get()) as T
                }

                20 -> {
                    // The `!!` throws NullPointerException if AnalyticsHolder has no analytics
                    // instance yet.
                    val analytics = AnalyticsHolder.getAnalytics()
                    return (analytics)!! as T
                }

                21 -> {
                    // Each get returns a clock in the system default zone at the time of the call,
                    // so a zone change is seen only by later gets.
                    val clock = Clock.systemDefaultZone()
                    return (clock)!! as T
                }

                22 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationModule)
                    val dispatcher = Dispatchers.Default
                    // Builds its own client from the Application. Index 23 calls createClient
                    // again rather than sharing this result.
                    val client = AppComponents.createClient(application)
                    return LocationRepository(client, dispatcher) as T
                }

                23 -> {
                    val context = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationModule)
                    val dispatcher = Dispatchers.Default
                    val payloadCodec = ConfigPayloadCodec()
                    // A second createClient call. It feeds the BLE transaction manager that, with
                    // the payload codec, carries reads for BikeDataReader.
                    val client = AppComponents.createClient(context)
                    val bleTransactionManager = BleTransactionManager(client)
                    val transactionManager = TransactionManagerImpl(bleTransactionManager, payloadCodec)
                    // SdkFactory.createSdk is called here and again in index 24, each time with
                    // the Application context.
                    val sdk = SdkFactory.createSdk(context)
                    val applicationContext = context.applicationContext
                    // Asset paths for the five protocol JSON files. ConfigSource.ContextPaths
                    // resolves them against the application context for the command cache.
                    val list = listOf(
                        "protocols/ebike_infos_battery_protocol.json",
                        "protocols/ebike_infos_display_protocol.json",
                        "protocols/ebike_infos_driver_protocol.json",
                        "protocols/ebike_infos_motor_protocol.json",
                        "protocols/ebike_infos_live_event_protocol.json"
                    )
                    val protocolPaths = ConfigSource.ContextPaths(applicationContext, list)
                    val commandCache = CommandCache(protocolPaths)
                    val reader = BikeDataReader(transactionManager, commandCache, sdk)
                    // The reader's work is paired with Dispatchers.Default, the shared CPU-bound
                    // pool.
                    return BikeDataRepositoryImpl(reader, dispatcher) as T
                }

                24 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationModule)
                    val dispatcher = Dispatchers.Default
                    // Built like index 23's SDK but wrapped directly by DeviceValueReaderImpl,
                    // with no transaction manager or protocol files.
                    val sdk = SdkFactory.createSdk(application)
                    return DeviceValueReaderImpl(sdk, dispatcher) as T
                }

                25 -> {
                    // Uses Hilt's provideContext instead of provideApplication. The `!!` throws if
                    // it yields null.
                    val context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule)
                    return ZendeskSupportConfigurator(context!!) as T
                }

                26 -> {
                    // Reads appContext (index 27) rather than applicationModule, so the
                    // PreferenceManager holds the applicationContext.
                    val context = component.appContext.get()
                    return PreferenceManager(context) as T
                }

                27 -> {
                    val context = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationModule)
                    // The `!!` throws NullPointerException if the Application reports no
                    // applicationContext.
                    val applicationContext = context.applicationContext
                    return (applicationContext)!! as T
                }

                28 -> {
                    // The DAO comes from tourDatabase (index 29). A null DAO throws at the `!!`.
                    val database = component.tourDatabase.get()
                    val dao = database.tourDao()!!
                    return dao as T
                }

                29 -> {
                    val context = component.appContext.get()
                    // The tour data lives in its own database file, "ride-tour-database", separate
                    // from the main ride database.
                    val builder = Room.databaseBuilder(context, TourDatabase::class.java, "ride-tour-database")
                    // Room normally throws when a query runs on the main thread. This database
                    // allows it.
                    builder.allowMainThreadQueries()
                    builder.fallbackToDestructiveMigrationFrom(1)
                    builder.fallbackToDestructiveMigrationFrom(2)
                    return builder.build() as T
                }

                30 -> {
                    val userDataDependencies = component.rideStatusManager.get()
                    val manager = component.stdManager.get()
                    val accountIdProvider = component.accountManager.get()
                    val preferenceManager = component.networkMonitor.get()
                    return FeedbackRepositoryImpl(userDataDependencies, manager, accountIdProvider, preferenceManager) as T
                }

                31 -> {
                    val manager = component.stdManager.get()
                    val accountIdProvider = component.accountManager.get()
                    return UserDataDependencies(manager, accountIdProvider) as T
                }

                32 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationModule)
                    return VentureForegroundService.ServiceLauncher(application) as T
                }

                33 -> {
                    val scheduler = component.workScheduler.get()
                    return WorkManagerHolder(scheduler) as T
                }

                34 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationModule)
                    // Returns the process-wide WorkManager for the Application. WorkManagerHolder
                    // (index 33) wraps it.
                    val workManager = WorkManager.getInstance(application)!!
                    return workManager as T
                }

                35 -> {
                    val database = component.turnByTurnDatabase.get()
                    // getDao comes from the turn-by-turn database. A null result throws at the
                    // `!!`.
                    val dao = database.getDao()!!
                    return dao as T
                }

                36 -> {
                    val context = component.appContext.get()
                    val builder =
                        Room.databaseBuilder(context, TurnByTurnDatabase::class.java, "ride-turnbyturn-database")
                    // Main-thread queries are allowed here too. There is no destructive fallback,
                    // so a schema version change needs a Migration or Room fails to open the
                    // database.
                    builder.allowMainThreadQueries()
                    return builder.build() as T
                }

                37 -> {
                    // The repository pairs the Retrofit API (index 38) with the userSession
                    // AuthViewModel2 from index 12.
                    val api = component.tourApi.get()
                    val session = component.userSession.get()
                    return UniqueProductRepository(api, session) as T
                }

                38 -> {
                    val builder = Retrofit.Builder()
                    // The same debuggable-flag test as index 10 chooses between full body logging
                    // and no HTTP logging.
                    val debuggable = (ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationModule)
                        .applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                    // OkHttp runs application interceptors in the order they are added. The
                    // logging interceptor therefore sees each request after
                    // UniqueProductInterceptor has handled it.
                    builder.client(
                        OkHttpClient.Builder().addInterceptor(UniqueProductInterceptor()).addInterceptor(
                            HttpLoggingInterceptor().setLevel(
                                if (debuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
                            )
                        ).build()
                    )
                    builder.baseUrl("https://api.ride.example/eride_bff/")
                    val moshi: Moshi = MoshiProvider.moshi()
                    val converterFactory = MoshiConverterFactory(moshi)
                    // Adding to converterFactories() registers the JSON converter just as
                    // addConverterFactory would. It uses the Moshi instance from MoshiProvider.
                    builder.converterFactories().add(converterFactory)
                    // Retrofit creates the API proxy from the UniqueProductApi interface. The `!!`
                    // guards the nullable local.
                    val api: Any? = builder.build().create(UniqueProductApi::class.java)
                    return (api)!! as T
                }

                39 -> {
                    // Only the bikeRepository field uses this index, and its DoubleCheck keeps the
                    // one instance.
                    val remoteConfigRepository = component.tokenStore.get()
                    val preferenceStore = component.localStore.get()
                    return BikeRepositoryImpl(remoteConfigRepository, preferenceStore) as T
                }

                40 -> {
                    // The recorder takes stdManager, accountManager, localStore and ventureDao, so
                    // its first get can build the login chain and the main database.
                    val manager = component.stdManager.get()
                    val accountIdProvider = component.accountManager.get()
                    val preferenceStore = component.localStore.get()
                    val dao = component.ventureDao.get()
                    return VentureRecorder(manager, accountIdProvider, preferenceStore, dao) as T
                }

                41 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationModule)
                    return ClockContext(application) as T
                }

                42 -> {
                    // Wraps the FusedLocationProviderClient from index 43.
                    return LocationProvider(component.locationClient.get()) as T
                }

                43 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationModule)
                    val versionCode = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
                    val client: FusedLocationProviderClient =
                        LocationServices.getFusedLocationProviderClient(application)
                    return client as T
                }

                else -> {
                    // Any index outside 0 to 43 throws AssertionError carrying that index.
                    throw AssertionError(providerIndex)
                }
            }
        }
    }

    /**
     * Factory functions that callers outside the component use. Each call builds a new repository
     * from the component's current provider values.
     */
    companion object {
        @JvmStatic
        fun createAuthRepository(component: RideAppComponent): ConnectivityRepository {
            return ConnectivityRepository(component.locationRepository.get(), component.localStore.get(), component.liveEventRepository.get(), component.fxGateway.get(), component.protocolStore.get())
        }

        @JvmStatic
        fun createTourRepository(component: RideAppComponent): TourRepository {
            return TourRepository(component.networkMonitor.get(), component.tourDao.get())
        }

        /** The tour repository the tour use cases take; a new one on each call. */
        @JvmStatic
        fun createQmDispatcher(component: RideAppComponent): TourRepository = createTourRepository(component)
    }
}
