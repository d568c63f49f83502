/*
 * Adds Rx error handling plus small date and string helpers. Each appendErrorHandling overload for
 * Single, Maybe and Completable replaces an upstream error with the result of wrap. Subscribers
 * therefore see SDK exceptions, the result of HttpErrorParser, or untouched JSON errors instead of
 * raw network failures. The JvmName twins let Java callers use these helpers as plain static
 * calls.
 */
package com.torrodex.coach.sportstrackingdata

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import com.torrodex.coach.sportstrackingdata.logger.InternalLogger
import com.torrodex.coach.sportstrackingdata.parser.HttpErrorParser
import retrofit2.HttpException
import com.fasterxml.jackson.core.JsonProcessingException
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

internal fun <T : Any> Single<T>.appendErrorHandling(
    logger: InternalLogger
): Single<T> =
    onErrorResumeNext { error: Throwable ->
        val exception = error.wrap(logger)

        // The supplier form is evaluated per subscriber, but it always hands back the one
        // exception already wrapped above.
        Single.error<T> { exception }
    }

/**
 * Prints the full ISO date-time, with milliseconds and zone offset, using Joda's dateTime
 * formatter.
 */
internal fun DateTime.formatDateISO(): String = ISODateTimeFormat.dateTime().print(this)
/**
 * JvmName keeps this from clashing with the extension above, which compiles to the same static
 * signature.
 */
@JvmName("formatDateISOOf")
internal fun formatDateISO(date: DateTime): String = date.formatDateISO()

/**
 * With no slash, lastIndexOf gives -1, so the whole string is returned; "a/b/c" yields "c", and a
 * trailing slash yields an empty string.
 */
internal fun String.getLastFragment(): String = this.substring(this.lastIndexOf('/') + 1)
/**
 * A null receiver returns null without calling getLastFragment.
 */
internal fun String?.getLastFragmentUnsafe(): String? = this?.getLastFragment()
@JvmName("lastFragmentOf")
internal fun getLastFragment(value: String): String = value.getLastFragment()

// Maps any failure to the exception type exposed by the SDK
private fun Throwable.wrap(logger: InternalLogger): Exception = when {
    // Already-mapped SDK exceptions pass through unchanged, so wrapping twice in one chain changes
    // nothing.
    this is StdException -> this

    this is HttpException -> HttpErrorParser.parse(this, logger)

    this.isConnectionError() -> StdException.ConnectionException(this)

    // JSON errors are returned as they are rather than as ParsingException.
    this is JsonProcessingException -> this

    else -> StdException.GenericException(this)
}

private fun Throwable.isConnectionError(): Boolean =
    this is ConnectException ||
            this is SocketException ||
            this is SocketTimeoutException ||
            this is UnknownHostException

internal fun <T : Any> Maybe<T>.appendErrorHandling(
    logger: InternalLogger,
): Maybe<T> =
    onErrorResumeNext { error: Throwable ->
        val exception = error.wrap(logger)

        Maybe.error<T>(exception)
    }

internal fun Completable.appendErrorHandling(
    logger: InternalLogger
): Completable =
    onErrorResumeNext { error: Throwable ->
        val exception = error.wrap(logger)

        Completable.error(exception)
    }
