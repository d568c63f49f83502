/*
 * OkHttp interceptor that gzip-compresses an outgoing request body only when the request already
 * carries a Content-Encoding header of gzip, then passes the request on down the chain. The body
 * is first wrapped in a streaming gzip RequestBody. It is then fully written into a buffer so the
 * compressed byte count can be reported as the content length. Requests without a body or without
 * that exact header value go through unchanged.
 */
package com.torrodex.coach.sportstrackingdata.parser.transformers

import okio.Buffer
import okio.BufferedSink
import okio.GzipSink
import okio.buffer
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

/**
 * Compress gzip request body only when specify in header
 */
internal class GzipRequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return chain.proceed(compressIfNeed(request))
    }

    private fun compressIfNeed(request: Request): Request {
        val body = request.body
        // The header must equal gzip exactly, so any other value or a missing header leaves the
        // request untouched.
        return if (body == null || request.header(CONTENT_ENCODING_HEADER) != CONTENT_ENCODING_GZIP_VALUE) {
            request
        } else {
            request.newBuilder()
                .method(request.method, addContentLength(gzip(body)))
                .build()
        }
    }

    private fun gzip(body: RequestBody): RequestBody {
        return object : RequestBody() {
            override fun contentType(): MediaType? {
                return body.contentType()
            }

            override fun contentLength(): Long {
                return -1 // We don't know the compressed length in advance!
            }

            override fun writeTo(sink: BufferedSink) {
                GzipSink(sink).buffer().use { gzipSink: BufferedSink ->
                    body.writeTo(gzipSink)
                }
            }
        }
    }

    private fun addContentLength(requestBody: RequestBody): RequestBody {
        // Runs the gzip wrapper once into memory so the compressed bytes and their size are known
        // before sending; the replacement body then reports that size and writes the same bytes on
        // each writeTo call.
        val body = Buffer().use { buffer ->
            requestBody.writeTo(buffer)
            buffer.readByteString()
        }
        return object : RequestBody() {
            override fun contentLength(): Long {
                return body.size.toLong()
            }

            override fun contentType(): MediaType? {
                return requestBody.contentType()
            }

            override fun writeTo(sink: BufferedSink) {
                sink.write(body)
            }
        }
    }

    companion object {
        /**
         * header [CONTENT_ENCODING_HEADER] with value [CONTENT_ENCODING_GZIP_VALUE] need to be compress as gzip only
         */
        private const val CONTENT_ENCODING_HEADER = "Content-Encoding"

        /**
         * Value for [CONTENT_ENCODING_HEADER] to compress request body to gzip only
         */
        private const val CONTENT_ENCODING_GZIP_VALUE = "gzip"
    }
}
