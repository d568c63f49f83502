package com.torrodex.coach.sportstrackingdata.auth

import com.torrodex.coach.sportstrackingdata.analytics.ApiCall
import com.torrodex.coach.sportstrackingdata.analytics.EventBuffer
import okhttp3.Headers
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import java.time.ZonedDateTime

/**
 * Keeps each call of the login SDK's client in the EventBuffer's sent list, newest first, where the
 * API log screen (LastEventActivity) reads it; the response body is peeked, so the caller still reads it.
 */
internal object ApiCallRecorder {
    fun record(buffer: EventBuffer, request: Request, response: Response): Response {
        // The body is copied into a Buffer to read it as text. A request with no body gives null,
        // and the curl line then has no -d.
        val requestBody = request.body?.let { body -> Buffer().also { body.writeTo(it) }.readUtf8() }
        // Duration is receipt minus send in milliseconds; for example, 1000 and 1250 give 250.
        // peekBody leaves the real body for the caller.
        val call = ApiCall(
            ZonedDateTime.now(),
            request.method,
            request.url.toString(),
            requestBody,
            request.headers.toMap(),
            response.code,
            (response.receivedResponseAtMillis - response.sentRequestAtMillis).toInt(),
            response.peekBody(Long.MAX_VALUE).string(),
            response.headers.toMap(),
            curl(request, requestBody),
        )
        // Locked on the buffer so concurrent records do not interleave. addFirst keeps the newest
        // call at the front.
        synchronized(buffer) { buffer.sentEvents.addFirst(call) }
        return response
    }

    /**
     * associate keeps only the last value of a repeated header name.
     */
    private fun Headers.toMap(): Map<String, String> = associate { it.first to it.second }

    private fun curl(request: Request, body: String?): String = buildString {
        append("curl -X ").append(request.method)
        request.headers.forEach { append(" -H '").append(it.first).append(": ").append(it.second).append("'") }
        body?.let { append(" -d '").append(it).append("'") }
        append(" '").append(request.url).append("'")
    }
}
