package com.torrodex.coach.sportstrackingdata.ke

import com.torrodex.coach.sportstrackingdata.ota2.OtaUpdate
import com.torrodex.coach.sportstrackingdata.me.Device
import com.torrodex.coach.sportstrackingdata.device2.CLEnrolledDevice
import com.torrodex.coach.sportstrackingdata.iot3.AwsIotConfiguration
import com.torrodex.connectedlocker.iot.dktiotcore.repositories.DktIotRepository
import kotlinx.coroutines.flow.first
import java.util.EnumSet

/**
 * Process-wide mutable state shared by every caller; all references start null.
 */
internal object DeviceRegistry {

    var tokenProvider: TokenSupplier? = null
    var config: AwsIotConfiguration? = null
    var device: Device? = null
    var store: OtaUpdate? = null

    /** The firmware update found for the device, as the update screens name it. */
    var update: OtaUpdate?
        get() = store
        set(value) {
            store = value
        }
    internal var enabledFlags = EnumSet.noneOf(JobFlag::class.java)

    /** The names the bike enrollment and the update flow use for the fields above. */
    var container: AwsIotConfiguration?
        get() = config
        set(value) { config = value }
    var cachedValue: OtaUpdate?
        get() = store
        set(value) { store = value }
    val currentUpdate: OtaUpdate? get() = store
    var lastUpdate: OtaUpdate?
        get() = store
        set(value) { store = value }
    val updateService: Device? get() = device
    internal val configurationOptions: EnumSet<JobFlag> get() = enabledFlags

    /**
     * Return the current token, or an empty string if there is none
     */
    fun currentToken(): String = tokenProvider?.invoke().orEmpty()

    /** The names the device enrollment uses for the device and the token. */
    val currentDevice: Device? get() = device

    fun accessToken(): String = currentToken()

    /**
     * Search a device by its label
     */
    suspend fun findDevice(label: String): CLEnrolledDevice? {
        // Waits for the first emitted value; an empty flow makes first() throw
        // NoSuchElementException.
        return DktIotRepository.fetchDevice(label).first()
    }
}
