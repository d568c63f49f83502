/*
 * Rebuilds and reposts the service's ongoing notification each time a duration arrives, with the
 * long description as expanded big-text style. The duration's value is not put into the
 * notification; each emission only triggers a fresh post.
 */
package com.torrodex.ebike.ui.service.localventure

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.torrodex.ebike.R
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration

internal class OngoingNotificationUpdater(
    private val service: VentureForegroundService,
    private val channelId: String,
) : FlowCollector<Duration> {
    override suspend fun emit(value: Duration) {
        VentureForegroundService.activeVentureId

        val notificationBuilder = service.buildNotification(channelId)
        val bigTextStyle = NotificationCompat.BigTextStyle().bigText(service.getString(R.string.background_notification_long_description))
        notificationBuilder.setStyle(bigTextStyle)
        val notification = notificationBuilder.build()
        val context = service
        if (notification.extras != null &&
            notification.extras.getBoolean(NotificationManagerCompat.EXTRA_USE_SIDE_CHANNEL)
        ) {
            // Id 666 is the id passed to startForeground, so this post replaces the foreground
            // notification rather than adding a second one.
            NotificationManagerCompat.from(context)
                .notify(666, notification)
        } else {
            NotificationManagerCompat.from(context)
                .notify(666, notification)
        }
    }
}
