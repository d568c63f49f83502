/*
 * Defines a closed set of failure types, each wrapping an underlying Throwable as its cause and
 * fixing whether the failure counts as retryable. ErrorMapper produces these from authorization,
 * HTTP and other errors, so a when over this sealed class can cover every case. Validation and
 * device failures have no incoming error, so they wrap a new Throwable holding a fixed message,
 * which toString then shows.
 */
package com.torrodex.coach.sportstrackingdata.errors

/**
 * The cause is also handed to Exception, so the inherited message becomes the cause's toString;
 * retryable is read-only and set once by each subclass.
 */
sealed class CoachException(
    override val cause: Throwable?,
    val retryable: Boolean
) : Exception(cause) {

    class BadRequestError(error: Throwable) : CoachException(error, false)
    class NotFoundClientError(error: Throwable) : CoachException(error, false)
    class NetworkFailureError(error: Throwable) : CoachException(error, false)
    class NoSuchElementError(error: Throwable) : CoachException(error, false)
    class PaymentRequiredError(error: Throwable) : CoachException(error, false)
    class ForbiddenError(error: Throwable) : CoachException(error, false)
    class NotFoundError(error: Throwable) : CoachException(error, false)
    class CancelledError(error: Throwable) : CoachException(error, false)
    class RetryableCancelledError(error: Throwable) : CoachException(error, true)
    class UnderAgeError : CoachException(Throwable("Under age error"), false)
    class RetryableUnauthorizedError(error: Throwable) : CoachException(error, true)
    class RetryableUnavailableError(error: Throwable) : CoachException(error, true)
    class RateLimitedError(error: Throwable) : CoachException(error, false)
    class RetryableServerFailureError(error: Throwable) : CoachException(error, false)
    class ServerFailureError(error: Throwable) : CoachException(error, false)
    class RetryableRateError(error: Throwable) : CoachException(error, true)
    class RetryableConflictError(error: Throwable) : CoachException(error, true)
    class ConflictError(error: Throwable) : CoachException(error, false)
    class RetryableRequestError(error: Throwable) : CoachException(error, true)
    class InternalServerError(error: Throwable) : CoachException(error, true)
    class ServiceUnavailableError(error: Throwable) : CoachException(error, false)
    class ForbiddenAccessError(error: Throwable) : CoachException(error, false)
    class RetryableTimeoutError(error: Throwable) : CoachException(error, true)
    class UnauthorizedError(error: Throwable) : CoachException(error, false)
    class ForbiddenHttpError(error: Throwable) : CoachException(error, false)
    class ClientRequestError(error: Throwable) : CoachException(error, false)
    class RetryableServerError(error: Throwable) : CoachException(error, true)
    class RetryableNetworkError(error: Throwable) : CoachException(error, true)
    /**
     * This is the only subclass whose retryable flag comes from its caller instead of being fixed;
     * every use in ErrorMapper passes false.
     */
    class FlaggedWrappedError(error: Throwable, retryable: Boolean) :
        CoachException(error, retryable)

    /**
     * These field checks have no source error, so each builds its cause from a constant message;
     * ErrorMapper creates them from the legacy codes of a bad-request body.
     */
    class FirstNameMaxLengthError : CoachException(Throwable("First name too long"), false)
    class FirstNameTooLongError : CoachException(Throwable("First name too long"), false)
    class FirstNameInvalidFormatError : CoachException(Throwable("First name invalid format"), false)
    class FamilyNameRequiredError : CoachException(Throwable("Family name required"), false)
    class FamilyNameTooLongError : CoachException(Throwable("Family name too long"), false)
    class FamilyNameInvalidFormatError : CoachException(Throwable("Family name invalid format"), false)

    class RetryableWrappedError(error: Throwable) : CoachException(error, true)
    class NonRetryableWrappedError(error: Throwable) : CoachException(error, false)
    class WrappedError(error: Throwable) : CoachException(error, false)
    /**
     * Unlike the other fixed-message errors, this one is marked retryable.
     */
    class CustomTabsNotFoundError : CoachException(
        Throwable("Browser with custom tab support not found on the device"),
        true
    )

    class AgeRequiredError : CoachException(Throwable("Age is required"), false)
    class MinimalAgeNotMetError : CoachException(Throwable("Required minimal age not satisfied"), false)
    class AboveAgeError : CoachException(Throwable("Above age error"), false)

    class GenderRequiredError : CoachException(Throwable("Gender is required"), false)
    class UnsupportedGenderError : CoachException(Throwable("Unsupported gender"), false)

    /**
     * Tries the cause's localized message, then its plain message, then its full stack trace, and
     * uses the constant text only when cause is null; for UnderAgeError it returns Under age
     * error. Being final, no subclass can change it.
     */
    final override fun toString(): String =
        cause?.localizedMessage ?: cause?.message ?: cause?.stackTraceToString()
            ?: "Generic exception"

}
