/*
 * Stand-in for Google Play services' fused location provider (a device service, README "Stand-ins"),
 * which can't run here: a shadow of LocationServices (robolectric.properties names it) hands the app a
 * FusedLocationProviderClient that passes on the GPS fixes of Android's LocationManager, Robolectric's,
 * which a run feeds with ShadowLocationManager.simulateLocation. Only the members the app calls are
 * answered: the current fix, and updates to a callback until it is removed.
 */
package standin

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.lang.reflect.Proxy
import java.util.concurrent.Executor

@Implements(LocationServices::class)
class FusedLocation {

    companion object {
        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient {
            val manager = context.getSystemService(LocationManager::class.java)
            val listeners = mutableMapOf<LocationCallback, LocationListener>()
            return Proxy.newProxyInstance(FusedLocation::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, method, args ->
                when (method.name) {
                    "getCurrentLocation" -> TaskCompletionSource<Location?>().also { result ->
                        manager.getCurrentLocation(LocationManager.GPS_PROVIDER, null, Runnable::run) { result.trySetResult(it) }
                    }.task
                    "requestLocationUpdates" -> {
                        val request = args[0] as LocationRequest
                        val callback = args[2] as LocationCallback
                        val listener = LocationListener { callback.onLocationResult(LocationResult.create(listOf(it))) }
                        listeners[callback] = listener
                        // The request's priority is not read: fixes come from GPS alone, while the
                        // fused provider picks its sources by priority.
                        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.minUpdateIntervalMillis,
                            request.minUpdateDistanceMeters, args[1] as Executor, listener)
                        Tasks.forResult(null)
                    }
                    "removeLocationUpdates" -> {
                        listeners.remove(args[0])?.let { manager.removeUpdates(it) }
                        Tasks.forResult(null)
                    }
                    else -> throw UnsupportedOperationException("${method.name}: not called by the app")
                }
            } as FusedLocationProviderClient
        }
    }
}
