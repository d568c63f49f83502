/*
 * Tracks whether the user is signed in and publishes that state through a LiveData and a
 * StateFlow. It also runs actions in coroutines and keeps that state in step with their results.
 * The auth flow and the stored auth state are looked up lazily from Koin the first time they are
 * used. The starting state is authorized only when the store says so and holds non-empty access
 * and id tokens. On success, launchAction publishes any changed state. On a retryable error it
 * resets the login flow and publishes an anonymous state carrying the error. The caller's callback
 * runs directly, or once the given lifecycle scope is started. The companion's startAuthorization
 * attaches a result handler, records the process and thread ids, and fetches the OpenID discovery
 * document to begin sign-in.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package com.torrodex.coach.sportstrackingdata.auth

import android.app.Application
import android.net.Uri
import com.torrodex.coach.sportstrackingdata.aiaconfig.AiaSettings
import com.torrodex.coach.sportstrackingdata.auth2.AuthState as UserState
import com.torrodex.coach.sportstrackingdata.auth3.AuthStateStore
import com.torrodex.coach.sportstrackingdata.errors.CoachException
import com.torrodex.coach.sportstrackingdata.errors.ErrorMapper
import kotlinx.coroutines.launch

/**
 * Implementing KoinComponent supplies getKoin, which the lazy fields below use for their lookups.
 */
class AuthViewModel2(application: Application) : org.koin.core.component.KoinComponent {
    // Resolved from the component's own scope when it has one, else from the root scope
    @JvmField
    val loginService: Lazy<AuthFlow> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: org.koin.core.component.KoinComponent = this
        (if (component is org.koin.core.component.KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(AuthFlow::class, null, null) as AuthFlow
    }

    @JvmField
    val authPreferences: Lazy<AuthStateStore> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: org.koin.core.component.KoinComponent = this
        (if (component is org.koin.core.component.KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(AuthStateStore::class, null, null) as AuthStateStore
    }

    @JvmField
    val userStateLiveData = androidx.lifecycle.MutableLiveData<UserState>()

    @JvmField
    val userState: androidx.lifecycle.MutableLiveData<UserState> = userStateLiveData

    @JvmField
    val userStateFlow: kotlinx.coroutines.flow.MutableStateFlow<UserState> =
        kotlinx.coroutines.flow.MutableStateFlow(computeUserState())

    fun getLoginService(): AuthFlow = loginService.value

    init {
        // postValue is delivered later on the main thread, so userState.value stays null until
        // then.
        userState.postValue(computeUserState())
    }

    /**
     * For example, isAuthorized true with accessToken "a" and an empty idToken gives
     * AnonymousState.
     */
    fun computeUserState(): UserState {
        val token = authPreferences.value.getAuthState().accessToken
        val oid = authPreferences.value.getAuthState().idToken
        return if (authPreferences.value.getAuthState()
                .isAuthorized && !token.isNullOrEmpty() && !oid.isNullOrEmpty()
        ) {
            UserState.AuthorizedState(token, oid, null)
        } else {
            UserState.AnonymousState(null)
        }
    }

    /**
     * Publishes a freshly authorized state, then reports it to [callback], posted through [poster]
     * when one is given.
     */
    fun computeUserState(
        state: UserState.AuthorizedState,
        poster: android.os.Handler?,
        callback: ((UserState.AuthorizedState?, CoachException?) -> Unit)?
    ) {
        // The flow changes immediately, while the LiveData post arrives later on the main thread,
        // so flow collectors see the new state first.
        userStateLiveData.postValue(state)
        userStateFlow.value = state
        if (poster != null) {
            // With a Handler, the callback runs on that handler's thread, not on the caller's.
            poster.post { callback?.invoke(state, null) }
        } else {
            callback?.invoke(state, null)
        }
    }

    /**
     * Same as the launchAction below, with the outcome delivered as one Result: the value, or the
     * mapped CoachException.
     */
    fun <T> launchAction(
        q: androidx.lifecycle.LifecycleCoroutineScope?,
        onResult: (Result<T>) -> Unit,
        block: suspend () -> T
    ) {
        // A lambda with two parameters picks the overload below. When the block succeeds with
        // null, the cast yields null, which only a nullable T can hold.
        launchAction<T>(q, { value: T?, error: CoachException? ->
            @Suppress("UNCHECKED_CAST")
            onResult(if (error != null) Result.failure(error) else Result.success(value as T))
        }, block)
    }

    /**
     * Sends the request with the bearer token of the signed-in user added, when there is one.
     */
    suspend fun proceedWithAuthorization(
        chain: okhttp3.Interceptor.Chain,
        builder: okhttp3.Request.Builder
    ): okhttp3.Response = Interceptors.AuthHeaderJob(chain, builder, this).intercept()!!

    /** Starts the authorization again after [cause], a retryable error, with no result callback. */
    fun startAuthorization(cause: CoachException) {
        startAuthorization(this, null)
    }

    fun <T> launchAction(
        q: androidx.lifecycle.LifecycleCoroutineScope?,
        function: ((T?, CoachException?) -> Unit)?,
        block: suspend () -> T
    ) {
        // The coroutine belongs to GlobalScope on Dispatchers.Default, so it keeps running when
        // the caller's lifecycle ends; q only delays the callback.
        kotlinx.coroutines.GlobalScope.launch(
            kotlin.coroutines.EmptyCoroutineContext, kotlinx.coroutines.CoroutineStart.DEFAULT,
            {
                // runCatching turns any Throwable thrown by block into a failure, which is then
                // mapped below.
                val result = runCatching {
                    block()
                }
                result.onSuccess {
                    // A connected user only gets its token and providers refreshed; an unchanged authorized user is left as is
                    if (it is UserState.AuthorizedState && userStateLiveData.value is UserState.ConnectedState) {
                        // Only the token and the provider count are compared. Token "x" with two
                        // providers against "x" with two other providers counts as unchanged, and
                        // nothing is posted.
                        if (it.token != (userStateLiveData.value as UserState.ConnectedState).token || it.socialProviders?.size != (userStateLiveData.value as UserState.ConnectedState).socialProviders?.size) {
                            (userStateLiveData.value as UserState.ConnectedState).apply {
                                // The current connected object is changed in place, so anyone
                                // holding it sees the new token before the post arrives.
                                token = it.token
                                socialProviders = it.socialProviders
                            }
                            userStateLiveData.postValue(userStateLiveData.value as UserState.ConnectedState)
                            userStateFlow.value = userStateLiveData.value as UserState.ConnectedState
                        }
                    } else if (it is UserState && !(it is UserState.AuthorizedState && userStateLiveData.value is UserState.AuthorizedState && it.token == (userStateLiveData.value as UserState.AuthorizedState).token && it.socialProviders?.size == (userStateLiveData.value as UserState.AuthorizedState).socialProviders?.size)) {
                        userStateLiveData.postValue(it)
                        userStateFlow.value = it
                    }
                    if (q != null) {
                        // launchWhenStarted holds the callback until the lifecycle reaches
                        // STARTED; if the lifecycle is destroyed first, the callback never runs.
                        q.launchWhenStarted {
                            function?.invoke(it, null)
                        }
                    } else {
                        function?.invoke(it, null)
                    }
                }
                result.onFailure { error ->
                    val coachException = ErrorMapper.map(error)

                    // Only retryable errors clear the session. Any other error leaves the
                    // published state as it is and only reaches the callback.
                    if (coachException.retryable) {
                        // The flow is reset and marked pending before the anonymous state is
                        // published, so observers reacting to it find a login already expected.
                        loginService.value.resetAuthState()
                        loginService.value.isLoginPending = true
                        userStateLiveData.postValue(UserState.AnonymousState(coachException))
                        userStateFlow.value = UserState.AnonymousState(coachException)
                    }
                    if (q != null) {
                        q.launchWhenStarted {
                            function?.invoke(null, coachException)
                        }
                    } else {
                        function?.invoke(null, coachException)
                    }
                }
            },
        )
    }

    override fun getKoin(): org.koin.core.Koin {
        return super.getKoin()
    }

    companion object {
        /**
         * JvmStatic exposes this as a static method to Java callers.
         */
        @JvmStatic
        fun startAuthorization(
            viewModel: AuthViewModel2,
            function: ((UserState?, CoachException?) -> Unit)?
        ) {
            viewModel.getLoginService().apply {
                // The handler is attached before the discovery request starts, so it is already in
                // place when the flow later reports completion.
                onLoginComplete = AuthResultHandler(viewModel, null, function)
                val myPid = android.os.Process.myPid()
                val myTid = android.os.Process.myTid()
                try {
                    // If getEncryptedPrefs returns null, the safe calls skip the write. Any
                    // exception is only logged, so authorization still goes ahead.
                    authStateManager.getEncryptedPrefs()?.edit()?.apply {
                        putInt("pid", myPid)
                        putInt("tid", myTid)
                        apply()
                    }
                } catch (e: Exception) {
                    timber.log.Timber.w(
                        "An error occurs while saving PID information",
                        e
                    )
                }
                val authorizeHandler = AuthorizeHandler(this, false)
                val discoveryUri = Uri.parse(AiaSettings.environment.discoveryEndpoint()).buildUpon()
                    .appendQueryParameter("loginSdkVersion", "5.0.0").build()
                val callback = CallbackForwarder(authorizeHandler, this)
                // Uri.Builder keeps the query apart from the path, so an endpoint with path /auth
                // becomes /auth/.well-known/openid-configuration?loginSdkVersion=5.0.0.
                val configurationUri = discoveryUri.buildUpon()
                    .appendPath(".well-known")
                    .appendPath("openid-configuration")
                    .build()
                net.openid.appauth.Preconditions.checkNotNull(
                    configurationUri,
                    "openIDConnectDiscoveryUri cannot be null"
                )
                // AppAuth fetches the document asynchronously and reports the configuration or an
                // exception to callback, which carries authorizeHandler.
                net.openid.appauth.AuthorizationServiceConfiguration.fetchFromUrl(configurationUri, callback)
            }
        }
    }
}
