/*
 * Starts an update check for the registered device once the enrollment flow has emitted.
 * checkForUpdates validates the device, wraps the listener and, on the first emission, calls
 * enqueueJob. enqueueJob builds the device's jobs client from the registry when it is missing,
 * then asks that client to check for updates. Failures other than cancellation are logged and
 * reported to the listener as a general OTA error.
 */
package com.torrodex.coach.sportstrackingdata.enrollment

import android.content.Context
import com.torrodex.coach.sportstrackingdata.listeners.StatusCallback
import com.torrodex.coach.sportstrackingdata.errors.ContainerNotInitializedException
import com.torrodex.coach.sportstrackingdata.iot.DktIoTError
import com.torrodex.coach.sportstrackingdata.iot.PublishingTopicError
import com.torrodex.coach.sportstrackingdata.exceptions.DeviceNotInitializedException
import com.torrodex.coach.sportstrackingdata.exceptions.UnsupportedDeviceException
import kotlinx.coroutines.flow.first
import com.torrodex.coach.sportstrackingdata.pairing5.UpdateCheckListener
import com.torrodex.coach.sportstrackingdata.ota2.OtaError
import com.torrodex.coach.sportstrackingdata.exceptions.UnexpectedResponseException
import com.torrodex.coach.sportstrackingdata.ke.DeviceRegistry
import com.torrodex.coach.sportstrackingdata.device2.DeviceSession
import com.torrodex.connectedlocker.common.utils.CLLogger
import com.torrodex.connectedlocker.iot.dktiotaws.jobs.OtaJob
import java.util.concurrent.CancellationException

internal object UpdateChecker : StatusCallback {

    override fun onUnexpectedResponse(jsonBadSyntaxException: UnexpectedResponseException) {}
    override fun onPublishingError(error: PublishingTopicError) {}
    override fun onIoTError(publishingError: DktIoTError) {}

    @JvmField
    val enrollment = DeviceEnrollment()

    suspend fun checkForUpdates(context: Context, updateCheckListener: UpdateCheckListener) {
        try {
            val device = DeviceRegistry.device ?: throw DeviceNotInitializedException()
            // Devices whose provider is a DeviceSession are rejected before enrollment is
            // collected.
            if (device.deviceProvider is DeviceSession) throw UnsupportedDeviceException()
            val callbackWrapper = OtaListenerWrapper(updateCheckListener)
            // The predicate always returns true, so enqueueJob runs on the first emission only,
            // and collection then stops.
            enrollment.enrollmentFlow().first { enqueueJob(context, callbackWrapper); true }
        } catch (t: Throwable) {
            // Errors thrown by enqueueJob inside the flow also reach this handler. Cancellation
            // ends the call without logging or notifying the listener.
            if (t !is CancellationException) {
                CLLogger.log(CLLogger.Domain(CLLogger.ModuleName.DKTIoT, CLLogger.DomainName.UPDATE),
                    null, "An exception was thrown checking for updates", t.message)
                updateCheckListener.onUpdateError(OtaError.GENERAL_OTA_ERROR)
            }
        }
    }

    suspend fun enqueueJob(context: Context, listener: OtaListenerWrapper) {
        val device = DeviceRegistry.device ?: throw DeviceNotInitializedException()
        val config = DeviceRegistry.config ?: throw ContainerNotInitializedException()
        // The client is created once per device and reused afterwards, so its constructor
        // arguments come from the first check that needed it.
        if (device.jobsClient == null) {
            device.jobsClient = OtaJob(
                context = context,
                clientConfiguration = config,
                awsIoTLogin = device.awsIoTProvider.instance,
                authToken = DeviceRegistry.currentToken()
            )
        }
        device.jobsClient?.checkForUpdate(listener)
    }
}
