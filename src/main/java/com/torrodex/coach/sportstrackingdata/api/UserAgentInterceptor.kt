/*
 * Adds a User-Agent header to each request that passes through the OkHttp chain. The value joins
 * fixed constants with four values read from UserAgentConfig through private extension functions.
 * header() replaces any User-Agent already set rather than adding a second one.
 */
package com.torrodex.coach.sportstrackingdata.api

import com.torrodex.coach.sportstrackingdata.config.UserAgentConfig

import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(private val userAgentConfig: UserAgentConfig) : Interceptor {

    companion object {
        private const val APPLICATION_NAME = "DecathlonCoach"
        private const val DEVICE_OS_NAME = "Android"
        private const val OK_HTTP = "okhttp"
        private const val OK_HTTP_VERSION = "4.9.3"
        private const val USER_AGENT_HEADER = "User-Agent"
    }

    /**
     * Builds the form "<app>/<versionName> (<appId>; build:<versionCode>; Android <osVersion>)
     * okhttp/<version>". It is rebuilt on every call rather than cached.
     */
    private fun generateUserAgentValue(): String {
        return StringBuilder().append(APPLICATION_NAME)
            .append("/")
            .append(userAgentConfig.getAppVersionName())
            .append(" (")
            .append(userAgentConfig.getAppId())
            .append("; build:")
            .append(userAgentConfig.getAppVersionCode())
            .append("; ")
            .append(DEVICE_OS_NAME)
            .append(" ")
            .append(userAgentConfig.getDeviceSystemVersion())
            .append(") ")
            .append(OK_HTTP)
            .append("/")
            .append(OK_HTTP_VERSION)
            .toString()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // newBuilder copies the request, so the caller's request object keeps its original
        // headers.
        val request = chain.request().newBuilder().header(USER_AGENT_HEADER, generateUserAgentValue()).build()
        return chain.proceed(request)
    }
}

/**
 * These private extensions only read the config properties, and they keep the builder chain in
 * generateUserAgentValue uniform.
 */
private fun UserAgentConfig.getAppVersionName() = appVersionName

private fun UserAgentConfig.getAppId() = appId

private fun UserAgentConfig.getAppVersionCode() = appVersionCode

private fun UserAgentConfig.getDeviceSystemVersion() = deviceSystemVersion
