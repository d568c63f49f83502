/*
 * Checks ProtocolParser on an inline command description and on a missing asset file. The parsed
 * command keeps its identifier, the request payload's fixed value, and each response payload's
 * type and byte range, from which its read direction and its type's value bounds follow. Loading a
 * list of asset files fails with a BleProtocolException carrying BL_PROTO_FAIL_LOAD_JSON when a
 * file cannot be read.
 */
package com.torrodex.csp.bluetoothmodules.bleprotocol.managers

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.torrodex.coach.sportstrackingdata.errors2.BleProtocolException
import com.torrodex.csp.bluetoothmodules.bleprotocol.models.BleProtocolError
import com.torrodex.csp.bluetoothmodules.bleprotocol.models.ConfigDataType
import com.torrodex.csp.bluetoothmodules.bleprotocol.models.ConfigPayloadReadDirection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Robolectric supplies the Context whose assets parseAssetFiles reads, and the plain Application
 * class keeps the app's own Application from starting.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProtocolParserTest {

    @Test
    fun `a command description gives its request and response payloads`() {
        val commands = ProtocolParser.parseJsonString(
            """
            [{"identifier": "BATTERY",
              "request": {"service": "s1", "characteristic": "c1", "writeWithoutConfirmation": false,
                          "RequestPayloads": [{"identifier": "cmd", "type": "HEXA_STRING", "fixedValue": "0A", "startByte": 0, "endByte": 0}]},
              "response": {"service": "s1", "characteristic": "c2",
                           "ResponseFrames": [{"identifier": "f1", "ResponsePayloads": [
                             {"identifier": "soc", "type": "UNSIGNED_INTEGER", "startByte": 1, "endByte": 2, "readDirection": "RIGHT_TO_LEFT"},
                             {"identifier": "temp", "type": "INTEGER", "startByte": 3, "endByte": 3}]}]}}]
            """
        )
        val command = commands.single()
        assertEquals("BATTERY", command.identifier)
        assertEquals("0A", command.request!!.payloadsList.single().fixedValue)
        val (soc, temp) = command.response!!.hmResponseFramesList.single().hmResponsePayloadsList
        assertEquals(ConfigDataType.UNSIGNED_INTEGER, soc.type)
        assertEquals(ConfigPayloadReadDirection.RIGHT_TO_LEFT, soc.getReadDirection)
        // soc spans bytes 1 to 2, which is two bytes, so an unsigned value tops out at 65535. temp
        // spans byte 3 alone, so a signed value bottoms out at -128.
        assertEquals(65535u, soc.typeMaxValue)
        // temp gives no readDirection, so it reads left to right by default.
        assertEquals(ConfigPayloadReadDirection.LEFT_TO_RIGHT, temp.getReadDirection)
        assertEquals(-128, temp.typeMinValue)
    }

    @Test
    fun `a missing protocol file fails the whole load`() {
        val error = assertThrows(BleProtocolException::class.java) {
            ProtocolParser.parseAssetFiles(ApplicationProvider.getApplicationContext(), listOf("protocols/none.json"))
        }
        assertEquals(BleProtocolError.BL_PROTO_FAIL_LOAD_JSON, error.errorCode)
    }
}
