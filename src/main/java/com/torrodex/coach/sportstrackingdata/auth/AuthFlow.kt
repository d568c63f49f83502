package com.torrodex.coach.sportstrackingdata.auth

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Process
import com.torrodex.coach.sportstrackingdata.auth2.AuthState
import com.torrodex.coach.sportstrackingdata.auth2.IdentityPatchModel
import com.torrodex.coach.sportstrackingdata.auth3.AuthStateStore
import com.torrodex.coach.sportstrackingdata.errors.CoachException
import com.torrodex.coach.sportstrackingdata.errors.ErrorMapper
import com.torrodex.coach.sportstrackingdata.serialization.CredentialsFactory
import com.torrodex.coach.sportstrackingdata.repository.SdkRepository
import com.torrodex.coach.sportstrackingdata.config.BuildConfigValues
import net.openid.appauth.AuthorizationRequest
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import net.openid.appauth.AuthorizationService
import androidx.browser.customtabs.CustomTabsIntent
import com.torrodex.coach.sportstrackingdata.auth.RetryingTokenRefreshCallback as TokenResponseHandler
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse

class AuthFlow(
    internal val context: Context,
    internal val authStateManager: AuthStateStore,
    private val identityRepository: SdkRepository,
    internal val authService: AuthorizationService,
) {

    // the callback will send the result of the login process.
    lateinit var onLoginComplete: ((AuthState.AuthorizedState?, CoachException?) -> Unit)

    // Callback receiving the anonymous auth result.
    var onAuthResult: ((AuthState.AnonymousState) -> Unit)? = null
    /**
     * Set and read outside this class.
     */
    var isLoginPending: Boolean = false
    private val pendingRequest = AtomicReference<AuthorizationRequest>()

    /** The custom tab intent of the authorization request in progress. */
    val currentIntent = AtomicReference<CustomTabsIntent>()

    /** Receives the result of a logout: the anonymous state, with the error if one occurred. */
    lateinit var onLogoutComplete: LogoutCallback

    /** Same callback as [onLogoutComplete], under the name the logout caller sets it by. */
    var logoutCallback: LogoutCallback
        get() = onLogoutComplete
        set(value) {
            onLogoutComplete = value
        }

    /** The store of the AppAuth state. */
    val stateManager: AuthStateStore
        get() = authStateManager

    /** Replaces the stored auth state with an empty one, ending the local session. */
    fun clearSession() = resetAuthState()

    /** Clears the stored state and returns the anonymous state carrying [errorMessage], as failWithError does. */
    fun errorState(errorMessage: String): AuthState.AnonymousState = failWithError(errorMessage)

    /** Same as [errorState], for the logout steps. */
    fun anonymousErrorState(errorMessage: String): AuthState.AnonymousState = failWithError(errorMessage)

    /**
     * Ends a login that failed before the browser step: clears the stored state and reports
     * [error] to the login callback.
     */
    fun failWithError(error: CoachException): AuthState.AnonymousState {
        resetAuthState()
        completeLogin(error)
        return AuthState.AnonymousState(error)
    }

    // Serializes token refreshes.
    private val mutex = Mutex()

    // Replaces the stored auth state with an empty one.
    fun resetAuthState() {
        val authstate = net.openid.appauth.AuthState()
        authStateManager.clearPidAndSave(authstate)
    }

    /**
     * @param error If an error is triggered when fetching the credentials, the error is sent to the callback.
     * Otherwise the stored access and id tokens are sent to the callback, or an error when one of them is missing.
     */
    fun completeLogin(error: CoachException?) {
        val preferences = authStateManager.getEncryptedPrefs()

        // A missing value reads as -1, and a null prefs object gives null.
        val myPia: Int? = preferences?.getInt("pid", -1)
        val myTia =
            preferences?.getInt("tid", -1)
        // The callback may not be set yet when the login result arrives; the exception then names
        // the process and thread ids from the prefs and from the current call to show where each
        // came from.
        if (this::onLoginComplete.isInitialized) {
            if (error != null) {
                onLoginComplete.invoke(null, error)
            } else {
                val accessToken = authStateManager.getAuthState().accessToken
                val idToken = authStateManager.getAuthState().idToken
                if (!accessToken.isNullOrEmpty() && !idToken.isNullOrEmpty()) {
                    onLoginComplete.invoke(
                        AuthState.AuthorizedState(
                            idToken = idToken,
                            accessToken = accessToken
                        ),
                        null
                    )
                } else {
                    runCatching {
                        // failWithError clears the stored state first, so the reported error
                        // follows a reset, and runCatching hands it to the callback instead of
                        // throwing.
                        throw failWithError("access or id token is null").error!!
                    }.onFailure {
                        onLoginComplete.invoke(
                            null,
                            ErrorMapper.toCoachException(it)
                        )
                    }
                }
            }
        } else {
            val localPia = Process.myPid()
            val localTia: Int = Process.myTid()
            throw UninitializedPropertyAccessException("lateinit property onLoginComplete has not been initialized initial pid : $myPia and initial calling thread : $myTia login response calling pid : $localPia and login response calling thread $localTia")
        }
    }

    // Builds a refresh token request, or returns null when no service configuration is known.
    fun createRefreshTokenRequest(refreshToken: String?): TokenRequest? {
        var tokenRequest: TokenRequest? = null
        // Without a known service configuration no request can be built, so null is returned.
        authStateManager.getAuthState().authorizationServiceConfiguration?.let { authorizationServiceConfiguration ->
            tokenRequest = TokenRequest.Builder(
                authorizationServiceConfiguration,
                BuildConfigValues.authClientId
            ).setAdditionalParameters(mapOf("loginSdkVersion" to "5.0.0"))
                .setGrantType("refresh_token").setRefreshToken(refreshToken).setScope(null).build()
        }
        return tokenRequest
    }

    fun createActivityIntent(completionIntent: Intent): PendingIntent {
        return PendingIntent.getActivity(
            context, 0, completionIntent,
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                PendingIntent.FLAG_MUTABLE
            } else {
                0
            }
        )
    }

    suspend fun getIdentity(): AuthState.ConnectedState {
        // Only an authorized state may fetch the identity; tokens are read after the repository
        // call and all three must be non-empty.
        if (authStateManager.getAuthState().isAuthorized) {
            return identityRepository.getIdentity().let {
                val accessToken = authStateManager.getAuthState().accessToken
                val refreshToken = authStateManager.getAuthState().refreshToken
                val idToken = authStateManager.getAuthState().idToken
                when {
                    // Any missing token clears the stored state before throwing.
                    accessToken.isNullOrEmpty() ||
                            refreshToken.isNullOrEmpty() ||
                            idToken.isNullOrEmpty()
                    -> throw failWithError("access or refresh or id Token is null").error!!

                    else -> CredentialsFactory.createCredentials(
                        it,
                        accessToken!!,
                        refreshToken!!,
                        idToken!!
                    )
                }
            }
        } else {
            throw CoachException.WrappedError(Throwable("Need to be authorized to call getIdentity"))
        }
    }


    /**
     * @return the refreshed accessToken and throws the error if any.
     */
    suspend  fun getRefreshedToken(isSyncToken: Boolean): AuthState.AuthorizedState {
        // The lock keeps concurrent callers from starting overlapping refresh requests with the
        // same refresh token.
        return mutex.withLock {
            // A state that is authorized but has no access token is treated as unauthorized.
            if (authStateManager.getAuthState().isAuthorized && authStateManager.getAuthState().accessToken != null) {
                val refreshToken = authStateManager.getAuthState().refreshToken
                when {
                    refreshToken.isNullOrEmpty() -> throw failWithError("refreshed token is null or empty").error!!
                    else -> obtainAccessToken(refreshToken, isSyncToken).let {
                        val accessToken = it.accessToken
                        val idToken = it.idToken
                        // A refresh that returns no access or id token clears the stored state
                        // before throwing.
                        if (accessToken.isNullOrEmpty() || idToken.isNullOrEmpty()) {
                            throw failWithError("access or id token is null or empty").error!!
                        }
                        AuthState.AuthorizedState(accessToken, idToken)
                    }
                }
            } else {
                throw  CoachException.WrappedError(Throwable("Need to be authorized to call getRefreshedToken"))
            }
        }
    }

    fun performTokenRequest(
        refreshToken: String?,
        isSyncToken: Boolean?,
        succesHandler: (TokenResponse) -> Unit,
        errorHandler: (CoachException) -> Unit,
    ) {
        val tokenRequest = createRefreshTokenRequest(refreshToken)
        if (tokenRequest != null) {
            // The response handler receives the refresh token and sync flag along with both
            // callbacks.
            authService.performTokenRequest(tokenRequest, TokenResponseHandler(this, succesHandler, isSyncToken, refreshToken , errorHandler))
        } else {
            // A missing service configuration is reported through the error handler rather than
            // thrown.
            errorHandler(ErrorMapper.toCoachException(Throwable("Invalid token request")))
        }
    }

    /**
     * Returns the stored token response while its access token is not about to expire,
     * otherwise performs a refresh token request. When [isSyncToken] is true a request is always performed.
     */
    suspend fun obtainAccessToken(refreshToken: String?, isSyncToken: Boolean): TokenResponse {
        return suspendCancellableCoroutine { continuation ->
            val currentTokenResponse = authStateManager.getAuthState().lastTokenResponse
            // A sync token request skips the cached response and always asks the server.
            if (!isSyncToken) {
                val lastKnownRefreshedAccessTokenExpirationTime: Long? =
                    authStateManager.getAuthState().accessTokenExpirationTime
                // The stored response is reused while its expiry is unknown or more than 60
                // seconds away; e.g. an expiry at now + 30000 ms forces a refresh.
                if ((lastKnownRefreshedAccessTokenExpirationTime == null || lastKnownRefreshedAccessTokenExpirationTime > System.currentTimeMillis() + 60000) && currentTokenResponse != null) {
                    continuation.resume(currentTokenResponse)
                    return@suspendCancellableCoroutine
                }
            }
            val tokenRequest = createRefreshTokenRequest(refreshToken)
            if (tokenRequest != null) {
                // The continuation is resumed by TokenRequestCallback once the service answers.
                authService.performTokenRequest(tokenRequest, TokenRequestCallback(this, continuation))
            } else {
                // The caller sees this plain Throwable, not a mapped CoachException.
                continuation.resumeWithException(Throwable("Token request is null"))
            }
        }
    }

    /**
     *  will update the AuthenticationState and return the AuthenticationState.AnonymousState and the encapsulated errors.
     */
    fun  failWithError(errorMessage: String): AuthState.AnonymousState{
        // Clears the stored auth state before reporting the failure.
        resetAuthState()
        // The error is flagged with true, and the caller throws its error field.
        return AuthState.AnonymousState(CoachException.FlaggedWrappedError(Throwable(errorMessage), true))
    }

    suspend internal fun updateIdentity(identityPatchModel: IdentityPatchModel): AuthState.ConnectedState {
        // Same rules as getIdentity: authorization is checked before the patch and all three
        // tokens are required afterwards.
        if (authStateManager.getAuthState().isAuthorized) {
            return identityRepository.updateIdentity(identityPatchModel).let {
                val accessToken = authStateManager.getAuthState().accessToken
                val refreshToken = authStateManager.getAuthState().refreshToken
                val idToken = authStateManager.getAuthState().idToken
                when {
                    accessToken.isNullOrEmpty() ||
                            refreshToken.isNullOrEmpty() ||
                            idToken.isNullOrEmpty()
                    -> throw failWithError("access or refresh or id token is null or empty").error!!

                    else -> CredentialsFactory.createCredentials(
                        it,
                        accessToken!!,
                        refreshToken!!,
                        idToken!!
                    )
                }
            }
        } else {
            throw CoachException.WrappedError(Throwable("Need to be authorized to call updateIdentity"))
        }
    }
}
