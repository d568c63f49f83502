/*
 * Stand-in for the e-bike (a device, README "Stand-ins"), on Robolectric's Bluetooth shadows: while
 * it is on it advertises under the name pattern of a supported model (ConnectivityRepository's
 * scan names) with the manufacturer data the scan filter looks for, and it accepts the phone's GATT
 * connection. A bike in pairing mode then asks for a bond, which the phone's system grants: the bond
 * state changes are broadcast as Android does. It offers the GATT services that the protocol
 * descriptions in the assets/protocols files name, and answers each command frame written to it as they
 * say, with a notification built from [values] (payload identifier to value, set by the run), and
 * streams its live frames each second while the phone listens to them.
 */
package standin

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import java.util.UUID

class Bike(private val context: Context, val name: String = "ES100-0001", val address: String = "C0:FF:EE:00:00:01") {

    private val adapter: BluetoothAdapter = context.getSystemService(BluetoothManager::class.java).adapter

    /** The bike as the phone sees it. */
    val device = adapter.getRemoteDevice(address)

    private val handler = Handler(Looper.getMainLooper())
    private val streams = mutableMapOf<UUID, Runnable>()

    /** What the bike reports, by the protocol's payload identifier (STATE_OF_CHARGE, TOTAL_ODOMETER...). */
    val values = mutableMapOf<String, Any>()

    private val commands: List<JSONObject> = context.assets.list("protocols")!!.flatMap { file ->
        JSONArray(context.assets.open("protocols/$file").reader().readText()).let { list -> (0 until list.length()).map(list::getJSONObject) }
    }

    /** Whether a phone holds a connection to the bike. */
    val connected: Boolean get() = shadowOf(device).bluetoothGatts.any { shadowOf(it).isConnected }

    /** Switches the bike on: it accepts connections and advertises once the phone's Bluetooth is on. */
    fun switchOn() {
        shadowOf(device).setName(name)
        shadowOf(device).setGattConnectionInterceptor { gatt ->
            offerServices(gatt)
            shadowOf(gatt).notifyConnection(address)
            if (device.bondState != BluetoothDevice.BOND_BONDED) Handler(Looper.getMainLooper()).postDelayed(::bond, 1000)
        }
        if (adapter.isEnabled) advertise()
        else context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1) == BluetoothAdapter.STATE_ON) advertise()
            }
        }, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
    }

    /**
     * Switches the bike off, or takes it out of reach: its connections drop and a new connection
     * attempt is never answered. (Robolectric's scanner keeps the advertisement it last saw.)
     */
    fun switchOff() {
        streams.values.forEach(handler::removeCallbacks)
        streams.clear()
        shadowOf(device).setGattConnectionInterceptor { }
        shadowOf(device).bluetoothGatts.forEach { shadowOf(it).notifyDisconnection(address) }
    }

    /** The services and characteristics the protocol names: requests are written, responses notified. */
    private fun offerServices(gatt: BluetoothGatt) {
        val services = mutableMapOf<String, BluetoothGattService>()
        fun characteristic(service: String, uuid: String, properties: Int) {
            val owner = services.getOrPut(service) { BluetoothGattService(UUID.fromString(service), BluetoothGattService.SERVICE_TYPE_PRIMARY) }
            if (owner.getCharacteristic(UUID.fromString(uuid)) != null) return
            val added = BluetoothGattCharacteristic(UUID.fromString(uuid), properties, BluetoothGattCharacteristic.PERMISSION_READ or BluetoothGattCharacteristic.PERMISSION_WRITE)
            if (properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY != 0) {
                added.addDescriptor(BluetoothGattDescriptor(CLIENT_CONFIGURATION, BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE))
                shadowOf(gatt).allowCharacteristicNotification(added)
            }
            owner.addCharacteristic(added)
        }
        for (command in commands) {
            command.optJSONObject("request")?.let { characteristic(it.getString("service"), it.getString("characteristic"),
                BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) }
            command.getJSONObject("response").let { characteristic(it.getString("service"), it.getString("characteristic"),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY or BluetoothGattCharacteristic.PROPERTY_READ) }
        }
        services.values.forEach(shadowOf(gatt)::addDiscoverableService)
        val phone = shadowOf(gatt).gattCallback
        shadowOf(gatt).setGattCallback(object : BluetoothGattCallback() {
            override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) = phone.onConnectionStateChange(gatt, status, newState)
            override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = phone.onServicesDiscovered(gatt, status)
            override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
                phone.onDescriptorWrite(gatt, descriptor, status)
                @Suppress("DEPRECATION") val enabled = descriptor.value.contentEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
                stream(descriptor.characteristic, enabled) { phone.onCharacteristicChanged(gatt, descriptor.characteristic, it) }
            }
            override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) = phone.onMtuChanged(gatt, mtu, status)
            override fun onReadRemoteRssi(gatt: BluetoothGatt, rssi: Int, status: Int) = phone.onReadRemoteRssi(gatt, rssi, status)
            override fun onPhyUpdate(gatt: BluetoothGatt, txPhy: Int, rxPhy: Int, status: Int) = phone.onPhyUpdate(gatt, txPhy, rxPhy, status)
            @Deprecated("The phone's stack reads the value from the characteristic")
            override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) =
                @Suppress("DEPRECATION") phone.onCharacteristicRead(gatt, characteristic, status)
            override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
                phone.onCharacteristicWrite(gatt, characteristic, status)
                @Suppress("DEPRECATION") val frame = characteristic.value ?: return
                // The answer comes after the write completes, as a notification on the response characteristic.
                answer(characteristic.uuid, frame).forEach { (uuid, bytes) ->
                    val notified = gatt.services.firstNotNullOf { it.getCharacteristic(uuid) }
                    Handler(Looper.getMainLooper()).post {
                        @Suppress("DEPRECATION") notified.value = bytes
                        phone.onCharacteristicChanged(gatt, notified, bytes)
                    }
                }
            }
        })
    }

    /**
     * A frame that the bike sends unasked (the live events and sensors, a response with no request)
     * goes out each second on its characteristic while the phone keeps its notifications on.
     */
    private fun stream(characteristic: BluetoothGattCharacteristic, enabled: Boolean, notify: (ByteArray) -> Unit) {
        streams.remove(characteristic.uuid)?.let(handler::removeCallbacks)
        val response = commands.filter { !it.has("request") }.map { it.getJSONObject("response") }
            .firstOrNull { UUID.fromString(it.getString("characteristic")) == characteristic.uuid } ?: return
        if (!enabled) return
        val send = object : Runnable {
            override fun run() {
                val frame = encode(response.getJSONArray("ResponseFrames").getJSONObject(0).getJSONArray("ResponsePayloads"))
                @Suppress("DEPRECATION") characteristic.value = frame
                notify(frame)
                handler.postDelayed(this, 1000)
            }
        }
        streams[characteristic.uuid] = send
        handler.postDelayed(send, 1000)
    }

    /** The response frames to a written frame: those of the command whose fixed request bytes it holds. */
    private fun answer(written: UUID, frame: ByteArray): List<Pair<UUID, ByteArray>> {
        val command = commands.firstOrNull { command ->
            val request = command.optJSONObject("request") ?: return@firstOrNull false
            val payloads = request.getJSONArray("RequestPayloads")
            UUID.fromString(request.getString("characteristic")) == written && (0 until payloads.length()).map(payloads::getJSONObject).all {
                val fixed = it.optString("fixedValue").takeIf(String::isNotEmpty) ?: return@all true
                frame.size > it.getInt("endByte") && hex(frame.copyOfRange(it.getInt("startByte"), it.getInt("endByte") + 1)).equals(fixed, ignoreCase = true)
            }
        } ?: return emptyList()
        val response = command.getJSONObject("response")
        val frames = response.getJSONArray("ResponseFrames")
        return (0 until frames.length()).map { UUID.fromString(response.getString("characteristic")) to encode(frames.getJSONObject(it).getJSONArray("ResponsePayloads")) }
    }

    /** Builds one frame: fixed values as written, the others from [values] in the payload's type and byte order. */
    private fun encode(payloads: JSONArray): ByteArray {
        val all = (0 until payloads.length()).map(payloads::getJSONObject)
        val frame = ByteArray(all.maxOf { it.getInt("endByte") } + 1)
        for (payload in all) {
            val start = payload.getInt("startByte")
            val end = payload.getInt("endByte")
            val fixed = payload.optString("fixedValue").takeIf(String::isNotEmpty)
            // A value the run has not set is reported as the payload's minimum, or zero.
            val value = values[payload.getString("identifier")] ?: payload.opt("minValue")
            val bytes = when {
                fixed != null -> fixed.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
                payload.getString("type") == "STRING" -> (value?.toString() ?: "").toByteArray(Charsets.US_ASCII).copyOf(end - start + 1)
                payload.getString("type") == "HEXA_STRING" -> (value?.toString() ?: "").chunked(2).map { it.toInt(16).toByte() }.toByteArray().copyOf(end - start + 1)
                else -> {
                    val number = when (value) { is Boolean -> if (value) 1L else 0L; is Number -> value.toLong(); else -> 0L }
                    val rightToLeft = payload.optString("readDirection") == "rightToLeft"
                    val indices = if (rightToLeft) (end downTo start) else (start..end)
                    // The field's bytes as one number, in the order the parser joins them; a bit field is set in it.
                    var joined = indices.fold(0L) { acc, i -> (acc shl 8) or (frame[i].toLong() and 0xFF) }
                    joined = if (payload.has("startBit")) joined or (number shl payload.getInt("startBit")) else number
                    val out = ByteArray(end - start + 1)
                    indices.reversed().forEachIndexed { k, i -> out[i - start] = (joined shr (8 * k)).toByte() }
                    out
                }
            }
            bytes.copyInto(frame, start, 0, minOf(bytes.size, end - start + 1))
        }
        return frame
    }

    private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }

    private fun bond() {
        for ((previous, state) in listOf(BluetoothDevice.BOND_NONE to BluetoothDevice.BOND_BONDING, BluetoothDevice.BOND_BONDING to BluetoothDevice.BOND_BONDED)) {
            shadowOf(device).setBondState(state)
            context.sendBroadcast(Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, previous)
                .putExtra(BluetoothDevice.EXTRA_BOND_STATE, state))
        }
    }

    private fun advertise() {
        // Advertising data: the complete local name (type 0x09) and manufacturer data (type 0xFF)
        // for company 2840 (0x0B18, little-endian) whose first byte 1 marks the product.
        val nameBytes = name.toByteArray()
        val data = byteArrayOf((nameBytes.size + 1).toByte(), 0x09) + nameBytes + byteArrayOf(4, 0xFF.toByte(), 0x18, 0x0B, 1)
        // The RSSI is fixed at -50 dBm here, where a real bike's changes with distance.
        shadowOf(adapter.bluetoothLeScanner).addScanResult(
            ScanResult(device, ScanRecord.parseFromBytes(data), -50, SystemClock.elapsedRealtimeNanos())
        )
    }

    private companion object {
        val CLIENT_CONFIGURATION: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    }
}
