package com.torrodex.ebike

import android.app.Activity
import android.app.Application
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.Uri
import android.os.Looper
import android.os.PowerManager
import android.os.SystemClock
import android.provider.Settings
import com.google.firebase.FirebaseApp
import com.torrodex.coach.sportstrackingdata.components.AppComponents
import com.torrodex.coach.sportstrackingdata.global.ContainerHolder
import com.torrodex.coach.sportstrackingdata.startup.KoinHolder
import com.torrodex.connectedlocker.iot.dktiotcore.IotSdkInitializer
import okhttp3.OkHttpClient
import org.koin.core.context.GlobalContext
import okhttp3.Request
import kotlinx.coroutines.sync.Mutex
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import java.io.File
import java.time.Duration

/**
 * Plays the system's part in a run from the start, and no more: it launches each activity the app
 * starts (a new intent for a running single-task or clear-top one; the one covered pauses and stops,
 * and comes back when the one on top finishes), hands an activity's result back to the one that asked
 * for it, starts and stops the app's services, grants the permissions asked for, turns Bluetooth on
 * and exempts the app from battery optimisation when asked (the user allows each), is the GPS a run
 * feeds ([locate]), and is the browser that a Custom Tab opens: it follows the page's redirects on the replacement server and
 * hands the app's redirect back as a VIEW intent.
 */
class AndroidSystem(private val app: Application) {

    /**
     * caller receives the result when this activity finishes. stopped marks one covered by
     * another, so it is restarted when uncovered.
     */
    private class Running(val controller: ActivityController<Activity>, val caller: Activity?, val intent: Intent) {
        var stopped = false
    }

    /**
     * Kept in start order. The last entry not finishing is the one on top.
     */
    private val running = mutableListOf<Running>()
    /**
     * Keyed by class name, so a second start of a running service reuses its controller.
     */
    private val services = mutableMapOf<String, ServiceController<out Service>>()
    /**
     * Start ids passed to onStartCommand count 1, 2, 3 across all services.
     */
    private var starts = 0
    /**
     * Redirects are not followed here, so browse sees each Location and can send the app's
     * redirect back as an intent.
     */
    private val browser by lazy { OkHttpClient.Builder().followRedirects(false).build() }

    /** The activity on top: the last one started that is not finishing. */
    val top: Activity? get() = running.lastOrNull { !it.controller.get().isFinishing }?.controller?.get()

    /** Sets the device up as a phone is: the app installed, online, with a browser package that handles web links. */
    fun prepareDevice() {
        // The installer records the manifest's neverForLocation flags, which aapt v1 (it builds the
        // test's package) leaves out.
        val neverForLocation = Regex("""android:name="([^"]+)"\s+android:usesPermissionFlags="neverForLocation"""")
            .findAll(File("src/main/AndroidManifest.xml").readText()).map { it.groupValues[1] }.toSet()
        // Set by index: requestedPermissionsFlags runs parallel to requestedPermissions.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).apply {
            requestedPermissions!!.forEachIndexed { i, name ->
                if (name in neverForLocation) requestedPermissionsFlags!![i] = requestedPermissionsFlags!![i] or PackageInfo.REQUESTED_PERMISSION_NEVER_FOR_LOCATION
            }
        }
        // It also names the app's process after its package, as the manifest names none.
        app.applicationInfo.processName = app.packageName
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        @Suppress("DEPRECATION")
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        // Comes after the network info is set, so activeNetwork exists for the capabilities to
        // attach to.
        wifi(validated = true)
        // A service the app binds gets its binder, as the system hands it (Firebase's sessions service, which
        // Crashlytics binds while collection is on).
        val sessions = Class.forName("com.google.firebase.sessions.SessionLifecycleService")
        @Suppress("UNCHECKED_CAST")
        val sessionsBinder = Robolectric.buildService(sessions as Class<Service>).create().get().onBind(Intent())
        // Only a bind intent with exactly this action (the process id) and this package receives
        // the binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, sessions).setAction(android.os.Process.myPid().toString()).setPackage(app.packageName), ComponentName(app, sessions), sessionsBinder)
        // A bind made while the app started, before this, gets it now.
        shadowOf(app).boundServiceConnections.filter { it.javaClass.name.startsWith("com.google.firebase.sessions") }
            .forEach { it.onServiceConnected(ComponentName(app, sessions), sessionsBinder) }
        // Gives http and https VIEW intents an activity to resolve to. handle sends those intents
        // to browse before resolving, so this activity never runs.
        val browser = ComponentName("standin.browser", "standin.browser.BrowserActivity")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = browser.packageName
            versionName = "1"
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature("00"))
            applicationInfo = ApplicationInfo().apply { packageName = browser.packageName }
        })
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
            addDataScheme("https")
        })
    }

    /** Android no longer counts the Wi-Fi as validated: it still carries traffic, but work that needs a network waits. */
    fun unvalidateNetwork() = wifi(validated = false)

    /**
     * Replaces the active network's capabilities. Without VALIDATED it still has INTERNET.
     */
    private fun wifi(validated: Boolean) {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            if (validated) shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
    }

    /** Ends the app's process: its singletons go with it, so the next test's app starts afresh. */
    fun endProcess() {
        // The services' work ends with it.
        services.values.forEach { runCatching { it.destroy() } }
        // Cleared after destroying, so a later start creates each service anew.
        services.clear()
        // Koin and the holders are reset, so the next app start builds its graph again instead of
        // reusing this one.
        GlobalContext.stopKoin()
        KoinHolder.koinApplication = null
        AppComponents.connector = null
        FirebaseApp.clearInstancesForTest()
        // Firebase Sessions keeps its subscribers (Crashlytics, with its collection flag) in a static registry; a new
        // process starts with none registered.
        val registry = Class.forName("com.google.firebase.sessions.api.FirebaseSessionsDependencies")
        @Suppress("UNCHECKED_CAST")
        val subscribers = registry.getDeclaredField("dependencies").apply { isAccessible = true }.get(null) as MutableMap<Any, Any>
        val unregistered = Class.forName("com.google.firebase.sessions.api.FirebaseSessionsDependencies\$Dependency")
            .getDeclaredConstructor(Mutex::class.java, Class.forName("com.google.firebase.sessions.api.SessionSubscriber")).apply { isAccessible = true }
        // Every entry becomes one with a locked mutex and no subscriber. The keys stay.
        subscribers.replaceAll { _, _ -> unregistered.newInstance(Mutex(true), null) }
        // The IoT SDK sets itself up once per process, over that process's files.
        IotSdkInitializer::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
        ContainerHolder.bootstrapper = null
        Downloads.files.clear()
    }

    /** The phone's GPS gets a fix at [place], now. */
    fun locate(place: Location) {
        // A copy of place, stamped now on both clocks so it reads as a fresh fix, with 5 m
        // accuracy.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(place).apply {
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            accuracy = 5f
        })
    }

    /** Starts the manifest's launcher activity, as the home screen does. */
    fun launch() = handle(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** Another app (a host) starts one of this app's screens with its intent. */
    fun open(intent: Intent) = handle(intent)

    /** What the user picks in the system's file picker. */
    var picked: Uri? = null

    /** Puts a file in the phone's downloads: its content URI, which gives its name and path as the downloads provider does. */
    fun download(name: String, text: String): Uri {
        // The provider is registered on the first download of a process. An empty map (also after
        // endProcess) means none is registered yet.
        if (Downloads.files.isEmpty()) Robolectric.setupContentProvider(Downloads::class.java, Downloads.AUTHORITY)
        val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }
        val file = File(folder, name).apply { writeText(text) }
        // Ids count from 1 in order: the first download ends in /1.
        return Uri.parse("content://${Downloads.AUTHORITY}/${Downloads.files.size + 1}").also { uri ->
            Downloads.files[uri] = file
            // The resolver reads the file through this supplier, so reads see the text written
            // above.
            shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        }
    }

    /** The downloads' provider: a file's name and its path (the `_data` column); the resolver reads its content. */
    class Downloads : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor {
            // An unknown URI throws. With no projection both columns are returned, and any other
            // requested column is null.
            val file = files.getValue(uri)
            val columns = projection ?: arrayOf(OpenableColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA)
            return MatrixCursor(columns).apply {
                addRow(columns.map { if (it == OpenableColumns.DISPLAY_NAME) file.name else if (it == MediaStore.MediaColumns.DATA) file.path else null })
            }
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        companion object {
            const val AUTHORITY = "standin.downloads"
            val files = mutableMapOf<Uri, File>()
        }
    }

    /** The user goes to another app and comes back to the one on top. */
    fun leaveAndReturn() {
        // A full stop and restart, as leaving the app does. Finishing activities are skipped.
        running.last { !it.controller.get().isFinishing }.controller.pause().stop().restart().start().resume()
    }

    /** Runs the main looper and what the app starts until [done] holds. */
    fun runUntil(seconds: Int = 30, done: () -> Boolean) {
        // A wall-clock deadline, so it times out even when the looper clock has been idled ahead.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            check(System.currentTimeMillis() < end) { "Timed out; on top: ${top?.javaClass?.name}" }
            shadowOf(Looper.getMainLooper()).idle()
            // A stopped service is destroyed and forgotten, so a later start creates it again.
            shadowOf(app).nextStoppedService?.let { services.remove(it.component!!.className)?.destroy() }
            shadowOf(app).nextStartedService?.let { start(it) }
            val next = shadowOf(app).nextStartedActivity
            // A new activity start is handled before any finishing one. Time passes only when
            // neither happens.
            if (next != null) handle(next) else if (!finishOne()) {
                // Background work runs in real time; the main clock moves on with it.
                Thread.sleep(10)
                // Both clocks move 10 ms per idle pass, keeping delayed main-thread work in step
                // with real time.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            }
        }
    }

    /** Lets [millis] pass, as a user reading the screen does. */
    fun runFor(millis: Long) {
        val end = System.currentTimeMillis() + millis
        // runUntil's default 30 s limit still applies, so millis much above 30000 fail with a
        // time-out.
        runUntil { System.currentTimeMillis() >= end }
    }

    private fun handle(intent: Intent) {
        val data = intent.data
        // Web links go to the browser, never to an activity.
        if (intent.action == Intent.ACTION_VIEW && (data?.scheme == "https" || data?.scheme == "http")) return browse(data.toString())
        // The permission dialog answers the activity on top.
        if (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) return allow(running.last { !it.controller.get().isFinishing }.controller)
        if (intent.action == Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS) {
            // The system's prompt over the app: the user allows, and the app resumes under it.
            shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
            // Only a pause and resume, no stop: the prompt covers the app without hiding it.
            running.last { !it.controller.get().isFinishing }.controller.pause().resume()
            return
        }
        if (intent.action == Intent.ACTION_GET_CONTENT) {
            // The system's file picker: the user picks the file the run chose.
            return shadowOf(top!!).receiveResult(intent, Activity.RESULT_OK, Intent().setData(checkNotNull(picked)))
        }
        if (intent.action == BluetoothAdapter.ACTION_REQUEST_ENABLE) {
            // The system's prompt: the user turns Bluetooth on.
            shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(true)
            // Sent after setEnabled, so receivers that read the adapter find it on.
            app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON))
            return shadowOf(top!!).receiveResult(intent, Activity.RESULT_OK, null)
        }
        // Fails for an intent no installed activity handles.
        val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo ?: error("No activity for $intent")
        val component = ComponentName(info.packageName, info.name)
        // Matched by class name only: the latest instance that is not finishing.
        val existing = running.lastOrNull { it.controller.get().javaClass.name == info.name && !it.controller.get().isFinishing }
        // With singleTask or either flag the running instance gets the intent. Otherwise a new
        // instance goes on top even if one runs.
        val reuse = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK ||
            intent.flags and (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0
        if (existing != null && reuse) {
            existing.controller.pause().newIntent(intent).resume()
        } else {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(info.name) as Class<Activity>
            // The one it covers pauses first and stops once the new one shows.
            val below = running.lastOrNull { !it.controller.get().isFinishing }?.also { it.controller.pause() }
            // caller is the top before adding, that is, the activity that started this one.
            running += Running(Robolectric.buildActivity(type, Intent(intent).setComponent(component)), top, intent)
            running.last().controller.setup()
            below?.apply { controller.stop(); stopped = true }
        }
    }

    /** Starts the service, created once while it runs, and hands it the intent. */
    private fun start(intent: Intent) {
        // Explicit intents only: the component must be set.
        val name = intent.component!!.className
        @Suppress("UNCHECKED_CAST")
        val service = services.getOrPut(name) { Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create() }
        // A reused service still receives the new intent. create ran once, on its first start.
        service.withIntent(intent).startCommand(0, ++starts)
    }

    /** The permission dialog: the user allows what the activity asks for. */
    private fun allow(controller: ActivityController<Activity>) {
        // Paused while the dialog is up. The request read is the latest one the activity made.
        val activity = controller.pause().get()
        val request = shadowOf(activity).lastRequestedPermission
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        // Everything asked for is granted; nothing is denied.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        controller.resume()
    }

    /** The pages the browser opened. */
    val browsed = mutableListOf<String>()

    /**
     * The browser: loads the page and follows its redirects; a redirect to the app goes back to the app. Pages of
     * outside hosts, which no run reaches, are only opened.
     */
    private fun browse(url: String) {
        browsed += url
        // Pages on other hosts are only recorded, not loaded.
        if (Uri.parse(url).host !in standin.ReplacementServer.hosts) return
        browser.newCall(Request.Builder().url(url).build()).execute().use { response ->
            val location = response.header("Location") ?: return
            // An http or https Location is followed. Any other scheme is the app's redirect and
            // goes back through handle as a browsable VIEW.
            if (location.startsWith("http")) browse(location)
            else handle(Intent(Intent.ACTION_VIEW, Uri.parse(location)).addCategory(Intent.CATEGORY_BROWSABLE))
        }
    }

    /** Ends one finishing activity: its result goes to its caller, the one under it comes back, then it is destroyed. */
    private fun finishOne(): Boolean {
        // The first finishing activity in start order, one per call. false means none is
        // finishing.
        val done = running.firstOrNull { it.controller.get().isFinishing } ?: return false
        running.remove(done)
        val activity = shadowOf(done.controller.get())
        // Each step runs in runCatching, so an activity already paused or stopped cannot abort the
        // cleanup.
        runCatching { done.controller.pause() }
        // The caller recorded at start gets the result, with the intent it started this one with.
        done.caller?.let { caller -> runCatching { shadowOf(caller).receiveResult(done.intent, activity.resultCode, activity.resultIntent) } }
        // The one it uncovers comes back.
        running.lastOrNull()?.takeIf { it.stopped }?.apply { stopped = false; controller.restart().resume() }
        // Stopped and destroyed only after the uncovered one resumes.
        runCatching { done.controller.stop().destroy() }
        return true
    }
}
