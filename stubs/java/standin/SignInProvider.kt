/*
 * Stand-in for the sign-in service (an OpenID Connect provider) that login.Environment2 names at
 * `<env>/connect`, part of ReplacementServer: discovery, an authorize endpoint that approves each
 * request (the user's login_hint, else one rider account) and redirects with a code, a token
 * endpoint that checks the code and its PKCE verifier and issues tokens, and end-session, which
 * revokes them. Accounts and tokens live in memory.
 */
package standin

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID

/**
 * Issues a one-time code from authorize that holds a grant, which token exchanges (checking
 * redirect URI, client and PKCE) for fresh tokens. The refresh token given out maps back to that
 * same grant. Accounts are kept by email for the life of this instance. Logout removes every
 * access and refresh token of the subject read from id_token_hint. All this state is read and
 * changed only inside the synchronized accountOf and answer.
 */
class SignInProvider {

    class Account(val subject: String, val email: String, var locale: String)

    private class Grant(val account: Account, val clientId: String, val redirectUri: String, val nonce: String?, val challenge: String?)

    private val accounts = mutableMapOf<String, Account>()
    private val codes = mutableMapOf<String, Grant>()
    private val accessTokens = mutableMapOf<String, Account>()
    private val refreshTokens = mutableMapOf<String, Grant>()

    /** The account an access token was issued to, while it is not revoked. */
    @Synchronized
    fun accountOf(accessToken: String?): Account? = accessTokens[accessToken]

    @Synchronized
    fun answer(host: String, request: RecordedRequest): MockResponse? {
        val url = request.requestUrl ?: return null
        val issuer = "https://$host/connect"
        return when (url.encodedPath) {
            "/connect/.well-known/openid-configuration" -> ReplacementServer.json(200, JSONObject()
                .put("issuer", issuer)
                .put("authorization_endpoint", "$issuer/authorize")
                .put("token_endpoint", "$issuer/token")
                .put("end_session_endpoint", "$issuer/logout")
                .put("jwks_uri", "$issuer/jwks")
                .put("response_types_supported", JSONArray().put("code"))
                .put("subject_types_supported", JSONArray().put("public"))
                .put("id_token_signing_alg_values_supported", JSONArray().put("none"))
                .toString())
            "/connect/authorize" -> authorize(url)
            "/connect/token" -> token(issuer, form(request.body.readUtf8()))
            "/connect/logout" -> logout(url)
            else -> null
        }
    }

    private fun authorize(url: HttpUrl): MockResponse {
        val redirectUri = url.queryParameter("redirect_uri") ?: return error("redirect_uri is missing")
        val clientId = url.queryParameter("client_id") ?: return error("client_id is missing")
        if (url.queryParameter("response_type") != "code") return error("only the code flow is supported")
        val email = url.queryParameter("login_hint") ?: "rider@example.org"
        val account = accounts.getOrPut(email) { Account(UUID.randomUUID().toString(), email, "") }
        url.queryParameter("ui_locales")?.let { account.locale = it.substringBefore(' ') }
        val code = UUID.randomUUID().toString()
        codes[code] = Grant(account, clientId, redirectUri, url.queryParameter("nonce"), url.queryParameter("code_challenge"))
        return ReplacementServer.redirect(withQuery(redirectUri, "code" to code, "state" to url.queryParameter("state")))
    }

    private fun token(issuer: String, form: HttpUrl): MockResponse {
        val grant = when (form.queryParameter("grant_type")) {
            "authorization_code" -> codes.remove(form.queryParameter("code"))?.takeIf {
                it.redirectUri == form.queryParameter("redirect_uri") && it.clientId == form.queryParameter("client_id") &&
                    (it.challenge == null || it.challenge == s256(form.queryParameter("code_verifier").orEmpty()))
            }
            "refresh_token" -> refreshTokens[form.queryParameter("refresh_token")]
            else -> return error("unsupported_grant_type", "unsupported_grant_type")
        } ?: return error("the code or refresh token is unknown, used or revoked", "invalid_grant")
        val accessToken = UUID.randomUUID().toString()
        val refreshToken = UUID.randomUUID().toString()
        // Access tokens here have no expiry check: a real OpenID Connect provider refuses a token
        // once its exp has passed, but this one accepts it until logout removes it.
        accessTokens[accessToken] = grant.account
        refreshTokens[refreshToken] = grant
        val now = System.currentTimeMillis() / 1000
        val claims = JSONObject().put("iss", issuer).put("sub", grant.account.subject).put("aud", grant.clientId)
            .put("iat", now).put("exp", now + 3600).put("email", grant.account.email)
        if (form.queryParameter("grant_type") == "authorization_code") grant.nonce?.let { claims.put("nonce", it) }
        return ReplacementServer.json(200, JSONObject()
            .put("access_token", accessToken).put("token_type", "Bearer").put("expires_in", 3600)
            .put("refresh_token", refreshToken).put("id_token", unsignedJwt(claims))
            .toString())
    }

    private fun logout(url: HttpUrl): MockResponse {
        val subject = url.queryParameter("id_token_hint")?.let { JSONObject(decode(it.split('.')[1])).optString("sub") }
        accessTokens.values.removeIf { it.subject == subject }
        refreshTokens.values.removeIf { it.account.subject == subject }
        val redirectUri = url.queryParameter("post_logout_redirect_uri") ?: return error("post_logout_redirect_uri is missing")
        return ReplacementServer.redirect(withQuery(redirectUri, "state" to url.queryParameter("state")))
    }

    /** An app redirect URI has the app's own scheme, which HttpUrl does not take: the query is added as text. */
    private fun withQuery(uri: String, vararg parameters: Pair<String, String?>): String =
        parameters.filter { it.second != null }.foldIndexed(uri) { index, text, (name, value) ->
            text + (if (index == 0 && !uri.contains('?')) '?' else '&') + name + '=' + java.net.URLEncoder.encode(value, "UTF-8")
        }

    private fun form(body: String): HttpUrl = "http://form/?$body".toHttpUrl()

    private fun error(description: String, code: String = "invalid_request") =
        ReplacementServer.json(400, JSONObject().put("error", code).put("error_description", description).toString())

    private fun s256(verifier: String) = Base64.getUrlEncoder().withoutPadding()
        .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))

    private fun unsignedJwt(claims: JSONObject): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        return encoder.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray()) + "." +
            encoder.encodeToString(claims.toString().toByteArray()) + "."
    }

    private fun decode(part: String) = String(Base64.getUrlDecoder().decode(part))
}
