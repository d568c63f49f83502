/*
 * Wraps any payload with the device thing name, event type, a UTC millisecond timestamp and the
 * user id read from a JWT. Every field is lateinit and only populate assigns them. So populate
 * must run before the envelope is serialised or any property is read; otherwise Kotlin throws
 * UninitializedPropertyAccessException. The JwtSubjectReader comes from Koin and is resolved
 * lazily, on the first populate call.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package com.torrodex.coach.sportstrackingdata.iot

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import com.torrodex.coach.sportstrackingdata.global.DefaultContainerProvider
import com.torrodex.coach.sportstrackingdata.iotkeystore.JwtSubjectReader
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

public class IoTEventEnvelope : DefaultContainerProvider(){

    /**
     * Device thing name
     */
    @SerializedName("udid")
    @Expose
    public lateinit var udid: String

    /**
     * Event date, formatted in UTC
     */
    @SerializedName("dets")
    @Expose
    public lateinit var details: String


    /**
     * Event type
     */
    @SerializedName("devt")
    @Expose
    public lateinit var eventType: String

    /**
     * User id taken from the access token
     */
    @SerializedName("uuid")
    @Expose
    public lateinit var uuid: String

    /**
     * Event payload
     */
    @SerializedName("ecnt")
    @Expose
    public lateinit var payload: DktIoTPayload

    /**
     * Extracts subject carried in the jwt
     */
    private val tokenEncoder: JwtSubjectReader by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // If this object is a KoinScopeComponent, its own scope is used; otherwise the root scope
        // is used. SYNCHRONIZED makes concurrent first calls resolve the reader only once.
        val component: KoinComponent = this
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        // The lookup uses no qualifier and no parameters. Koin fails here if no JwtSubjectReader
        // definition is registered.
        scope.get(JwtSubjectReader::class, null, null) as JwtSubjectReader
    }


    /**
     * Populate envelop with fields
     */
    public fun populate(
        thingName: String,
        eventType: String,
        accessToken: String,
        payload: DktIoTPayload
    ) {
        // The fields are set in order. If extractSubject throws, udid, eventType and details are
        // already set, but uuid and payload are left uninitialised.
        this.udid = thingName
        this.eventType = eventType

        // UTC timestamp with millisecond precision
        val tz = TimeZone.getTimeZone("UTC")
        // SimpleDateFormat is not thread-safe, so a fresh formatter per call keeps concurrent
        // populate calls from sharing one.
        val df: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        // Without the UTC zone, local time would be printed next to the literal 'Z' suffix and
        // would be mislabelled as UTC.
        df.timeZone = tz

        this.details = df.format(Date())
        this.uuid = tokenEncoder.extractSubject(accessToken)
        this.payload = payload
    }
}
