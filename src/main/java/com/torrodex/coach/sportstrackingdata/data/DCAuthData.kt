/*
 * Pairs an id with an access token, and either one may be null.
 */
package com.torrodex.coach.sportstrackingdata.data

data class DCAuthData(
        val ldid: String?,
        val accessToken: String?)
