/*
 * Runs a foreground service that tracks one local venture, whose id arrives as an intent extra.
 * Each start posts the notification, then launches coroutines in one scope that persist data
 * ticks, run auto-pause, refresh the notification when the in-movement minutes change, watch the
 * device connection and observe the venture state. The last two share a local state variable
 * through lambdas, so a reconnection can be told apart from a fresh run. The companion's
 * activeVentureId tells ServiceLauncher which venture is running; onDestroy clears it and cancels
 * every coroutine.
 */
package com.torrodex.ebike.ui.service.localventure

import android.annotation.SuppressLint
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.torrodex.coach.sportstrackingdata.sync.AutoPauseMonitor as HandleAutoPauseUseCase
import com.torrodex.coach.sportstrackingdata.device.DeviceConnectivityUseCase
import com.torrodex.coach.sportstrackingdata.logging.Logger
import com.torrodex.coach.sportstrackingdata.venture.LocalVentureRepository
import com.torrodex.coach.sportstrackingdata.service.BaseService
import com.torrodex.coach.sportstrackingdata.state.ActivityState
import com.torrodex.coach.sportstrackingdata.tracking.TrackingController as PersistLocalVentureDataTicksUseCase
import com.torrodex.coach.sportstrackingdata.tracking.VentureConnectionHandler as SetOngoingLocalVentureStateUseCase
import com.torrodex.coach.sportstrackingdata.tracking.LocalVentureRepositoryHolder as VentureInMovementDurationUseCase
import com.torrodex.ebike.R
import com.torrodex.ebike.ui.livedisplay.LiveDisplayActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@AndroidEntryPoint
class VentureForegroundService : BaseService() {

    @Inject
    lateinit var getDeviceConnectionStateUseCase: DeviceConnectivityUseCase

    @Inject
    lateinit var persistLocalVentureDataTicksUseCase: PersistLocalVentureDataTicksUseCase

    @Inject
    lateinit var handleAutoPauseUseCase: HandleAutoPauseUseCase

    @Inject
    lateinit var getVentureInMovementDurationUseCase: VentureInMovementDurationUseCase

    @Inject
    lateinit var setOngoingLocalVentureStateUseCase: SetOngoingLocalVentureStateUseCase

    @Inject
    lateinit var localVentureRepository: LocalVentureRepository

    /**
     * No dispatcher is given, so coroutines launched here run on Dispatchers.Default; cancelling
     * this scope in onDestroy ends all of them.
     */
    private val serviceScope = CoroutineScope(EmptyCoroutineContext)

    /**
     * Returning null means the service cannot be bound and is only started.
     */
    override fun onBind(intent: Intent): IBinder? = null

    /**
     * Clearing the id lets ServiceLauncher start any venture again, including the same one.
     */
    override fun onDestroy() {
        activeVentureId = null
        serviceScope.cancel()
    }

    @SuppressLint("MissingPermission")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, a missing extra and an explicit 0 all become 0, which takeIf turns into
        // null, so requireNotNull throws IllegalArgumentException; 0 can never be a valid venture
        // id.
        val localVentureId = requireNotNull(
            intent?.getLongExtra("ARGS_LOCAL_VENTURE_ID", 0)
                .takeIf { it != 0L }
        ) { "LocalVentureId is NULL with intent = $intent, flags = $flags, startId = $startId" }
        activeVentureId = localVentureId
        Logger
            .debug(
                "onStartCommand() called with: localVentureId = $localVentureId, intent = $intent, flags = $flags, startId = $startId"
            )
        // Creating a channel whose id already exists updates its name and description instead of
        // adding another, so repeating this on every start adds no duplicates.
        val channelId = "RIDES"
        NotificationChannel(
            channelId, getString(R.string.notification_channel_background_gps_title),
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            description = getString(R.string.notification_channel_background_gps_description)
        }.let {
            ContextCompat.getSystemService(this, NotificationManager::class.java)?.createNotificationChannel(it)
        }
        val notification = buildNotification(channelId)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()

        // Must follow startForegroundService promptly, as Android requires.
        startForeground(666, notification)

        serviceScope.launch {
            persistLocalVentureDataTicksUseCase(localVentureId)
        }
        serviceScope.launch {
            handleAutoPauseUseCase(localVentureId)
        }

        // Upstream runs on IO; the first distinctUntilChanged drops repeated raw durations and the
        // second drops repeats after truncation, so 60 s, 90 s and 119 s give one update at 1 min,
        // and 120 s gives the next.
        serviceScope.launch {
            getVentureInMovementDurationUseCase
                .getVentureInMovementDurationByIdAsFlow(localVentureId)
                .distinctUntilChanged()
                .flowOn(Dispatchers.IO)
                .let { DurationMinutesFlow(upstream = it) }
                .distinctUntilChanged()
                .collect(
                    OngoingNotificationUpdater(
                        service = this@VentureForegroundService,
                        channelId = channelId,
                    )
                )
        }

        // Starts as RUNNING, is written by both collectors below and read by
        // LocalVentureStateCollector, which launches a fresh connection watch when this holds
        // DISCONNECTED and a RUNNING venture state arrives.
        var state = ActivityState.RUNNING

        // Because of distinctUntilChanged, a run of false values vibrates only once, until a true
        // value comes between them.
        serviceScope.launch {
            getDeviceConnectionStateUseCase()
                .distinctUntilChanged()
                .collect(
                    ConnectionStateCollector(
                        service = this@VentureForegroundService,
                        setState = { state = it },
                    )
                )
        }

        // Every venture state from the repository passes through LocalVentureStateCollector, which
        // then writes it into state.
        serviceScope.launch {
            localVentureRepository.observeVentureState(localVentureId)
                .collect(
                    LocalVentureStateCollector(
                        service = this@VentureForegroundService,
                        stateRef = { state },
                        setState = { state = it },
                    )
                )
        }
        // If the system kills the service, it restarts it with the last intent, so the venture id
        // extra is present again.
        return START_REDELIVER_INTENT
    }

    /**
     * Used for the first foreground notification and for each update from
     * OngoingNotificationUpdater; every call builds a new builder.
     */
    fun buildNotification(channelId: String): NotificationCompat.Builder = NotificationCompat.Builder(this, channelId).apply {
        setSmallIcon(R.drawable.ic_bike_small)
        setContentTitle(getString(R.string.background_notification_title))
        setContentText(getString(R.string.background_notification_short_description))

        val largeIcon = AppCompatResources.getDrawable(this@VentureForegroundService, R.drawable.ic_app_core)?.toBitmap()
        setLargeIcon(largeIcon)
        val intent = LiveDisplayActivity.IntentFactory.createIntent(this@VentureForegroundService, finishVenture = false)
        val pendingIntent = TaskStackBuilder.create(this@VentureForegroundService)
            .addNextIntentWithParentStack(intent)
            .getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        setContentIntent(pendingIntent)
        val intent2 = LiveDisplayActivity.IntentFactory.createIntent(this@VentureForegroundService, finishVenture = true)
        // Request code 1, apart from 0 above, keeps this PendingIntent distinct, since
        // PendingIntent matching ignores extras and FLAG_UPDATE_CURRENT would otherwise let one
        // overwrite the other.
        val pendingIntent2 = TaskStackBuilder.create(this@VentureForegroundService)
            .addNextIntentWithParentStack(intent2)
            .getPendingIntent(1, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val action = NotificationCompat.Action(null, getString(R.string.background_notification_button), pendingIntent2)
        addAction(action)
        // Reposting each minute then updates the content without sounding or vibrating again;
        // ongoing keeps the user from swiping it away.
        setOnlyAlertOnce(true)
        setOngoing(true)
    }

    class ServiceLauncher @Inject constructor(
        private val application: Application
    ) {
        /** The application, which starts and stops the service. */
        val context: Context get() = application

        fun launch(localVentureId: Long) {
            // Example: with venture 5 running, launch(7) stops it and starts a service for 7,
            // while launch(5) does nothing.
            if (activeVentureId == null || activeVentureId != localVentureId) {
                // stop it first if running
                application.stopService(Intent(application, VentureForegroundService::class.java))
                val serviceIntent = Intent(application, VentureForegroundService::class.java)
                serviceIntent.putExtra("ARGS_LOCAL_VENTURE_ID", localVentureId)
                // startForegroundService obliges the service to call startForeground soon after,
                // which onStartCommand does.
                ContextCompat.startForegroundService(application, serviceIntent)
            }
        }

        /** Starts the service for this venture, as [launch]. */
        operator fun invoke(localVentureId: Long) = launch(localVentureId)

        /**
         * Stopping leads to onDestroy, which clears activeVentureId and cancels the coroutines.
         */
        fun stopForegroundService() {
            application.stopService(Intent(application, VentureForegroundService::class.java))
        }
    }

    companion object {
        /**
         * Set in onStartCommand, cleared in onDestroy and read by ServiceLauncher; null means no
         * venture is being tracked.
         */
        var activeVentureId: Long? = null

        /**
         * API level S and later get the vibrator through VibratorManager, earlier levels through
         * the deprecated VIBRATOR_SERVICE; either way it is one 200 ms pulse at default amplitude.
         */
        fun vibrate(service: VentureForegroundService) {
            val vibrator =
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                    val vibratorManager =
                        service.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                    vibratorManager.defaultVibrator
                } else {
                    @Suppress("DEPRECATION")
                    service.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                }

            vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
        }
    }
}
