/*
 * Downloads a firmware image as a cold flow, checks its digest against the expected checksum,
 * saves it under a "fw" folder in the app's files directory and emits the saved file's path.
 * Nothing runs until the flow is collected, and each failure is thrown from the flow as its own
 * exception.
 */
package com.torrodex.connectedlocker.iot.dktiotaws.jobs

import com.torrodex.coach.sportstrackingdata.otaexceptions.InvalidFirmwareChecksumException as FirmwareChecksumException
import com.torrodex.coach.sportstrackingdata.otaexceptions.DownloadFirmwareFailureException as FirmwareDownloadException
import com.torrodex.coach.sportstrackingdata.otaexceptions.InvalidFirmwareUrlException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.File
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL

internal class DownloadFirmwareLambda(
    private val owner: OtaJob,
    private val url: String,
    private val checksum: String,
) : () -> Flow<String> {
    override fun invoke(): Flow<String> = flow {
        val firmwareUrl = try {
            URL(url)
        } catch (e: MalformedURLException) {
            throw InvalidFirmwareUrlException()
        }
        // Loads the whole body into memory; an IOException here propagates as is, not as
        // FirmwareDownloadException.
        val firmwareContent = firmwareUrl.readBytes()

        val computedChecksum = owner.utils.sha256Hex(firmwareContent)
        // Compare checksum
        if (computedChecksum != checksum) {
            throw FirmwareChecksumException()
        }

        // Save file
        val directory = File(owner.context.filesDir, "fw")
        // The result of mkdir is ignored; if the folder still is missing, the write below throws
        // an IOException, which gets wrapped.
        if (!directory.exists()) {
            directory.mkdir()
        }

        // The millisecond prefix keeps repeated downloads of one file apart, e.g. path "/x/fw.bin"
        // at 1712 ms gives "1712-fw.bin".
        val fileName = "${System.currentTimeMillis()}-${firmwareUrl.path.substringAfterLast('/')}"
        try {
            val localFirmware = File(directory, fileName)
            localFirmware.writeBytes(firmwareContent)
            // Emits once; the emit is inside the try, so an IOException raised by the collector is
            // wrapped too.
            emit(localFirmware.path)
        } catch (e: IOException) {
            throw FirmwareDownloadException(e)
        }
    }
}
