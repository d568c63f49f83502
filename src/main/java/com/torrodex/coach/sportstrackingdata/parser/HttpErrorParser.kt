/*
 * Maps a Retrofit HttpException to a StdException by status code. A 400 goes through
 * parse400CodeError, which reads the description from the JSON error body and logs it. A 401 and a
 * 404 get their own types. Any other 4xx becomes invalid-argument, any 5xx becomes
 * service-unavailable, and anything else becomes generic.
 */
package com.torrodex.coach.sportstrackingdata.parser

import com.torrodex.coach.sportstrackingdata.StdException
import com.torrodex.coach.sportstrackingdata.config.StdLogLevel
import retrofit2.HttpException
import com.torrodex.coach.sportstrackingdata.logger.InternalLogger

import java.net.HttpURLConnection

import org.json.JSONObject

object HttpErrorParser {

    private const val errorDescriptionKey = "hydra:description"

    private fun parse400CodeError(error: HttpException, logger: InternalLogger): StdException {
         // A missing body, invalid JSON or an absent key each yield null through runCatching
         // rather than throwing.
         val errorDescription = kotlin.runCatching {
            JSONObject(error.response()?.errorBody()?.string() ?: "").getString(errorDescriptionKey)
        }.getOrNull()

        logger.error(error.javaClass.name, StdLogLevel.BASIC, error) {
            errorDescription ?: "Http 400 error without hydra:description"
        }

        // Already-imported needs an exact match and incoherent user needs a prefix match. Any
        // other description falls back to invalid arguments.
        return when {
            errorDescription == null -> StdException.InvalidArgsException(error.code(), error, error.message())
            errorDescription == activityImportedDesc -> StdException.ActivityHasAlreadyBeenImported()
            errorDescription.startsWith(incoherentUserInformationDesc) -> StdException.IncoherentUserInformation()
            else -> StdException.InvalidArgsException(error.code(), error, error.message())
        }
    }

    fun parse(error: HttpException, logger: InternalLogger): StdException {
        // Specific codes are checked before the ranges, so a 404 yields ResourceNotFound rather
        // than InvalidArgs.
        return when (error.code()) {
            HttpURLConnection.HTTP_BAD_REQUEST -> parse400CodeError(error, logger)
            HttpURLConnection.HTTP_UNAUTHORIZED -> StdException.UnauthorizedException(error.code(), error, error.message())
            HttpURLConnection.HTTP_NOT_FOUND -> StdException.ResourceNotFoundException(error.code(), error, error.message())
            in 400..499 -> StdException.InvalidArgsException(error.code(), error, error.message())
            in 500..599 -> StdException.ServiceUnavailableException(error.code(), error, error.message())
            else -> StdException.GenericHttpException(error.code(), error)
        }
    }

    private const val activityImportedDesc = "Your activity has already been imported"
    private const val incoherentUserInformationDesc =
        "Item not found for \"/v2/user"
}
