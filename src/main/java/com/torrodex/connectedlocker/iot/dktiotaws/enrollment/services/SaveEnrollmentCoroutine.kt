package com.torrodex.connectedlocker.iot.dktiotaws.enrollment.services

import com.auth0.android.jwt.DecodeException
import com.torrodex.connectedlocker.iot.dktiotcore.repositories.EnrollmentRepository
import com.torrodex.coach.sportstrackingdata.errors.MissingJwtSubjectException as MissingSubjectException
import com.torrodex.coach.sportstrackingdata.iot2.CreateCertificateFromCsrResponse
import com.torrodex.coach.sportstrackingdata.iot2.ProvisioningError
import com.torrodex.coach.sportstrackingdata.iot2.ProvisioningStep
import com.torrodex.coach.sportstrackingdata.iot2.RegisterThingResponse
import kotlinx.coroutines.flow.FlowCollector
import com.torrodex.coach.sportstrackingdata.errors.ContainerNotInitializedException
import java.util.concurrent.CancellationException

internal class SaveEnrollmentCoroutine(
    /**
     * Callback function to notify the current provisioning state.
     *
     * @param step Current provisioning step.
     */
    private val onState: (step: ProvisioningStep) -> Unit,
    /**
     * Unique identifier for the device.
     */
    private val deviceId: String,
    /**
     * Response containing the result of the device registration in AWS IoT.
     */
    private val registerThingResponse: RegisterThingResponse,
    /**
     * Response containing the result of certificate creation.
     */
    private val createCertificateResponse: CreateCertificateFromCsrResponse,
    /**
     * The service responsible for enrollment operations.
     */
    private val service: EnrollmentService,
    /**
     * JWT token of the user.
     */
    private val idToken: String,
    /**
     * Callback function to handle provisioning errors.
     *
     * @param error The error that occurred during provisioning.
     */
    private val onError: (error: ProvisioningError ) -> Unit
) {
    suspend fun run(collector: FlowCollector<Boolean>){
        // Reported before the save, so the SAVING step is signalled even when the save throws.
        onState(ProvisioningStep.SAVING)
        try {
            EnrollmentRepository.saveEnrollment(
                deviceId = deviceId,
                thingName = registerThingResponse.thingName,
                certificateId = createCertificateResponse.certificateId,
                deviceConfiguration = service.deviceConfiguration,
                idToken = idToken
            )
        } catch (e: Exception) {
            // DecodeException and MissingSubjectException both concern idToken. Other errors,
            // including a missing SDK container, get their own codes or AWS_GENERAL.
            val mappedException = when (e) {
                is DecodeException -> ProvisioningError.DECODE_USER_JWT_FAILURE
                is MissingSubjectException -> ProvisioningError.NO_SUBJECT_IN_USER_JWT
                is ContainerNotInitializedException -> ProvisioningError.SDK_NOT_CONFIGURED
                is CancellationException -> throw e
                else -> ProvisioningError.AWS_GENERAL
            }
            onError(mappedException)
            throw e
        }
        // Emitted outside the try block, only after the save returns. Exceptions thrown by the
        // collector are therefore not mapped or reported through onError.
        collector.emit(true)
    }
}
