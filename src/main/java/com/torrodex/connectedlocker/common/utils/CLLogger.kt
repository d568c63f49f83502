/*
 * Routes debug logging from the modules through one main log function. That function writes to
 * Logcat and mirrors each entry into an internal shared flow. The overloads map their arguments
 * onto log, which picks the error part and adds an optional tag. Only while debugEnabled is true
 * does it launch an IO coroutine that builds the entry, prints it with Log.d and emits it.
 */
package com.torrodex.connectedlocker.common.utils

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

object CLLogger {

    enum class ModuleName {
        CORE, COMMON, DATALAYERCLOUD, DKTIoT, DKTOTA, OTAEBIKE, OTAECHANGYOW, OTANORDICDFU, OTA_FR8010, OTA_YMODEM, AUTONOMOUS_DEVICE, RUN500, PAIRING, MESSAGING
    }

    enum class DomainName {
        AUTONOMOUS_ENROLLMENT,
        DATA_COLLECT,
        ENROLLMENT,
        HTTP,
        MQTT,
        OTA,
        PAIRING,
        PUBLISHING,
        UPDATE,
        WIFI
    }

    /**
     * The enum constructor stores the constant names, so Domain(ModuleName.PAIRING,
     * DomainName.MQTT) gives the tag PAIRING-MQTT. The string form accepts any pair.
     */
    data class Domain(val moduleName: String, val domain: String) {
        constructor(moduleName: ModuleName, domainName: DomainName) : this(
            moduleName.name,
            domainName.name
        )
    }

    private data class CLDisplayLog(
        val timestamp: Long,
        val domain: Domain,
        val thingName: String?,
        val message: String,
        val error: Throwable?
    ) {
        val tag: String = "${domain.moduleName}-${domain.domain}"
        /**
         * For thingName lock1 the prefix is "[lock1] ". A null thingName gives no prefix.
         */
        val prefix: String = if (thingName == null) "" else "[$thingName] "
    }

    /**
     * Dispatchers.IO runs coroutines on several threads, so entries from separate calls can reach
     * Logcat out of call order.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * Has no replay or buffer, so emit waits for the current collectors and returns at once when
     * none is subscribed.
     */
    private val logFlow: MutableSharedFlow<CLDisplayLog> = MutableSharedFlow()
    var debugEnabled = false

    /**
     * The error part is taken from error first, then throwable, then the other extras joined with
     * commas. For example, details "x" and value 2 give "x, 2". When all are null, only the
     * message is logged.
     */
    fun log(
        domain: Domain,
        thingName: String? = null,
        message: String,
        error: Any? = null,
        details: Any? = null,
        data: Any? = null,
        obj: Any? = null,
        value: Any? = null,
        extra: Any? = null,
        exceptionMessage: Any? = null,
        throwable: Throwable? = null,
        tag: String? = null
    ) {
        // The modules name the extra value differently; whichever one is given is logged as the
        // error part, and a tag prefixes the message.
        @Suppress("NAME_SHADOWING")
        val error = error ?: throwable ?: listOfNotNull(details, data, obj, value, extra, exceptionMessage)
            .takeIf { it.isNotEmpty() }?.joinToString()
        // With tag "BLE" and message "connected", the message becomes "BLE: connected".
        @Suppress("NAME_SHADOWING")
        val message = if (tag != null) "$tag: $message" else message
        if (debugEnabled) {
            scope.launch {
                // The timestamp is taken when the coroutine runs, not at the call. Only a
                // Throwable error reaches Log.d as a stack trace; any other error appears as text
                // after " - ".
                val log = CLDisplayLog(
                    timestamp = System.currentTimeMillis(),
                    domain = domain,
                    thingName = thingName,
                    message = if (error != null) "$message - $error" else message,
                    error = error as? Throwable
                )
                Log.d(log.tag, "${log.prefix}${log.message}", log.error)
                logFlow.emit(log)
            }
        }
    }

    /** Logs msg with the given objects as its data. */
    fun log(
        domain: Domain,
        msg: String,
        objects: List<Any?>
    ) = log(domain = domain, message = msg, data = objects)

    /** Debug log (CLLogger.d), with an optional thing name and data. */
    fun d(
        domain: Domain,
        thingName: String? = null,
        message: String,
        data: Any? = null
    ) = log(domain = domain, thingName = thingName, message = message, data = data)

    /**
     * Logs a failure; the throwable, or else the details, is logged as the error part.
     */
    fun error(
        domain: Domain,
        message: String,
        details: Any? = null,
        throwable: Throwable? = null
    ) = log(domain = domain, message = message, error = throwable ?: details)

    /**
     * Behaves like error with no details, so a null throwable logs the message alone.
     */
    fun logError(
        domain: Domain,
        message: String,
        throwable: Throwable? = null
    ) = log(domain = domain, message = message, error = throwable)

    /** The same, for the thing named thingName (null when there is none). */
    fun logError(
        domain: Domain,
        thingName: String?,
        message: String,
        throwable: Throwable?
    ) = log(domain = domain, thingName = thingName, message = message, error = throwable)
}
