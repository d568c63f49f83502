package com.torrodex.coach.sportstrackingdata.coroutines

import com.torrodex.coach.sportstrackingdata.providers.DefaultSettings
import com.torrodex.coach.sportstrackingdata.providers.ServiceProvider
import com.torrodex.coach.sportstrackingdata.runtime.CoroutineExceptions
import com.torrodex.coach.sportstrackingdata.util.SupplierHolder
import com.torrodex.coach.sportstrackingdata.util.ValueSource
import kotlin.coroutines.CoroutineContext

/**
 * Static helpers for undelivered element handling; also a ServiceProvider that reads the current
 * thread's value source.
 */
object ErrorReporter : ServiceProvider {

    /**
     * Invokes undelivered element handler and reports exceptions that it might throw
     * to a global [exception handler][CoroutineExceptions.handleCoroutineException] as a last resort.
     *
     * @param onUndeliveredElement an undelivered element handler; see [callUndeliveredElementCatchingException].
     * @param element an undelivered element.
     * @param context a context to which exceptions thrown by the handler are reported.
     */
    @JvmStatic
    fun <E> callUndeliveredElement(
        onUndeliveredElement: (E) -> Unit,
        element: E,
        context: CoroutineContext
    ) {
        // A null prior exception means any throw from the handler yields a fresh exception, which
        // is reported to context; nothing is reported when the handler returns normally.
        callUndeliveredElementCatchingException(onUndeliveredElement, element, null)?.let {
            CoroutineExceptions.handleCoroutineException(context, it)
        }
    }

    /**
     * Invokes undelivered element handler and catches any exception it throws.
     *
     * @param onUndeliveredElement an undelivered element handler.
     * @param element an undelivered element.
     * @param undeliveredElementException an optional prior exception that was thrown during element delivery.
     *
     * @return a new exception if [undeliveredElementException] is null or was caused by the thrown exception,
     *         otherwise [undeliveredElementException] with the thrown exception added as suppressed,
     *         or [undeliveredElementException] unchanged if nothing was thrown.
     */
    @JvmStatic
    fun <E> callUndeliveredElementCatchingException(
        onUndeliveredElement: (E) -> Unit,
        element: E,
        undeliveredElementException: UndeliveredElementException?
    ): UndeliveredElementException? {
        try {
            onUndeliveredElement(element)
        } catch (ex: Throwable) {
            // A prior exception is kept and the new one is attached to it as suppressed
            if (undeliveredElementException == null || undeliveredElementException.cause == ex) {
                // This branch is also taken when the prior exception's cause is this same
                // throwable, so the throwable is not attached to it a second time as suppressed.
                return UndeliveredElementException("Exception in undelivered element handler for $element", ex)
            } else {
                undeliveredElementException.addSuppressed(ex)
            }
        }
        return undeliveredElementException
    }

    // Appends the given text on a new line
    @JvmStatic
    fun appendLineBreak(line: String, builder: StringBuilder) {
        // The separator goes before the text, so the builder never ends with a newline from this
        // call.
        builder.append("\n")
        builder.append(line)
    }

    override fun provide(): Any? {
        // Reading the defaults makes sure they are initialized first
        DefaultSettings.entries
        // A null or non-ValueSource thread state makes this cast throw.
        return (SupplierHolder.threadState.get() as ValueSource).value()
    }
}
