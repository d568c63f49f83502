package com.torrodex.coach.sportstrackingdata

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Completable as b
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Maybe as g
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Single as n
import com.torrodex.coach.sportstrackingdata.logger.InternalLogger
import com.torrodex.coach.sportstrackingdata.parser.HttpErrorParser
import retrofit2.HttpException as k
import com.fasterxml.jackson.core.JsonProcessingException
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

internal fun <T : Any> n<T>.appendErrorHandling(
    logger: InternalLogger
): n<T> =
    onErrorResumeNext { error: Throwable ->
        val exception = error.wrap(logger)

        // The error is built once outside the supplier, so every subscriber to the fallback gets
        // the same wrapped instance.
        Single.error<T> { exception }
    }

internal fun DateTime.formatDateISO(): String = ISODateTimeFormat.dateTime().print(this)
@JvmName("formatDateISOOf")
internal fun formatDateISO(date: DateTime): String = date.formatDateISO()

/**
 * With no slash, lastIndexOf gives -1 and the whole string is returned; a trailing slash gives an
 * empty string.
 */
internal fun String.getLastFragment(): String = this.substring(this.lastIndexOf('/') + 1)
internal fun String?.getLastFragmentUnsafe(): String? = this?.getLastFragment()
@JvmName("lastFragmentOf")
internal fun getLastFragment(value: String): String = value.getLastFragment()

// Maps any failure to the exception type exposed by the SDK
private fun Throwable.wrap(logger: InternalLogger): Exception = when {
    this is StdException -> this

    // Checked before the connection test, so HTTP failures go through HttpErrorParser rather than
    // becoming a generic connection error.
    this is k -> HttpErrorParser.parse(this, logger)

    // Wrapping socket-level failures here lets callers retry on ConnectionException alone.
    this.isConnectionError() -> StdException.ConnectionException(this)

    // Passed through unchanged rather than wrapped, so callers see the parser's own exception
    // type.
    this is JsonProcessingException -> this

    else -> StdException.GenericException(this)
}

private fun Throwable.isConnectionError(): Boolean =
    this is ConnectException ||
            this is SocketException ||
            this is SocketTimeoutException ||
            this is UnknownHostException

internal fun <T : Any> g<T>.appendErrorHandling(
    logger: InternalLogger,
): g<T> =
    onErrorResumeNext { error: Throwable ->
        val exception = error.wrap(logger)

        Maybe.error<T>(exception)
    }

internal fun b.appendErrorHandling(
    logger: InternalLogger
): b =
    onErrorResumeNext { error: Throwable ->
        val exception = error.wrap(logger)

        Completable.error(exception)
    }
