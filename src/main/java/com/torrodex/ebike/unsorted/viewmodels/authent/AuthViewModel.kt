/*
 * On creation it initialises consent, sets the UI state to Authenticated when the session is
 * authorized or connected and a first name is stored, keeps the screen at least two seconds, then
 * sends Idle on the navigation channel. applyUserPreference stores a profile, publishes it on
 * observeUserPreference and routes to the dashboard or device setup by whether a Bluetooth device
 * is stored. logout asks the login service to end the session and, once it reports an anonymous
 * state, clears the stored user through that same method. observeAccessToken keeps
 * AccessTokenStore's provider in step with the session live data.
 */
package com.torrodex.ebike.unsorted.viewmodels.authent

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.torrodex.coach.sportstrackingdata.analytics4.AnalyticsTracker
import com.torrodex.coach.sportstrackingdata.auth.AuthErrorHandler
import com.torrodex.coach.sportstrackingdata.auth.AuthViewModel2
import com.torrodex.coach.sportstrackingdata.auth.LogoutTokenHandler
import com.torrodex.coach.sportstrackingdata.auth.ServiceLocator
import com.torrodex.coach.sportstrackingdata.auth.StateLauncher
import com.torrodex.coach.sportstrackingdata.auth2.AuthState
import com.torrodex.coach.sportstrackingdata.bluetooth4.TrackingViewModel
import com.torrodex.coach.sportstrackingdata.tk.ConsentManager
import com.torrodex.coach.sportstrackingdata.tk.NoticeDismissedListener
import com.torrodex.coach.sportstrackingdata.errors.CoachException
import com.torrodex.coach.sportstrackingdata.logging.Logger
import com.torrodex.coach.sportstrackingdata.authflow.StateMessageMapper
import com.torrodex.coach.sportstrackingdata.preferences.AccountIoFallback
import com.torrodex.coach.sportstrackingdata.preferences.AccountPreferenceFlow
import com.torrodex.coach.sportstrackingdata.preferences.BooleanFlow
import com.torrodex.coach.sportstrackingdata.preferences.BooleanIoFallback
import com.torrodex.coach.sportstrackingdata.preferences.PreferenceStore
import com.torrodex.coach.sportstrackingdata.token.AccessTokenStore
import com.torrodex.ride.data.preference.model.UserPreference
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class AuthViewModel (

    val consentManager: ConsentManager,
    val preferencesManager: PreferenceStore,
    val loginViewModel: AuthViewModel2,
    trackEventUseCase: AnalyticsTracker

): TrackingViewModel<AuthUiState>(trackEventUseCase) {

    private val jobs = mutableListOf<Job>()

    /**
     * A rendezvous channel: send suspends until a collector of navigationFlow takes the event, and
     * receiveAsFlow hands each event to one collector only.
     */
    private val _navigationFlow = Channel<AuthEvent>()
    val navigationFlow = _navigationFlow.receiveAsFlow()

    /** The channel behind [navigationFlow], for the actions that emit navigation events. */
    val navigationChannel: Channel<AuthEvent>
        get() = _navigationFlow

    /** One-time session actions the start screen reacts to. */
    val authActionLiveEvent = androidx.lifecycle.MutableLiveData<AuthAction>()

    /** The login SDK's session holder, whose actions (identity fetch, sign-out) callers run. */
    val authUseCase: AuthViewModel2
        get() = loginViewModel

    /** Progress of the account steps that follow a sign-in. */
    val authState = androidx.lifecycle.MutableLiveData<com.torrodex.ebike.unsorted.viewmodels.authent.AuthState>(
        com.torrodex.ebike.unsorted.viewmodels.authent.AuthState.Idle
    )

    /** The sign-in progress the intro screen observes: the same live data as [authState]. */
    val accessToken: androidx.lifecycle.LiveData<com.torrodex.ebike.unsorted.viewmodels.authent.AuthState>
        get() = authState

    /**
     * Null until applyUserPreference runs; logout sets it back to null through that same method.
     */
    private val userPreferenceFlow = MutableStateFlow<UserPreference?>(null)
    val observeUserPreference: StateFlow<UserPreference?> = userPreferenceFlow

    init {
        viewModelScope.launch {
            val startTime = System.currentTimeMillis()
            // Consent initialisation is awaited inside the timed span, so its duration counts
            // toward the two seconds.
            consentManager.initialize2()
            if (isProfileComplete()) {
                Logger.verbose("Already authenticate")
                state.value = AuthUiState.Authenticated
            }
            // keep this screen for at least two seconds
            val delta = System.currentTimeMillis() - startTime
            // Example: if consent setup and the profile check take 500 ms, the delay is 1500 ms;
            // at 2000 ms or more no delay is added.
            if (delta < 2000)
                delay(2000 - delta)
            // Suspends until the screen collects navigationFlow, since the channel has no buffer.
            _navigationFlow.send(AuthEvent.Idle)
        }
    }

    /**
     * Reads the first value of the account data store on the IO dispatcher, with read errors
     * passed to AccountIoFallback, and compares its token to the argument.
     */
    private suspend fun isTokenValid(token: String?): Boolean {
       return AccountPreferenceFlow(preferencesManager.accountDataStore(preferencesManager.application).data.catch(AccountIoFallback(null)))
            .flowOn(Dispatchers.IO)
            .first().token == token
    }

    /**
     * Saves first, so the stored user is current before observers see the new value and before the
     * navigation event; the send suspends until the event is collected.
     */
    suspend fun applyUserPreference(userPreference: UserPreference?){
        preferencesManager.saveUser(userPreference)
        userPreferenceFlow.value = userPreference
        // A stored device routes to DASHBOARD, none to SETUP_DEVICE.
        if (preferencesManager.hasBluetoothDevice()) {
            _navigationFlow.send(AuthEvent.AuthComplete(Destination.DASHBOARD))
        }else {
            _navigationFlow.send(AuthEvent.AuthComplete(Destination.SETUP_DEVICE))
        }
    }

    /**
     * Needs both an authorized or connected session and a non-empty stored first name; a connected
     * session with an empty first name returns false.
     */
    suspend fun isProfileComplete(): Boolean {
        val tokenValue = loginViewModel.userStateFlow.value
        val profile = preferencesManager.observeUser().first()
        val nameSize = profile.firstName.length
        return (tokenValue is AuthState.AuthorizedState || tokenValue is AuthState.ConnectedState) && nameSize > 0 
    }

    /**
     * Reads the consent flag from the account store; only when it is false does the method suspend
     * on the consent notice.
     */
    suspend fun requestConsent(activity: androidx.fragment.app.FragmentActivity){
        val consent = BooleanFlow(preferencesManager.accountDataStore(preferencesManager.application).data.catch(BooleanIoFallback(null)))
            .flowOn(Dispatchers.IO)
            .first()

        if (!consent) {
            // Resumes when the notice listener resumes the continuation after dismissal, or when
            // the consent SDK reports an error; onReady defers showing the notice until the SDK is
            // ready.
            suspendCoroutine<Unit> { continuation ->
                val listener = NoticeDismissedListener(consentManager, continuation)
                val didomi = ConsentManager.getDidomi()

                didomi.onReady {
                    consentManager.showNotice(activity, listener)
                }

                didomi.onError{
                    continuation.resume(Unit)
                }
            }
            // Runs after the notice closes or fails, and only on the path where consent was not
            // yet recorded.
            preferencesManager.clearAccount()
        }
    }

    suspend fun fetchProfile(): UserPreference{
       return preferencesManager.observeUser().first()
    }

    fun logout() {
        Logger.verbose("Request logout")
        // Only a non-null state leads to clearing the stored user through
        // applyUserPreference(null), which also sends a navigation event; the error argument is
        // not read.
        val onLogout = fun(state: AuthState.AnonymousState?, error: CoachException?) {
            state?.apply {
                viewModelScope.launch {
                    applyUserPreference(null)
                }
            }
        }

        val context = ServiceLocator().context
        // The string is the platform's connectivity service name.
        val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

		// With no active network, or one without internet capability, onLogout gets a null state,
		// so the stored user and session are left in place.
		if (!(networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))){
            onLogout.invoke(null, CoachException.PaymentRequiredError(Throwable("Need to be connected to invalidate current token on server side")))
        } else {
            // The launcher is built around onLogout, and every branch below reports to it.
            val launcher = StateLauncher(loginViewModel, null, onLogout)
            val service = loginViewModel.getLoginService()
            val stateManager = service.stateManager
            // Without a refresh token nothing is sent to the server: the local session is cleared
            // and an anonymous state goes straight to the launcher.
            if (stateManager.getAuthState().refreshToken == null) {
                service.clearSession()
                launcher.invoke(AuthState.AnonymousState(null))
            } else {
                // Set before the token request, so the service holds the launcher while the
                // request runs.
                service.logoutCallback = launcher
                val accessToken = stateManager.getAuthState().refreshToken
                // accessToken holds the refresh token read again; after the null check above, this
                // branch catches an empty one.
                if (accessToken.isNullOrEmpty()) {
                    // The launcher is invoked with an error state only when the first errorState
                    // call throws.
                    runCatching {
                        service.errorState("access token is null")
                    }.onFailure {
                        launcher.invoke(service.errorState("refreshed token is null or empty"))
                    }
                } else {
                    // The refresh token goes to the service with handlers that wrap the service
                    // and launcher for the success and error outcomes.
                    service.performTokenRequest(accessToken, true, LogoutTokenHandler(service, launcher), AuthErrorHandler(service, launcher))
                }
            }
        }
	}

    fun observeAccessToken(lifecycleOwner: LifecycleOwner) {
        val r = Ref.ObjectRef<String?>()
        // StateMessageMapper receives r, the holder the providers below read from; this observer
        // is added before the one that replaces the provider.
        loginViewModel.userStateLiveData.observe(lifecycleOwner, LiveDataObserverAdapter(StateMessageMapper(r)))
        // The provider captures r.element at this moment; it is replaced after each later value set
        // by the observer.
        AccessTokenStore.setAccessTokenProvider(AccessTokenProvider(r.element))
        loginViewModel.userStateLiveData.observe(lifecycleOwner, Observer { _ ->
            AccessTokenStore.setAccessTokenProvider(AccessTokenProvider(r.element))
        })
    }

    override fun onCleared() {
        super.onCleared()
        jobs.clear()
    }

    /** The signed-in identity lacks a name or gender: opens profile completion. */
    suspend fun completeProfile() = ResetSessionAction(this).run()

    /** Reports a failed identity request through [authState]. */
    suspend fun handleError(error: CoachException) = IdentityErrorReporter(this, error).run()

    /** Keeps the account of a fresh sign-in, unless it is the one already stored. */
    suspend fun onAuthorized(token: String) = SaveAccountAction(this, token).run()

    /** Shows a sign-in failure to the user. */
    suspend fun onLoginError(message: String) = SubmitCredentialsAction(this, message).run()

    companion object {
        /** True when [token] is the one stored for the account. */
        suspend fun isTokenValid(viewModel: AuthViewModel, token: String?): Boolean = viewModel.isTokenValid(token)
    }

    /**
     * Chosen in applyUserPreference from whether a Bluetooth device is stored.
     */
    enum class Destination {
        SETUP_DEVICE, DASHBOARD
    }

    /**
     * Sent through the navigation channel: Idle after the start delay, AuthComplete after a
     * profile is applied.
     */
    sealed class AuthEvent {
        object Loading : AuthEvent()
        object Idle : AuthEvent()
        data class AuthComplete(val destination: Destination) : AuthEvent()
        data class ShowErrorSnackBar(val msg: String) : AuthEvent() {
            /**
             * Logs show the label AuthErrorShowSnackBar rather than the class name.
             */
            override fun toString(): String = "AuthErrorShowSnackBar(msg=$msg)"
        }
    }
}
