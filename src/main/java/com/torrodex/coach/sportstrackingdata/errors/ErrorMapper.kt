/*
 * Turns any Throwable into a CoachException by dispatching on its type: AppAuth authorization
 * errors are keyed on their numeric code, Retrofit HTTP errors on the status code, and everything
 * else on its exception class. A 400 response takes an extra step, decoding the error body into
 * ErrorModel and choosing a field-validation error from its legacy code. Every branch ends in some
 * CoachException, with FlaggedWrappedError or ClientRequestError as catch-alls, so callers never
 * get null or an unmapped type.
 */
package com.torrodex.coach.sportstrackingdata.errors

import retrofit2.HttpException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import net.openid.appauth.AuthorizationException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.NoSuchElementException
import java.util.concurrent.CancellationException

object ErrorMapper {

    /**
     * With ignoreUnknownKeys, error bodies carrying fields that ErrorModel does not declare still
     * decode instead of throwing.
     */
    private val json: Json = Json { ignoreUnknownKeys = true }

    fun toCoachException(error: Throwable): CoachException {
        // Existing CoachExceptions are returned unchanged, so mapping an already mapped error does
        // not wrap it a second time.
        return when (error) {
            is CoachException -> error
            is AuthorizationException -> mapAuthorizationError(error)
            is HttpException -> mapHttpError(error)
            else -> mapOtherError(error)
        }
    }

    /** Same mapping as toCoachException, under the name the login view model calls. */
    fun map(error: Throwable): CoachException = toCoachException(error)

    // Keyed on the AppAuth error code
    private fun mapAuthorizationError(error: AuthorizationException): CoachException {
        return when (error.code) {
            0 -> CoachException.ServiceUnavailableError(error)
            1 -> CoachException.CancelledError(error)
            2 -> CoachException.NetworkFailureError(error)
            3 -> CoachException.NonRetryableWrappedError(error)
            4, 1005 -> CoachException.BadRequestError(error)
            5 -> CoachException.NotFoundError(error)
            6 -> CoachException.RetryableCancelledError(error)
            7 -> CoachException.RetryableRateError(error)
            8 -> CoachException.RetryableNetworkError(error)
            9 -> CoachException.RetryableServerError(error)

            1000 -> CoachException.UnauthorizedError(error)
            1001, 2003 -> CoachException.RetryableUnauthorizedError(error)
            1002 -> CoachException.WrappedError(error)
            1003 -> CoachException.InternalServerError(error)
            1004, 2005 -> CoachException.ServerFailureError(error)
            1006 -> CoachException.RetryableServerFailureError(error)
            1007, 2006, 4003 -> CoachException.RetryableWrappedError(error)

            2000 -> CoachException.RetryableUnavailableError(error)
            2001 -> CoachException.RetryableTimeoutError(error)
            2002 -> CoachException.RetryableRequestError(error)
            2004 -> CoachException.ForbiddenHttpError(error)

            4000 -> CoachException.RetryableConflictError(error)
            4001 -> CoachException.ConflictError(error)
            4002 -> CoachException.ForbiddenAccessError(error)

            else -> {
                // Unlisted codes fall back to a text search of the exception's JSON form: a
                // message saying the refresh token expired maps to the retryable unauthorized
                // error, and anything else maps to a non-retryable wrapped error.
                val errMessage = error.toJsonString()
                if (errMessage.contains("Invalid refresh token (expired)")) {
                    CoachException.RetryableUnauthorizedError(error)
                } else {
                    CoachException.FlaggedWrappedError(error, false)
                }
            }
        }
    }

    private fun mapHttpError(error: HttpException): CoachException {
        // Branch order matters: 429 is tested before the 405..499 range, so it becomes
        // RateLimitedError rather than ClientRequestError, and 402 needs its own branch because it
        // lies below that range. For example, 418 gives ClientRequestError, 503 gives
        // RetryableServerFailureError, and a 3xx code reaches the FlaggedWrappedError fallback.
        return when (error.code()) {
            HttpURLConnection.HTTP_UNAUTHORIZED -> CoachException.RetryableUnauthorizedError(error)
            HttpURLConnection.HTTP_FORBIDDEN -> CoachException.ForbiddenError(error)
            // Payment Required but treated as Client Error
            HttpURLConnection.HTTP_PAYMENT_REQUIRED -> CoachException.ClientRequestError(error)
            HttpURLConnection.HTTP_BAD_REQUEST -> mapBadRequest(error)
            HttpURLConnection.HTTP_NOT_FOUND -> CoachException.NotFoundClientError(error)
            429 -> CoachException.RateLimitedError(error)
            in 405..499 -> CoachException.ClientRequestError(error)
            in 500..599 -> CoachException.RetryableServerFailureError(error)
            else -> CoachException.FlaggedWrappedError(error, false)
        }
    }

    private fun mapBadRequest(error: HttpException): CoachException {
        // string() reads and closes the response body, so it is read once here and the text is
        // reused in the error message below; a missing response or error body yields null.
        val body = error.response()?.errorBody()?.string()
        // A parse failure, including a body missing the non-defaulted error or error_description
        // keys, returns early from the whole function with a ClientRequestError.
        val errorModel: ErrorModel? = try {
            body?.let { json.decodeFromString(ErrorModel.serializer(), it) }
        } catch (serializationException: SerializationException) {
            return CoachException.ClientRequestError(Throwable("Unable to parse ErrorModel from HttpException, error: $serializationException"))
        }

        if (errorModel == null) {
            return CoachException.ClientRequestError(Throwable("Unable to parse ErrorModel from HttpException, error body: $body"))
        }

        val legacyErrorCode = errorModel.legacyErrorCode
        // A body without legacy_error_code decodes to -1, and an explicit null decodes to null;
        // both, like any unlisted code, end in the ClientRequestError naming the code.
        return when (legacyErrorCode) {
            11001 -> CoachException.FamilyNameRequiredError()
            11002 -> CoachException.FamilyNameTooLongError()
            11003 -> CoachException.FamilyNameInvalidFormatError()
            11301 -> CoachException.FirstNameTooLongError()
            11302 -> CoachException.FirstNameMaxLengthError()
            11303 -> CoachException.FirstNameInvalidFormatError()
            11501 -> CoachException.GenderRequiredError()
            11510 -> CoachException.UnsupportedGenderError()
            11801 -> CoachException.AgeRequiredError()
            11804 -> CoachException.UnderAgeError()
            11805 -> CoachException.AboveAgeError()
            11806 -> CoachException.MinimalAgeNotMetError()
            else -> CoachException.ClientRequestError(Throwable("Unknown legacy code: $legacyErrorCode"))
        }
    }

    private fun mapOtherError(error: Throwable): CoachException {
        // Every network-level exception listed here maps to a non-retryable wrapped error. This
        // CancellationException is also the type that coroutine cancellation throws, so cancelled
        // coroutines end up as CancelledError.
        return when {
            (error is NoSuchElementException) ->
                CoachException.NoSuchElementError(error)

            (error is SocketTimeoutException) ||
                (error is ConnectException) ||
                (error is SocketException) ||
                (error is UnknownHostException) ->
                CoachException.NonRetryableWrappedError(error)

            (error is CancellationException) ->
                CoachException.CancelledError(error)

            else ->
                CoachException.FlaggedWrappedError(error = error, retryable = false)
        }
    }
}
