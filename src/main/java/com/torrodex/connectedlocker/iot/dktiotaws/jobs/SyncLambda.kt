/*
 * Takes a local firmware path, such as the one DownloadFirmwareLambda emits, and fetches the job's
 * instructions file. It checks the file's digest, parses it as a JSON array of instructions, and
 * passes the path, job id, firmware version, estimated time and instructions to the callback in
 * one OtaUpdate. The flow is built and consumed at once via first, so every failure reaches the
 * caller as an exception.
 */
package com.torrodex.connectedlocker.iot.dktiotaws.jobs

import com.torrodex.coach.sportstrackingdata.ota3.OtaCallback
import com.torrodex.coach.sportstrackingdata.otaexceptions.InvalidInstructionsChecksumException as InstructionsChecksumException
import com.torrodex.coach.sportstrackingdata.otaexceptions.InvalidInstructionFormatException as InstructionsParseException
import com.torrodex.coach.sportstrackingdata.otaexceptions.InvalidInstructionsUrlException
import com.torrodex.coach.sportstrackingdata.otaexceptions.MissingInstructionsChecksumException
import com.torrodex.coach.sportstrackingdata.otaexceptions.MissingInstructionsUrlException
import com.torrodex.coach.sportstrackingdata.ota2.OtaInstruction
import com.torrodex.coach.sportstrackingdata.ota2.OtaUpdate
import com.torrodex.coach.sportstrackingdata.ota.JobUpdate
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import java.net.MalformedURLException
import java.net.URL

internal class SyncLambda(
    private val owner: OtaJob,
    private val source: JobUpdate,
    private val callback: OtaCallback,
) : suspend (String) -> Boolean {
    override suspend fun invoke(firmwarePath: String): Boolean {
        // Both values are read before the flow; a null instructions object makes both null.
        val sha = source.instructions?.instructionsSHA256
        val instructionsUrl = source.instructions?.instructionsUrl

        flow<Array<OtaInstruction>> {
            // The checksum is checked before the URL, so a job missing both reports
            // MissingInstructionsChecksumException.
            val checksum = sha ?: throw MissingInstructionsChecksumException()
            val instructionsUrlChecked = instructionsUrl ?: throw MissingInstructionsUrlException()

            // Download instructions file
            val instructionsContent = try {
                // Only a malformed URL is converted; I/O errors from readText propagate unchanged.
                URL(instructionsUrlChecked).readText(charset = Charsets.UTF_8)
            } catch (e: MalformedURLException) {
                throw InvalidInstructionsUrlException()
            }

            // Compare checksum
            if (owner.utils.sha256Hex(instructionsContent.toByteArray()) != checksum) {
                throw InstructionsChecksumException()
            }

            try {
                // Elements are parsed as nullable so JSON nulls can be dropped, e.g. [a, null, b]
                // yields two instructions.
                val instructions = Gson().fromJson(instructionsContent, Array<OtaInstruction?>::class.java)
                emit(instructions.filterNotNull().toTypedArray())
            } catch (e: JsonSyntaxException) {
                // initCause attaches the Gson error so the parse failure keeps its cause.
                throw InstructionsParseException().initCause(e)
            }
        }.first { instructions ->
            callback.onUpdate(
                OtaUpdate(
                    source.firmware.estimatedTimeS.toLong(),
                    firmwarePath,
                    source.jobId,
                    source.firmware.firmwareVersion,
                    instructions.toCollection(ArrayList()),
                )
            )
            // Returning true accepts the first emission and stops collection, so the callback runs
            // at most once.
            true
        }

        // Success is always true; failures are signalled only by exceptions.
        return true
    }
}
