/*
 * Runs as a background WorkManager job that drains cached MQTT messages for one thing. doWork
 * reads the thing name and AWS settings from the worker's input data. It takes the first list of
 * pending messages emitted for that thing, builds one publishing service from those settings and
 * passes each message through publishMessage in order. publishMessage then deletes the cached row
 * or schedules a retry, depending on the message's QoS and whether the publish succeeded.
 */
package com.torrodex.connectedlocker.iot.dktiotaws.publishing

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.torrodex.coach.sportstrackingdata.iot3.AwsIotConfiguration
import com.torrodex.coach.sportstrackingdata.yd.QualityOfService
import com.torrodex.coach.sportstrackingdata.mqtt.MqttErrorReporter
import com.torrodex.coach.sportstrackingdata.publishing.PublishMessage
import com.torrodex.connectedlocker.iot.dktiotaws.publishing.service.DktIotAwsPublishingService
import com.torrodex.connectedlocker.iot.dktiotcore.IotSdkInitializer
import com.torrodex.connectedlocker.iot.dktiotcore.repositories.CacheMessageRepository
import kotlinx.coroutines.flow.first

class MqttPublishWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    companion object {
        const val initialAttempt = 0
    }

    private suspend fun publishMessage(
        publishingService: DktIotAwsPublishingService,
        message: PublishMessage
    ) {
        val published = publishingService.publishMqttMessage(
            message,
            MqttErrorReporter()
        )
        val qos = message.mqttMessage.options.qos
        val latestSequenceId = message.messageId
        // A message is removed once its QoS is satisfied, otherwise it is retried later
        if (qos != QualityOfService.AT_MOST_ONCE &&
            (message.mqttMessage.options.qos != QualityOfService.AT_LEAST_ONCE || !published)
        ) {
            // This branch runs for AT_LEAST_ONCE when published is false. It also runs for any QoS
            // other than AT_MOST_ONCE or AT_LEAST_ONCE, even after a successful publish.
            // AT_MOST_ONCE never reaches it.
            CacheMessageRepository.scheduleRetry(
                id = latestSequenceId,
                retryBaseDelayMillis = 3000
            )
        } else {
            // AT_MOST_ONCE messages are deleted whatever the publish result. AT_LEAST_ONCE
            // messages are deleted only when published is true.
            CacheMessageRepository.cacheDatabase.getMessageDao()
                .deleteMessage(id = latestSequenceId)
        }
    }

    override suspend fun doWork(): Result {
        // Runs first so the SDK is set up before the cache repository is queried.
        IotSdkInitializer.initialize(applicationContext)
        val sourceThing = inputData.getString("input_data_thing_name")
        // If the thing name is missing, the whole block is skipped and the work still reports
        // success.
        sourceThing?.let {
            // Only the first emission of pending messages is processed
            CacheMessageRepository.observePendingMessages(sourceThing).first { messages ->
                if (messages.isEmpty()) {
                    // Returning true from the predicate ends the collection. An empty list or any
                    // missing input key below therefore stops the run without publishing and
                    // without touching the cache.
                    return@first true
                }
                val roleArn =
                    inputData.getString("input_data_role_arn_key") ?: return@first true
                val roleSessionNameKey =
                    inputData.getString("input_data_role_session_name_key")
                        ?: return@first true
                val templateName = inputData.getString("input_data_template_name_key")
                    ?: return@first true
                val iotEndpointPrefix =
                    inputData.getString("input_data_iot_endpoint_prefix")
                        ?: return@first true
                val regionName =
                    inputData.getString("input_data_region_name_key")
                        ?: return@first true

                val awsIotConfiguration = AwsIotConfiguration(
                    roleArn,
                    roleSessionNameKey,
                    templateName,
                    iotEndpointPrefix,
                    regionName
                )
                // One service is built per run and shared by every message in the list. The
                // messages are published one after another because publishMessage suspends.
                val publishingService = DktIotAwsPublishingService(awsIotConfiguration)
                messages.forEach { message ->
                    publishMessage(publishingService, message)
                }
                true
            }
        }

        // Success is returned on every path, including when nothing was published. Retries of
        // individual messages go through CacheMessageRepository.scheduleRetry rather than through
        // the worker result.
        return Result.success()
    }
}
