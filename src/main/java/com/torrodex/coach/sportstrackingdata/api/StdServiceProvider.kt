/*
 * Builds one shared OkHttpClient at construction and hands out Retrofit service implementations
 * that use it. The client combines the caller's authentication setup, fixed interceptors for API
 * key, user agent, gzip and logging, and then an optional customizer. provide and build each
 * create a new Retrofit instance for the environment's base URL, with scalar and Jackson
 * converters and an RxJava 3 adapter, but all of them reuse the same client.
 */
package com.torrodex.coach.sportstrackingdata.api

import com.torrodex.coach.sportstrackingdata.StdManager.Environment
import com.torrodex.coach.sportstrackingdata.config.StdLogLevel
import com.torrodex.coach.sportstrackingdata.config.StdSchedulers
import com.torrodex.coach.sportstrackingdata.config.UserAgentConfig
import com.torrodex.coach.sportstrackingdata.logger.InternalLogger
import com.torrodex.coach.sportstrackingdata.parser.StdObjectMapper
import com.torrodex.coach.sportstrackingdata.parser.transformers.GzipRequestInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory
import com.torrodex.coach.sportstrackingdata.scalars.ScalarConverterFactory

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class StdServiceProvider(
    val mapper: StdObjectMapper,
    val schedulers: StdSchedulers,
    private val apiKey: String,
    private val userAgentConfig: UserAgentConfig,
    val env: Environment,
    private val authenticationOkHttpBuilder: (OkHttpClient.Builder) -> Unit,
    private val logger: InternalLogger,
    private val customizer: ((OkHttpClient.Builder) -> Unit)? = null
) {

    companion object {
        private const val HTTP_TAG = "StdHttp"

        @PublishedApi internal inline fun <reified T> buildService(body: (Retrofit.Builder.() -> Unit)): T {
            val builder = Retrofit.Builder()
            body(builder)
            return builder.build().create(T::class.java)
        }

        // Leaves the builder unchanged.
        private fun OkHttpClient.Builder.enableTls12OnPreLollipop(): OkHttpClient.Builder {
            return this
        }

        /**
         * Both URLs end in a slash, which Retrofit requires of a base URL; a relative path such as
         * v2/share_users then resolves to .../sportstrackingdata/v2/share_users.
         */
        val Environment.url
            get() = when (this) {
                Environment.PREPROD -> "https://api.preprod.sportsdata.example/sportstrackingdata/"
                Environment.PROD -> "https://api.sportsdata.example/sportstrackingdata/"
            }
    }

    val client: OkHttpClient = OkHttpClient.Builder()
        .apply {
            // Runs first, so any interceptors it adds sit ahead of the key, user-agent, gzip and
            // logging ones in the chain.
            authenticationOkHttpBuilder.invoke(this)
            addInterceptor(StdKeyInterceptor(apiKey))
            addInterceptor(UserAgentInterceptor(userAgentConfig))
            addInterceptor(GzipRequestInterceptor())
            // Added after the header interceptors, so logged requests show the headers they set.
            addInterceptor(HttpLoggingInterceptor(StdInterceptorLogger(logger)).also {
                it.level = logger.httpLogLevel
            })
            writeTimeout(15, TimeUnit.SECONDS)

            // Runs after the defaults, so it can replace the write timeout or add interceptors
            // that run after logging.
            customizer?.invoke(this)
            enableTls12OnPreLollipop()
        }
        .build()

    inner class StdInterceptorLogger(private val logger: InternalLogger) : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            logger.debug(HTTP_TAG, StdLogLevel.NONE) { message }
        }

    }

    inline fun <reified T> provide(): T = buildService<T> {
        baseUrl(env.url)
        // Retrofit tries converter factories in the order they were added, so the scalar converter
        // sees each type before Jackson.
        addConverterFactory(ScalarConverterFactory())
        addConverterFactory(JacksonConverterFactory.create(mapper))
        // Calls made through the returned Single or Completable subscribe on the io scheduler.
        addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(schedulers.io))
        client(client)
    }

    /**
     * Same as provide(), for a service class given at run time.
     */
    fun <T> build(service: Class<T>): T = Retrofit.Builder()
        .baseUrl(env.url)
        .addConverterFactory(ScalarConverterFactory())
        .addConverterFactory(JacksonConverterFactory.create(mapper))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(schedulers.io))
        .client(client)
        .build()
        .create(service)

}
