/*
 * Defines the closed set of exceptions the SDK reports. Both constructors are private, so only the
 * nested subclasses can extend the class. Each subclass either fixes its own message or builds one
 * from its argument. The HTTP-related subclasses keep the HttpException as the cause, and the four
 * internal ones fall back to a fixed message when no usable reason is given.
 */
package com.torrodex.coach.sportstrackingdata

import retrofit2.HttpException
import com.fasterxml.jackson.core.JsonProcessingException

sealed class StdException : Exception {

    private constructor(message: String) : super(message)

    private constructor(message: String, cause: Throwable) : super(message, cause)

    class AccessTokenRetrievalException : StdException("Access token was not provided")

    class ActivityHasAlreadyBeenImported : StdException("Activity has already been imported")

    class GenericException(
        e: Throwable
    ) : StdException("Something weird has happened. Contact the SDK developers", e)

    class RefreshAccessTokenFailedException(
        cause: Throwable
    ) : StdException("Refresh access token request failed", cause)

    /**
     * The message embeds the argument; for example, missingField "context" gives "StdManager
     * cannot be instantiated without context".
     */
    class InstantiationException(
        missingField: String
    ) : StdException("StdManager cannot be instantiated without $missingField")

    class IncoherentUserInformation : StdException("Incoherent user information")

    /**
     * Unlike the internal HTTP classes, this one uses reason as the message exactly as given, with
     * no fallback.
     */
    class ValueMissingException(
        reason: String
    ) : StdException(reason)

    /**
     * The JSON error is kept only in parserReason and is not passed as the cause, so getCause
     * returns null.
     */
    class ParsingException(
        val parserReason: JsonProcessingException
    ) : StdException("JSON parsing failed. Inspect `parserReason` for details")

    /**
     * code is stored exactly as given and is not read from the HttpException, which is kept as the
     * cause.
     */
    class GenericHttpException(
        val code: Int,
        exception: HttpException
    ) : StdException("Something http-related has happened. Feel free to examine the underline source exception", exception)

    class ConnectionException(
        exception: Throwable
    ) : StdException("Service is unavailable. Please try again later.", exception)

    class ImportException(
        reason: String
    ) : StdException(reason)

    class UserIdRetrievalException(
        reason: String
    ) : StdException(reason)

    class ValueNotFoundException : StdException("No value exists for given params")

    /**
     * A null, empty or whitespace-only reason falls back to the default message, and the three
     * internal classes below follow the same rule. For example, a reason of "  " gives "Invalid
     * Request Key".
     */
    internal class UnauthorizedException(
        val code: Int,
        exception: HttpException,
        reason: String?
    ) : StdException(reason?.takeIf { it.isNotBlank() } ?: "Invalid Request Key", exception)

    internal class ResourceNotFoundException(
        val code: Int,
        exception: HttpException,
        reason: String?
    ) : StdException(reason?.takeIf { it.isNotBlank() } ?: "The resource doesn't exist", exception)

    internal class ServiceUnavailableException(
        val code: Int,
        exception: HttpException,
        reason: String?
    ) : StdException(reason?.takeIf { it.isNotBlank() } ?: "Service is unavailable. Please try again later", exception)

    internal class InvalidArgsException(
        val code: Int,
        exception: HttpException,
        reason: String?
    ) : StdException(reason?.takeIf { it.isNotBlank() } ?: "Invalid or missing argument", exception)
}
