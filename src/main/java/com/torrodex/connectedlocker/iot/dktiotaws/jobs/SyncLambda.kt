package com.torrodex.connectedlocker.iot.dktiotaws.jobs

import com.torrodex.coach.sportstrackingdata.ota3.OtaCallback
import com.torrodex.coach.sportstrackingdata.errors.InstructionsChecksumException
import com.torrodex.coach.sportstrackingdata.errors.InstructionsParseException
import com.torrodex.coach.sportstrackingdata.errors.InvalidInstructionsUrlException
import com.torrodex.coach.sportstrackingdata.errors.MissingInstructionsChecksumException
import com.torrodex.coach.sportstrackingdata.errors.MissingInstructionsUrlException
import com.torrodex.coach.sportstrackingdata.ota2.OtaInstruction
import com.torrodex.coach.sportstrackingdata.ota2.OtaUpdate
import com.torrodex.coach.sportstrackingdata.ota.JobUpdate
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import java.net.MalformedURLException
import java.net.URL

private class SyncLambda(
    private val owner: OtaJob,
    private val source: JobUpdate,
    private val callback: OtaCallback,
) : suspend (String) -> Boolean {
    /**
     * Always returns true; every failure reaches the caller as an exception thrown while the flow
     * is collected.
     */
    override suspend fun invoke(firmwarePath: String): Boolean {
        val sha = source.instructions?.instructionsSha256
        val instructionsUrl = source.instructions?.instructionsUrl

        flow<Array<OtaInstruction>> {
            // Missing fields are checked inside the flow, so they throw only when first() collects
            // it.
            val checksum = sha ?: throw MissingInstructionsChecksumException()
            val instructionsUrlChecked = instructionsUrl ?: throw MissingInstructionsUrlException()

            // Download instructions file
            val instructionsContent = try {
                URL(instructionsUrlChecked).readText(charset = Charsets.UTF_8)
            } catch (e: MalformedURLException) {
                throw InvalidInstructionsUrlException()
            }

            // Compare checksum
            if (owner.fileUtils.sha256(instructionsContent.toByteArray()) != checksum) {
                throw InstructionsChecksumException()
            }

            try {
                val instructions = Gson().fromJson(instructionsContent, Array<OtaInstruction?>::class.java)
                // Null array entries are dropped, so "[x, null]" yields one instruction.
                emit(instructions.filterNotNull().toTypedArray())
            } catch (e: JsonSyntaxException) {
                throw InstructionsParseException(e)
            }
        }.first { instructions ->
            callback.onUpdate(
                OtaUpdate(
                    source.firmware.id,
                    firmwarePath,
                    source.jobId,
                    source.firmware.version,
                    instructions.toCollection(ArrayList()),
                )
            )
            // Accepting the single emission ends collection, so onUpdate runs exactly once per
            // successful sync.
            true
        }

        return true
    }
}
