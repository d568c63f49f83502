package com.torrodex.connectedlocker.iot.dktiotcore.repositories

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.torrodex.coach.sportstrackingdata.iot.ScopeOwner
import com.torrodex.coach.sportstrackingdata.global.DefaultContainerProvider
import com.torrodex.coach.sportstrackingdata.hf.DktIoTPayload
import com.torrodex.coach.sportstrackingdata.db.CachedMessage
import com.torrodex.coach.sportstrackingdata.db.Database
import com.torrodex.coach.sportstrackingdata.yd.DktIotTopic as Topic
import com.torrodex.coach.sportstrackingdata.iot3.AwsIotConfiguration
import com.torrodex.coach.sportstrackingdata.publishing.PublishMessage
import com.torrodex.coach.sportstrackingdata.yd.TopicRule
import com.torrodex.coach.sportstrackingdata.yd.qos
import com.torrodex.connectedlocker.iot.dktiotaws.publishing.MqttPublishWorker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import com.squareup.sqldelight.runtime.coroutines.asFlow
import org.koin.core.component.inject
import kotlin.math.pow

internal object CacheMessageRepository : DefaultContainerProvider() {

    val cacheDatabase by inject<Database>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    val workManager by inject<ScopeOwner>(mode = LazyThreadSafetyMode.SYNCHRONIZED)


    @Deprecated(
        message = "Use DktIoTPayload for the payload",
        replaceWith = ReplaceWith(
            expression = "addMessageToCache(awsConfiguration, DktIoTPayload.StringPayload(payLoad), topic, thingName, userToken)"
        )
    )
    fun addMessageToCache2(
        awsConfiguration: AwsIotConfiguration,
        payload: String,
        topic: Topic,
        thingName: String,
        userToken: String
    ) {
        val stringPayload = DktIoTPayload.StringPayload(payload)
        // The message is stored before any work is queued, so the worker finds it in the cache
        // when it runs.
        cacheDatabase.messageDao.insert(
            millis = System.currentTimeMillis(),
            value = stringPayload.value,
            topic = topic.eventType?.path(topic.eventTypeVersion ?: 0),
            type = topic.rule.intValue,
            qos = topic.ruleVersion,
            userToken = userToken,
            thingName = thingName
        )
        // Build the AWS workload data to be passed
        val requestData = workDataOf(
            "input_data_thing_name" to thingName,
            "input_data_role_arn_key" to awsConfiguration.roleArn,
            "input_data_role_session_name_key" to awsConfiguration.roleSessionName,
            "input_data_template_name_key" to awsConfiguration.templateName,
            "input_data_iot_endpoint_prefix" to awsConfiguration.iotEndpointPrefix,
            "input_data_region_name_key" to awsConfiguration.regionName
        )
        // Create a task reusing OneTimeWorkRequest
        val uploadWorkRequest = OneTimeWorkRequest.Builder(MqttPublishWorker::class.java).run {
            setInputData(requestData)
            build()
        }

        // Add WorkRequest to publish_mqtt work queue
        // and enqueue the task with WorkManager
        WorkManager.getInstance(workManager.koinScope)
            .enqueueUniqueWork(
                "publish_mqtt",
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                listOf(uploadWorkRequest)
            )
    }

    suspend fun scheduleRetry(id: Long, retryBaseDelayMillis: Int) {
        // Only the first emission is read; a missing row maps to null and the method returns
        // without scheduling anything.
        val entry = cacheDatabase.messageDao.getById(id).asFlow()
            .map { it.toNullable() }
            .firstOrNull()
            ?: return
        // Delay is base raised to the retry count, so base 2 gives 1, 2, 4, 8 for counts 0 to 3; a
        // count of 0 always yields 1 whatever the base.
        val delayMillis = retryBaseDelayMillis.toDouble().pow(entry.retryCount).toLong()
        // The delay is in milliseconds, like the clock it is added to.
        val nextRetryAt = System.currentTimeMillis() + delayMillis
        cacheDatabase.messageDao.scheduleNext(nextRetryAt, entry.key)
    }

    /**
     * The cached messages of the thing thingName whose retry time has passed, oldest first;
     * re-emits when the cache changes. Rows of an unknown topic rule are left out, and stay cached.
     */
    fun observePendingMessages(thingName: String): Flow<List<PublishMessage>> =
        // The generated query behind getMessage selects by retry time limit and thing name.
        cacheDatabase.messageDao.getMessage(System.currentTimeMillis(), thingName).asFlow()
            .map { query -> query.executeAsList().mapNotNull { it.toPublishMessage() } }

    /** The row as a message to publish, or null when its topic rule is unknown. */
    private fun CachedMessage.toPublishMessage(): PublishMessage? {
        val rule = TopicRule.fromInt(topicRule) ?: return null
        // The event type is stored as its path ("can_event_v2"), which the topic parses back
        val topic = topicEventType?.let { Topic(rule, 0, it).copy(ruleVersion = topicRuleVersion) }
            ?: Topic(rule, topicRuleVersion, null, null)
        // The table lets a row hold exactly one of the two payloads
        val payload = stringPayload?.let { DktIoTPayload.StringPayload(it) }
            ?: DktIoTPayload.DataPayload(checkNotNull(dataPayload))
        return PublishMessage(
            messageId = id,
            thingName = deviceThingName,
            mqttMessage = PublishMessage.MqttMessage(payload, topic, PublishMessage.Options(rule.qos))
        )
    }

}
