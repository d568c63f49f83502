/*
 * Groups shared interceptor instances and Koin lookup helpers for the networking layer.
 * AuthHeaderJob adds a bearer token to a request when the signed-in state allows it, then sends
 * the request down the chain. Each component class lazily resolves one dependency from Koin: the
 * state holder, the Context or the event buffer. The interceptors that need one of them create its
 * component.
 */
package com.torrodex.coach.sportstrackingdata.auth

import android.content.Context
import com.torrodex.coach.sportstrackingdata.analytics.EventBuffer
import com.torrodex.coach.sportstrackingdata.auth2.AuthState
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import com.torrodex.coach.sportstrackingdata.auth.AuthHeaderInterceptor as ContextInterceptor

internal object Interceptors {
    val contextInterceptor = ContextInterceptor()
    val appIdInterceptor = AppIdInterceptor()
    val configInterceptor = ConfigInterceptor()

    internal class AuthHeaderJob(
        private val chain: Interceptor.Chain,
        private val builder: Request.Builder,
        private val authViewModel: AuthViewModel2
    ) {
        suspend fun intercept(): Response? {
            // A failure while fetching the token leaves the request without the header.
            try {
                val authState = authViewModel.userStateLiveData.value
                // Only connected or authorized states fetch a token; a null or any other state
                // sends the request unchanged.
                if (authState is AuthState.ConnectedState || authState is AuthState.AuthorizedState) {
                    val token = fetchAccessToken()
                    // header replaces any Authorization value already on the builder rather than
                    // adding a second one.
                    builder.header(
                        name = "Authorization",
                        value = "Bearer ${(token as AuthState.AuthorizedState).token}"
                    )
                }
            } catch (ignored: Throwable) { }

            // proceed sits outside the try, so network errors reach the caller.
            return chain.proceed(builder.build())
        }
    }

    class StoreComponent : KoinComponent {
        /**
         * SYNCHRONIZED makes threads share one resolution; the lambda passes Koin parameters
         * holding null.
         */
        val storeLazy: Lazy<AuthViewModel2> = inject<AuthViewModel2>(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            parametersOf(null)
        }

        /** The signed-in state holder, resolved on first use. */
        val store: AuthViewModel2
            get() = storeLazy.value
    }

    /**
     * Each instance holds its own lazy, so every new component performs a new lookup.
     */
    internal class ContextComponent : KoinComponent {
        val contextLazy: Lazy<Context> = inject<Context>(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            parametersOf(null)
        }
    }

    internal class ConfigComponent : KoinComponent {
        val configLazy: Lazy<EventBuffer> = inject<EventBuffer>(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            parametersOf(null)
        }
    }
}
