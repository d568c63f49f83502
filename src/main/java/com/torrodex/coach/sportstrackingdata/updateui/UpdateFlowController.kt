/*
 * Reacts to over-the-air update events and opens the matching update, failure or success screen.
 * It registers itself on UpdateBus when it is constructed, using an IO coroutine scope. Before
 * starting each screen it stores callbacks in static fields on that screen's activity class, so
 * each later launch replaces the earlier ones. Those callbacks send the user's choices back to the
 * UpdateStateListener, and success or failure also reports a job status through UpdateSession's
 * jobs client. The firmware version check posts a verified or failed state back onto UpdateBus.
 */
package com.torrodex.coach.sportstrackingdata.updateui

import android.content.Context
import android.content.Intent
import com.torrodex.coach.sportstrackingdata.bikeconnection.UpdateStateListener
import com.torrodex.coach.sportstrackingdata.ble.SdkBootstrap
import com.torrodex.coach.sportstrackingdata.device2.DeviceEnroller
import com.torrodex.coach.sportstrackingdata.errors.UpdateException
import com.torrodex.coach.sportstrackingdata.instructions.ScreenOrientation
import com.torrodex.coach.sportstrackingdata.me.OtaJobStatus
import com.torrodex.coach.sportstrackingdata.me.UpdateDismissal
import com.torrodex.coach.sportstrackingdata.ota2.OtaInstruction
import com.torrodex.coach.sportstrackingdata.ota2.OtaUpdate
import com.torrodex.coach.sportstrackingdata.ota2.UpdateState
import com.torrodex.coach.sportstrackingdata.ota3.OTAScreenCustomizer as UpdateConfiguration
import com.torrodex.coach.sportstrackingdata.update.UpdateListener
import com.torrodex.coach.sportstrackingdata.ke.JobFlag as ConfigurationOption
import com.torrodex.coach.sportstrackingdata.ke.DeviceRegistry as UpdateSession
import com.torrodex.coach.sportstrackingdata.uiconfig.UpdateActivityConfiguration
import com.torrodex.coach.sportstrackingdata.uiconfig.UpdateErrorConfiguration
import com.torrodex.coach.sportstrackingdata.uiconfig.UpdateSuccessConfiguration
import com.torrodex.coach.sportstrackingdata.uiconfig.UpdateTimeInfo
import com.torrodex.connectedlocker.common.ota.UpdateBus
import com.torrodex.connectedlocker.common.utils.CLLogger
import com.torrodex.connectedlocker.ota.ui.update.UpdateActivity
import com.torrodex.connectedlocker.ota.ui.updatefailure.UpdateFailureActivity
import com.torrodex.connectedlocker.ota.ui.updatesuccess.UpdateSuccessActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class UpdateFlowController(
    private val context: Context,
    private val dktCLOTAUpdateInterface: UpdateStateListener,
    private val device: DeviceEnroller,
    private val update: OtaUpdate,
    private val instructions: OtaInstruction,
    private val configuration: UpdateConfiguration?,
) : UpdateListener {

    /**
     * Handle returned by registering this listener on UpdateBus; setJobStatus cancels it before it
     * reports a final status.
     */
    private val jobScope = UpdateBus.listen(this, CoroutineScope(Dispatchers.IO))

    override fun onUpdateCompleted() {
        CLLogger.log(CLLogger.Domain(CLLogger.ModuleName.CORE, CLLogger.DomainName.UPDATE), message = "Update completed")
        // Completion resets the enrolled device, whether the result later turns out to be success
        // or failure.
        device.reset()
    }

    override fun onUpdateStarted() {
        CLLogger.log(CLLogger.Domain(CLLogger.ModuleName.CORE, CLLogger.DomainName.UPDATE), message = "Update started")
    }

    override fun onUpdateFailed(e: UpdateException) {
        CLLogger.log(
            CLLogger.Domain(CLLogger.ModuleName.CORE, CLLogger.DomainName.UPDATE),
            message = "Update failed with",
            extra = e.message
        )
        // This local shadows the constructor property, which is why the customizer is read through
        // this.configuration. Without a customizer the screen uses AUTO orientation and cannot be
        // dismissed. The failure title reuses the instructions' progress title.
        val configuration = UpdateErrorConfiguration(
            buttonString = this.configuration?.failureStringRes,
            failureText = instructions.errorMessage,
            failureTitle = instructions.progressTitle,
            orientation = this.configuration?.orientation ?: ScreenOrientation.AUTO,
            canBeDismissed = this.configuration?.isCancellable() ?: false
        )

        // The SDK is initialized here if needed because the callback may run before anything else
        // has set it up; showUpdateScreen and onUpdateSucceeded do the same.
        if (!SdkBootstrap.isInitialized) {
            SdkBootstrap.initialize(context)
        }

        // Back and retry both mark the job FAILED first and differ only in the flag passed on:
        // false for back, true for retry.
        UpdateFailureActivity.onBackPressedCallback = {
            setJobStatus(OtaJobStatus.FAILED)
            dktCLOTAUpdateInterface.onFailureAction(e, false)
        }

        UpdateFailureActivity.retryCallback = {
            setJobStatus(OtaJobStatus.FAILED)
            dktCLOTAUpdateInterface.onFailureAction(e, true)
        }

        // The contact-support action opens the update screen again, building a new configuration
        // and new callbacks.
        UpdateFailureActivity.contactSupportCallback = {
            showUpdateScreen()
        }

        val intent = Intent(context, UpdateFailureActivity::class.java)
        intent.putExtra("update_failure_activity_config", configuration)
        // The activity is started from a Context that may not be an Activity, and Android requires
        // FLAG_ACTIVITY_NEW_TASK in that case.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    override fun onUpdateIdle() {
    }

    override fun onUpdateSucceeded() {
        // The job status is reported before the success screen opens, so it is sent even if the
        // screen is never shown.
        setJobStatus(OtaJobStatus.SUCCEEDED)
        val configuration = UpdateSuccessConfiguration(
            buttonString = this.configuration?.successStringRes,
            successText = instructions.successMessage,
            orientation = this.configuration?.orientation ?: ScreenOrientation.AUTO,
            canBeDismissed = this.configuration?.isCancellable() ?: false
        )

        if (!SdkBootstrap.isInitialized) {
            SdkBootstrap.initialize(context)
        }

        // The dismissal is reported when the success screen is destroyed, however the user leaves
        // it.
        UpdateSuccessActivity.onDestroyCallback = { dktCLOTAUpdateInterface.onDismissal(UpdateDismissal.UPDATE_COMPLETED) }

        val intent = Intent(context, UpdateSuccessActivity::class.java)
        intent.putExtra("args_success_configuration", configuration)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    override fun onFirmwareVerified(firmwareVersion: String) {
        // Exact string equality against the expected version, so "1.2" and "1.2.0" count as a
        // mismatch and lead to UpdateFailed.
        if (firmwareVersion == update.firmwareVersion) {
            CLLogger.log(
                CLLogger.Domain(CLLogger.ModuleName.CORE, CLLogger.DomainName.UPDATE),
                message = "Update's firmware version verified : $firmwareVersion"
            )
            UpdateBus.publish(UpdateState.UpdateVerified)
        } else {
            val message = "Update device's firmware doesn't match with the expected version " +
                "( expected: ${update.firmwareVersion} / actual: $firmwareVersion )"

            // A mismatch has no underlying cause, so the exception carries only the message.
            val exception = UpdateException(message, null)
            CLLogger.log(CLLogger.Domain(CLLogger.ModuleName.CORE, CLLogger.DomainName.UPDATE), message = message)
            UpdateBus.publish(UpdateState.UpdateFailed(exception))
        }
    }

    /**
     * Progress is only logged here; nothing on screen is updated from this method.
     */
    override fun onUpdateProgress(current: Int, total: Int, percent: Int) {
        CLLogger.log(
            CLLogger.Domain(CLLogger.ModuleName.CORE, CLLogger.DomainName.UPDATE),
            message = "Update progress $current/$total $percent%"
        )
    }

    fun setJobStatus(status: OtaJobStatus) {
        CLLogger.log(
            CLLogger.Domain(CLLogger.ModuleName.CORE, CLLogger.DomainName.UPDATE),
            message = "Changing job status to $status...",
            extra = mapOf("isLocal" to false, "configurationOptions" to UpdateSession.configurationOptions)
        )

        // The old scope is cancelled first, so the report runs in a new IO scope that this
        // cancellation does not affect.
        jobScope.cancel()
        CoroutineScope(Dispatchers.IO).launch {
            val otaJobStatus = when {
                // When this option is set, the requested status is replaced: SUCCEEDED or FAILED
                // is reported as IN_PROGRESS.
                UpdateSession.configurationOptions.contains(ConfigurationOption.DO_NOT_CHANGE_JOB_STATUS_AFTER_SUCCESS_OR_FAILURE) -> OtaJobStatus.IN_PROGRESS
                else -> status
            }

            CLLogger.log(
                CLLogger.Domain(CLLogger.ModuleName.DKTIoT, CLLogger.DomainName.UPDATE),
                message = "Change update state to $otaJobStatus",
                extra = mapOf("currentUpdate" to UpdateSession.currentUpdate, "updateService" to UpdateSession.updateService?.jobsClient)
            )

            // Nothing is sent if the service, its jobs client or the current update is null; the
            // id comes from the current update.
            UpdateSession.updateService?.jobsClient?.let {
                UpdateSession.currentUpdate?.run {
                    it.changeStatusOfUpdate(id, otaJobStatus.toDktIoTOTAUpdateStatus())
                }
            }
        }
    }

    fun showUpdateScreen() {
        // A device without a name is shown with an empty string, and the time estimate is
        // converted with toInt.
        val configuration = UpdateActivityConfiguration(
            deviceName = device.getName() ?: "",
            updateString = this.configuration?.updateStringRes,
            confirmationText = instructions.title,
            timeInfo = UpdateTimeInfo(
                timeInfoDescription = instructions.description,
                timeInfoEstimationSeconds = update.estimatedTimeInSeconds.toInt(),
                timeInfoInstruction = instructions.instructions,
                timeInfoPercentage = this.configuration?.showProgress
            ),
            canBeDismissed = this.configuration?.isCancellable() ?: false,
            orientation = this.configuration?.orientation ?: ScreenOrientation.AUTO
        )

        if (!SdkBootstrap.isInitialized) {
            SdkBootstrap.initialize(context)
        }

        UpdateActivity.onDismissCallback = { dktCLOTAUpdateInterface.onDismissal(UpdateDismissal.USER_DISMISSED) }
        // Enrollment starts only when the update screen launches. It uses the same firmwareVersion
        // that onFirmwareVerified later compares against.
        UpdateActivity.onLaunchCallback = { device.enroll(update.firmwarePath, update.firmwareVersion) }

        val intent = Intent(context, UpdateActivity::class.java)
        intent.putExtra("extra_configuration", configuration)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }
}
