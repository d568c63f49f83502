package com.torrodex.coach.sportstrackingdata.config

/**
 * Build-time values of the sign-in set-up. The redirect scheme must match the scheme the AppAuth
 * redirect activity is declared with in the manifest. The client id and API key are placeholders
 * to be replaced with the values issued for the app.
 */
object BuildConfigValues {

    /** OAuth client id the app signs in with. */
    const val authClientId: String = "YOUR_AUTH_CLIENT_ID"

    /** Scheme of the sign-in and sign-out redirect URIs. */
    const val authRedirectScheme: String = "com.torrodex.ebike"

    /** Host of the redirect URI after sign-in. */
    const val authRedirectHostLogin: String = "login"

    /** Host of the redirect URI after sign-out. */
    const val authRedirectHostLogout: String = "logout"

    /** API key sent to the member back end with each login SDK request. */
    const val aiaBffApiKey: String = "YOUR_AIA_BFF_API_KEY"

    /** API key sent to the ride back end (unique product look-ups) with each request. */
    const val erideBffApiKey: String = "YOUR_ERIDE_BFF_API_KEY"
}
