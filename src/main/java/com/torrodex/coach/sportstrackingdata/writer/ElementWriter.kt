/*
 * Writes Element records to a ByteSink: ElementSerializer turns each element into bytes using the
 * held serializer and logger, and the sink write runs under this writer's lock. The constructor
 * arguments must be assignable to Serializer<Element> and InternalLogger, the types of the fields
 * that keep them.
 */
package com.torrodex.coach.sportstrackingdata.writer

import com.torrodex.coach.sportstrackingdata.serialization.ElementSerializer
import com.torrodex.coach.sportstrackingdata.events.SerializerConfig
import com.torrodex.coach.sportstrackingdata.core.ByteSink
import com.torrodex.coach.sportstrackingdata.core.InternalLogger
import com.torrodex.coach.sportstrackingdata.model.Element
import com.torrodex.coach.sportstrackingdata.logging.LoggerSource
import com.torrodex.coach.sportstrackingdata.serializer.Serializer
import com.torrodex.coach.sportstrackingdata.storage.RecordWriter

internal class ElementWriter(
	serializer: SerializerConfig,
	internalLogger: LoggerSource,
) : RecordWriter {

	private val serializer: Serializer<Element> = serializer
	private val internalLogger: InternalLogger = internalLogger

	/**
	 * element must be an Element, or the cast throws ClassCastException. Returns false when
	 * serialization yields null, and otherwise returns the sink's own write result.
	 */
	override fun write(writer: ByteSink, element: Any): Boolean {
		val typedElement = element as Element
		val data = ElementSerializer.serializeToBytes(serializer, typedElement, internalLogger)
		return data ?.let {
			// Locks on this ElementWriter rather than on the sink, so writes through this instance
			// are serialized, while other writers using the same sink are not.
			synchronized(this) { writer.write(data) }
		} ?: false
	}
}
