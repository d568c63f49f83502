/*
 * Serves a token fixed at construction, returned unchanged on every call.
 */
package com.torrodex.ebike.unsorted.viewmodels.authent

class AccessTokenProvider(private val token: String?) : suspend () -> String? {
    override suspend fun invoke(): String? {
       return this.token
    }
}
