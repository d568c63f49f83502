/*
 * Logs an error under the DKTIoT enrollment domain when an MQTT subscription to the enrollment
 * progress topic fails. It passes the exception's message as details, and a successful
 * subscription does nothing.
 */
package com.torrodex.connectedlocker.iot.dktiotaws.enrollment.services

import com.amazonaws.mobileconnectors.iot.AWSIotMqttSubscriptionStatusCallback
import com.torrodex.connectedlocker.common.utils.CLLogger

class CreateCertificateSubscribeErrorLogger(
    private val enrollmentService: EnrollmentService
): AWSIotMqttSubscriptionStatusCallback {
    override fun onSuccess() { // Required only by interface
    }

    /**
     * The exception may be null, and details is then null too.
     */
    override fun onFailure(exception: Throwable?) {
        CLLogger.error(
            CLLogger.Domain(CLLogger.ModuleName.DKTIoT, CLLogger.DomainName.ENROLLMENT),
            message = "failed to subscribe to topic ${enrollmentService.topics.progressTopic}",
            details = exception?.message
        )
    }
}
