package com.torrodex.connectedlocker.iot.dktiotcore.repositories

import com.squareup.sqldelight.Query
import com.torrodex.coach.sportstrackingdata.db.CachedMessage
import com.torrodex.coach.sportstrackingdata.db.CachedMessageDao
import com.torrodex.coach.sportstrackingdata.db.Database
import com.torrodex.coach.sportstrackingdata.db.EnrolledDevice
import com.torrodex.coach.sportstrackingdata.db.EnrolledDeviceDao
import com.torrodex.coach.sportstrackingdata.db.UserConsent
import com.torrodex.coach.sportstrackingdata.db.UserConsentDao

/*
 * The repositories of this package name the generated SQLDelight queries by their use; these
 * accessors map those names onto the DAO interfaces of the IoT database.
 */

internal val Database.messageDao: CachedMessageDao get() = getMessageDao()

internal val Database.enrolledDeviceDao: EnrolledDeviceDao get() = getEnrolledDeviceDao()

internal val Database.userConsentDao: UserConsentDao get() = getUserConsentDao()

/** Stores a message with a text payload; topic is the event-type path, type the topic rule. */
internal fun CachedMessageDao.insert(
    millis: Long,
    value: String?,
    topic: String?,
    type: Int,
    qos: Int?,
    userToken: String,
    thingName: String
) = insertMessage(millis, value, topic, type, qos, userToken, thingName)

/** The row with this id (at most one). */
internal fun CachedMessageDao.getById(id: Long): Query<CachedMessage> = getReadyMessages(id)

/** Moves the next delivery attempt of message id to retryAt and counts one more attempt. */
internal fun CachedMessageDao.scheduleNext(retryAt: Long, id: Long) = updateRetryTime(retryAt, id)

/**
 * Attempts made so far; scheduleNext counts one more.
 */
internal val CachedMessage.retryCount: Int get() = numberOfAttemptedDeliveries

internal val CachedMessage.key: Long get() = id

/**
 * Null when no row matches. SQLDelight throws IllegalStateException on more than one row, so use
 * this only where at most one row can match.
 */
internal fun <T : Any> Query<T>.toNullable(): T? = executeAsOneOrNull()

/**
 * Matches on all three values; through toNullable, two matching rows throw.
 */
internal fun EnrolledDeviceDao.findDevice(
    userId: String,
    modelId: String,
    productSerialNumber: String
): Query<EnrolledDevice> = findDeviceBySerial(userId, modelId, productSerialNumber)

/**
 * Arguments are passed on by position, so their order must match the generated insert. epc is the
 * only nullable argument.
 */
internal fun EnrolledDeviceDao.enrollDevice(
    userId: String,
    thingName: String,
    certificateId: String,
    modelId: String,
    productSerialNumber: String,
    epc: String?,
    macAddress: String
) = insertEnrolledDevice(userId, thingName, certificateId, modelId, productSerialNumber, epc, macAddress)

/** Deletes the enrolled thing thingName of userId (the generated query is named updateDeviceEpc). */
internal fun EnrolledDeviceDao.deleteDevice(userId: String, thingName: String) = updateDeviceEpc(userId, thingName)

/**
 * One user's consent rows; through toNullable, more than one throws.
 */
internal fun UserConsentDao.findUserConsent(userId: String): Query<UserConsent> = getUserConsent(userId)

/** The MQTT client id of an enrolled thing: the id of the certificate it connects with. */
internal val EnrolledDevice.clientId: String? get() = certificateId
