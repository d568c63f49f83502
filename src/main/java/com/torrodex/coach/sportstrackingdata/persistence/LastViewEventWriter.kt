package com.torrodex.coach.sportstrackingdata.persistence

import com.torrodex.coach.sportstrackingdata.monitor.TelemetryLogger
import com.torrodex.coach.sportstrackingdata.monitor.WriteResult
import com.torrodex.coach.sportstrackingdata.event.ErrorEvent
import com.torrodex.coach.sportstrackingdata.event.LastViewEvent
import com.torrodex.coach.sportstrackingdata.event.LongTaskEvent
import com.torrodex.coach.sportstrackingdata.event.ResourceEvent
import com.torrodex.coach.sportstrackingdata.event.ViewEvent
import com.torrodex.coach.sportstrackingdata.encoding.ElementSerializer
import com.torrodex.coach.sportstrackingdata.core.ByteSink
import com.torrodex.coach.sportstrackingdata.core.InternalLogger2
import com.torrodex.coach.sportstrackingdata.logging.LoggerSource
import com.torrodex.coach.sportstrackingdata.telemetry.Telemetry
import com.torrodex.coach.sportstrackingdata.storage.ElementWriter
import com.torrodex.coach.sportstrackingdata.serialization.Serializer
import com.torrodex.coach.sportstrackingdata.file.FileWriter
import com.torrodex.coach.sportstrackingdata.file.isExistingDirectory
import com.torrodex.coach.sportstrackingdata.storage.DataFileWriter
import java.io.File
import java.util.Locale

/**
 * An [ElementWriter] that writes elements through the given [ByteSink], and also writes the latest
 * [LastViewEvent] to [lastViewEventFile].
 *
 * @property[serializer] A serializer that turns elements into byte arrays.
 * @property[lastViewEventFile] The file to which the latest View Event is written (overwritten each time).
 * @property[fileWriter] Used to perform file writes.
 * @property[internalLogger] Used for logging.
 */
internal class LastViewEventWriter(private val serializer: Serializer<Any>,
                                   fileWriter: DataFileWriter,
                                   internalLogger: LoggerSource,
                                   private val lastViewEventFile: File) : ElementWriter<Any> {
    /**
     * The constructor takes a DataFileWriter but stores it typed as FileWriter, so only the
     * FileWriter API is used here.
     */
    private val fileWriter: FileWriter = fileWriter
    private val internalLogger: InternalLogger2 = internalLogger

    override fun write(writer: ByteSink, element: Any): Boolean {
        // Turn the raw element into an array of bytes
        val rawData = ElementSerializer.serialize(serializer, element, internalLogger)

        // A null result from serialization means nothing is written and the call returns false.
        return if (rawData != null) {
            // Holding the lock across the sink write and handleWritten keeps the sink order and
            // the last view file in step across threads.
            synchronized(this) {
                val written =  writer.write(rawData)
                // Side effects run only after the sink accepted the bytes, so the file and
                // telemetry never report an element that was not written.
                if (written) {
                    // Only if the element was written to output stream should we handle it further
                    handleWritten(rawData, element)
                }
                written
            }
        } else {
            false
        }
    }

    /**
     * Event kinds not matched below are written to the sink with no further action.
     */
    internal fun handleWritten(rawData: ByteArray, data: Any) {
        when (data) {
            is LastViewEvent -> {
                // If it's a last view event, also update the last view event file
                val lastViewEventFileDirectory = lastViewEventFile.parentFile
                // A null parent or a missing directory skips the file write and only logs, and the
                // directory is never created here.
                if (lastViewEventFileDirectory?.isExistingDirectory() == true) {
                    // Passing false overwrites the file, so it holds only the most recently
                    // written last view event.
                    fileWriter.write(lastViewEventFile, false, rawData)
                } else {
                    internalLogger.log(
                            InternalLogger2.LogLevel.INFO,
                            InternalLogger2.LogTarget.MAINTAINER,
                            String.format(
                                    Locale.US,
                                    "Directory structure %s for writing last view event doesn't exist.",
                                    lastViewEventFile.parent
                            ),
                            null
                    )

                }
            }
            is ViewEvent -> logEvent(data.view.id, WriteResult.Written(data.performance.timings?.resources?.size ?: 0))
            is LongTaskEvent -> logEvent(data.view.id, WriteResult.Dropped)
            is ResourceEvent -> {
                // Only resources whose completeness is not true are reported, and a null flag
                // counts as incomplete.
                if (data.details.isComplete != true) {
                    logEvent(data.resource.id, WriteResult.Skipped)
                }
            }
            is ErrorEvent -> {
                val error = data.error
                // A null fatal flag is treated as not fatal and reported as Rejected.
                if (data.details.isFatal == true) {
                    logEvent(error.message, WriteResult.Failed)
                } else {
                    logEvent(error.message, WriteResult.Rejected)
                }
            }
        }
    }

    companion object {
        /**
         * Reports the outcome for the given event id to the telemetry handler, if it can log it.
         */
        @JvmStatic
        internal fun logEvent(id: String?, event: WriteResult) {
            // Reading the handler once keeps the type check and the call on the same instance.
            val handler = Telemetry.handler
            if (handler is TelemetryLogger) {
                handler.log(id, event)
            }
        }
    }
}
