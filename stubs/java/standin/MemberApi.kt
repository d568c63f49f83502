/*
 * Stand-in for the member API that the login SDK reads through IdentityService (`<env>/member-sdk/
 * v1/identity/me`), part of ReplacementServer: each signed-in account's identity claims, read with
 * GET and changed with PATCH (the fields the request sends), kept in memory per account.
 */
package standin

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject

class MemberApi(private val signIn: SignInProvider) {

    private val claims = mutableMapOf<String, JSONObject>()

    /** The identity claims kept for the account with [email], if it signed in. */
    @Synchronized
    fun claimsOf(email: String): JSONObject? = claims.values.firstOrNull { it.optString("email") == email }

    @Synchronized
    fun answer(host: String, request: RecordedRequest): MockResponse? {
        if (request.requestUrl?.encodedPath != "/member-sdk/v1/identity/me") return null
        val account = signIn.accountOf(request.getHeader("Authorization")?.removePrefix("Bearer "))
            ?: return ReplacementServer.json(401, """{"error":"invalid_token"}""")
        val identity = claims.getOrPut(account.subject) { JSONObject().put("email", account.email).put("locale", account.locale) }
        when (request.method) {
            "GET" -> Unit
            "PATCH" -> JSONObject(request.body.readUtf8()).let { patch ->
                patch.keys().forEach { identity.put(it, patch.get(it)) }
            }
            else -> return ReplacementServer.json(405, """{"error":"method_not_allowed"}""")
        }
        return ReplacementServer.json(200, JSONObject().put("sub", account.subject).put("claims", identity).toString())
    }
}
