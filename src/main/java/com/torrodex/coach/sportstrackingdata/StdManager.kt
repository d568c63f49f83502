/*
 * Builds the SDK's single entry point from configuration and hands out feature managers. The
 * nested Builder fills in default schedulers and logging, then calls the private constructor. The
 * constructor eagerly creates one service provider; the typed API clients, the shared user-id
 * retriever and the managers are created lazily on first read. Every manager gets its logger,
 * retriever and clients from this same instance.
 */
package com.torrodex.coach.sportstrackingdata

import com.torrodex.coach.sportstrackingdata.api.StdActivitiesApi
import com.torrodex.coach.sportstrackingdata.api.StdApi
import com.torrodex.coach.sportstrackingdata.api.StdReferentialApi
import com.torrodex.coach.sportstrackingdata.api.StdServiceProvider
import com.torrodex.coach.sportstrackingdata.api.StdShareUserApi
import com.torrodex.coach.sportstrackingdata.api.StdUserApi
import com.torrodex.coach.sportstrackingdata.config.StdAccountUpdatesConfig
import com.torrodex.coach.sportstrackingdata.config.StdApiConfig
import com.torrodex.coach.sportstrackingdata.config.StdClientInfo
import com.torrodex.coach.sportstrackingdata.config.StdLogLevel
import com.torrodex.coach.sportstrackingdata.config.StdLoggerConfig
import com.torrodex.coach.sportstrackingdata.config.StdSchedulers
import com.torrodex.coach.sportstrackingdata.logger.InternalLogger
import com.torrodex.coach.sportstrackingdata.manager.StdActivitiesManager
import com.torrodex.coach.sportstrackingdata.manager.StdCoachingManager
import com.torrodex.coach.sportstrackingdata.manager.StdDeviceManager
import com.torrodex.coach.sportstrackingdata.manager.StdGlobalChallengesManager
import com.torrodex.coach.sportstrackingdata.manager.StdGlobalManager
import com.torrodex.coach.sportstrackingdata.manager.StdReferencesManager
import com.torrodex.coach.sportstrackingdata.manager.StdUserManager
import com.torrodex.coach.sportstrackingdata.manager.UserIdRetriever
import com.torrodex.coach.sportstrackingdata.logging.LoggerDefaults
import com.torrodex.coach.sportstrackingdata.parser.StdObjectMapper
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The constructor is private, so instances come only from Builder.build().
 */
class StdManager private constructor(
    apiConfig: StdApiConfig,
    accountUpdatesConfig: StdAccountUpdatesConfig,
    androidDevice: StdClientInfo,
    loggerConfig: StdLoggerConfig,
    schedulers: StdSchedulers
) {

    enum class Environment {
        PREPROD, // preprod environment
        PROD, // prod environment
    }

    /**
     * The logger is created during construction, because apiProvider below reads it eagerly. This
     * declaration must stay above apiProvider: otherwise the lazy delegate would not yet be
     * assigned when it is read.
     */
    internal val sdkLogger by lazy { 
        InternalLogger(loggerConfig.logger, loggerConfig.level) 
    }

    //data providing
    private val apiProvider = StdServiceProvider(StdObjectMapper(), schedulers, apiConfig.apiKey,
        apiConfig.userAgentConfig, apiConfig.env, apiConfig.okhttpAuthentication,
        sdkLogger, apiConfig.okHttpCustomizer)

    /**
     * Each client comes from the same provider, so all share its key, environment, authentication
     * and customizer. Clients that no manager touches are never built.
     */
    private val api by lazy { apiProvider.build(StdApi::class.java) }
    private val stdReferentialApi by lazy { apiProvider.build(StdReferentialApi::class.java) }
    private val stdUserApi by lazy { apiProvider.build(StdUserApi::class.java) }
    private val stdShareUserApi by lazy { apiProvider.build(StdShareUserApi::class.java) }
    private val stdActivitiesApi by lazy { apiProvider.build(StdActivitiesApi::class.java) }

    //dependency injection
    private val userIdRetriever by lazy {
        // One retriever is shared by the activities, user, device and coaching managers, so all of
        // them follow the same stream of user-id updates.
        UserIdRetriever(accountUpdatesConfig.userIdUpdates, sdkLogger, schedulers)
    }

    //api for developers
    val activities by lazy { StdActivitiesManager(sdkLogger, androidDevice,
        userIdRetriever, stdActivitiesApi, stdUserApi) }

    /**
     * Internal, so it is reachable within the module but not exposed to outside callers.
     */
    internal val userInfo by lazy { StdUserManager(sdkLogger, stdUserApi, stdShareUserApi,
        userIdRetriever) }

    val devices by lazy { StdDeviceManager(userIdRetriever, sdkLogger, stdUserApi,
        stdReferentialApi) }

    /**
     * The references and challenges managers use only the referential API and take no user-id
     * retriever.
     */
    val references by lazy { StdReferencesManager(sdkLogger, stdReferentialApi) }

    val challenges by lazy { StdGlobalChallengesManager(sdkLogger, stdReferentialApi) }

    val coachingData by lazy {
        StdCoachingManager(sdkLogger, stdReferentialApi, stdUserApi, userIdRetriever)
    }

    /**
     * Only the global manager uses the base StdApi client.
     */
    val global by lazy { StdGlobalManager(api) }

    class Builder(
        private val apiConfig: StdApiConfig,
        private val accountUpdatesConfig: StdAccountUpdatesConfig,
        private val androidDeviceConfig: StdClientInfo
    ) {

        /**
         * These stay null unless a setter is called; null means build() substitutes a default.
         */
        private var schedulers: StdSchedulers? = null
        private var loggerConfig: StdLoggerConfig? = null

        fun setSchedulers(schedulers: StdSchedulers) = apply { this.schedulers = schedulers }

        fun setLoggerConfig(loggerConfig: StdLoggerConfig) = apply { this.loggerConfig = loggerConfig }

        fun build(): StdManager {
            // The default passes Schedulers.io() then Schedulers.computation() to StdSchedulers.
            val schedulers = this.schedulers ?: StdSchedulers(Schedulers.io(), Schedulers.computation())

            // The default logger forwards to nothing at level NONE, so the SDK stays silent unless
            // configured.
            val loggerConfig = this.loggerConfig ?: StdLoggerConfig(
                logger = LoggerDefaults.forwardToNothing(),
                level = StdLogLevel.NONE
            )

            // Each call creates a separate StdManager, with its own provider and its own set of
            // lazily built clients and managers.
            return StdManager(apiConfig, accountUpdatesConfig, androidDeviceConfig, loggerConfig, schedulers)
        }
    }
}
