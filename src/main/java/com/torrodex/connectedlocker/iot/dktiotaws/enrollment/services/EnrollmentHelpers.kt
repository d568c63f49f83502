/*
 * Tests an MQTT connection to AWS IoT by using the thing's permanent certificate. The test emits
 * its results into a ProducerScope channel supplied by the caller. testConnection reports
 * TESTING_CONNECTION and opens an MQTT manager named after the thing. It loads the permanent
 * keystore, deletes the temporary certificate if one is recorded, and connects with a
 * TestConnectionCallback that receives the scope, a shared flag and the manager. The coroutine
 * then stays suspended until the channel closes. On a non-cancellation error it reports
 * UNABLE_TO_CONNECT_MQTT_WITH_FINAL_CERTIFICATE, cancels the scope and rethrows. The manager is
 * disconnected on every exit path.
 */
package com.torrodex.connectedlocker.iot.dktiotaws.enrollment.services

import com.torrodex.coach.sportstrackingdata.enrollment2.TestConnectionCallback
import com.torrodex.coach.sportstrackingdata.iot2.ProvisioningError
import com.torrodex.coach.sportstrackingdata.iot2.ProvisioningStep
import com.torrodex.coach.sportstrackingdata.iot2.RegisterThingResponse
import com.torrodex.coach.sportstrackingdata.result.EnrollmentResult as TestConnectionResult
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlin.jvm.internal.Ref
import java.util.concurrent.CancellationException

/**
 * Create a helper method that will check
 * if our connection MQTT is still operationnal
 */
internal class EnrollmentHelpers(private val onState: (ProvisioningStep) -> Unit,
                                 private val environment: EnrollmentService,
                                 private val config: RegisterThingResponse,
                                 private val onError: (ProvisioningError) -> Unit) {

    /**
     * Test connection
     */
    suspend fun ProducerScope<TestConnectionResult>.testConnection() {
        onState.invoke(ProvisioningStep.TESTING_CONNECTION)

        with(environment) {
            //Will connect to AWS IoT Mqtt
            val thingRegistrationService = registerThingClient.value
            val clientId = config.thingName
            // The thing name from the registration response is used as the MQTT client id.
            val iotAuthService = thingRegistrationService.createMqttManager(iotConfiguration, clientId)

            try {
                with(dktIoTService) {
                    // The keystore is looked up by the permanent certificate id, so it holds the
                    // certificate issued at registration.
                    val finalTemporaryKeyStore = getKeyStore(config.permanentCertificateId)

                    //As we have now installed final keystore certificate into AWS Connector
                    //We can remove the first temporary certificate
                    environment.certificateId?.let {
                        // The temporary certificate is deleted before the connection attempt, so
                        // it is already gone even if that attempt then fails.
                        dktIoTService.deleteCertificate(it, temporaryKeystoreName, temporaryKeyAlias)
                    }

                    //Ensure we are able to connect
                    val isConnected = Ref.BooleanRef().apply {
                        // This mutable flag is shared by reference with the callback, which can
                        // change it after connect returns.
                        element = false
                    }

                    // connect only hands the work to the callback. Results reach the channel
                    // through this@testConnection, which is passed to TestConnectionCallback.
                    iotAuthService.connect(finalTemporaryKeyStore,
                        TestConnectionCallback(config, isConnected , onError , this@testConnection, iotAuthService))

                    //Suspend helper
                    awaitClose()
                }

            } catch (e: Exception) {
                //Propagate coroutine's cancellation
                if (e is CancellationException) throw e else {
                    // The error is reported first. Cancelling the scope with the exception as its
                    // cause then closes the channel for its consumers before the exception is
                    // rethrown.
                    onError.invoke(ProvisioningError.UNABLE_TO_CONNECT_MQTT_WITH_FINAL_CERTIFICATE)

                    cancel("Test connection API Error", e)
                    throw e
                }
            } finally {
                // This runs on success, on error and on cancellation, including after awaitClose
                // returns, so the MQTT manager is always disconnected.
                iotAuthService.disconnect()
            }
        }
    }
}
