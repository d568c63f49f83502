/*
 * Loads the five protocol JSON assets through ProtocolParser, decodes hex response frames with
 * ConfigPayloadCodec, and checks the mappers' output against known values. decode picks the single
 * command with the given identifier, so an identifier that is missing from the assets, or present
 * twice, fails the test at that call.
 */
package com.torrodex.coach.sportstrackingdata.payload

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.torrodex.coach.sportstrackingdata.devicedata.BatteryChargeMapper
import com.torrodex.coach.sportstrackingdata.devicedata.FastSensorsMapper
import com.torrodex.coach.sportstrackingdata.telemetry.LiveFastSensorsResponse
import com.torrodex.csp.bluetoothmodules.bleprotocol.managers.ProtocolParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The bike's protocol assets, read as the app's component reads them, decode the frames the bike
 * sends into the values the dashboard and the live display read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BikeProtocolAssetsTest {

    private val commands = ProtocolParser.parseAssetFiles(
        ApplicationProvider.getApplicationContext(),
        listOf(
            "protocols/ebike_infos_battery_protocol.json",
            "protocols/ebike_infos_display_protocol.json",
            "protocols/ebike_infos_driver_protocol.json",
            "protocols/ebike_infos_motor_protocol.json",
            "protocols/ebike_infos_live_event_protocol.json"
        )
    )

    private fun decode(identifier: String, frame: String) =
        ConfigPayloadCodec().parseResponse(commands.single { it.identifier == identifier }, frame.hexToBytes())

    /**
     * Two hex digits make one byte: "ff" parses to 255 and toByte wraps it to -1, so the whole
     * 0..255 range fits in a signed Byte.
     */
    private fun String.hexToBytes() = chunked(2).map { it.toInt(16).toByte() }.toByteArray()

    @Test
    fun `a battery frame gives the state of charge the dashboard shows`() {
        assertEquals(75u, BatteryChargeMapper().apply(decode("GET_BATTERY_STATE_OF_CHARGE", "8101104b")))
    }

    @Test
    fun `a little-endian live sensors frame gives cadence, speed, power and battery values`() {
        // After the leading byte, each field is two bytes read low byte first: "c409" gives 0x09c4
        // = 2500, and "f6ff" gives 0xfff6, which as a signed 16-bit value is -10.
        val values = FastSensorsMapper().apply(decode("LIVE_FAST_SENSORS_RAW", "a1" + "5000" + "1000" + "c409" + "fa00" + "f6ff" + "808e"))
        assertEquals(LiveFastSensorsResponse(80, 16, 2500, 250, -10, 36480), values)
    }
}
