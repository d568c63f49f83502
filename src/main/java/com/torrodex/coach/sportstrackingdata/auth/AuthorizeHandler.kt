/*
 * Starts the browser-based OpenID login once the issuer's service configuration has been fetched,
 * or reports why it cannot. With a configuration, it builds an authorization-code request and
 * styles a Custom Tabs intent. It stores that intent in the auth flow's currentIntent and asks the
 * AppAuth service to open it, with ProcessAuthorizeActivity receiving the result. Every failure,
 * whether thrown while building or passed in by the fetch, reaches the auth flow's failWithError
 * as a CoachException.
 */
package com.torrodex.coach.sportstrackingdata.auth

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import net.openid.appauth.AuthorizationRequest
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.core.os.bundleOf
import androidx.core.content.ContextCompat
import com.torrodex.coach.sportstrackingdata.config.BuildConfigValues
import com.torrodex.coach.sportstrackingdata.errors.CoachException
import com.torrodex.coach.sportstrackingdata.errors.CoachException.CustomTabsNotFoundError
import com.torrodex.coach.sportstrackingdata.errors.CoachException.FlaggedWrappedError
import com.torrodex.coach.sportstrackingdata.errors.toCoachException
import androidx.core.graphics.drawable.toBitmap
import com.torrodex.coach.sportstrackingdata.logging.Logger
import org.koin.core.qualifier.named
import androidx.appcompat.content.res.AppCompatResources
import com.torrodex.coach.sportstrackingdata.aiaconfig.AiaSettings
import com.torrodex.coach.sportstrackingdata.login.SdkCallbacks as VitaminTheme
import com.torrodex.ebike.R
import com.torrodex.login.appAuth.ProcessAuthorizeActivity
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationServiceConfiguration

internal class AuthorizeHandler(private val authHandler: AuthFlow, private val promptLogin: Boolean) : (AuthorizationServiceConfiguration?, AuthorizationException?) -> Unit {
    override fun invoke(authConfig: AuthorizationServiceConfiguration?, exception: AuthorizationException?) {
        with(authHandler) {
            if (authConfig != null) {
                try {
                    val authRequestBuilder = AuthorizationRequest.Builder(authConfig, BuildConfigValues.authClientId, net.openid.appauth.ResponseTypeValues.CODE, Uri.parse("${BuildConfigValues.authRedirectScheme}://${BuildConfigValues.authRedirectHostLogin}").buildUpon().appendQueryParameter("loginSdkVersion", "5.0.0").build()).apply {
                        setUiLocales(AiaSettings.appLocale.toLanguageTag())
                        setState(null)

                        // The pending flag is consumed here, so a forced login prompt applies to
                        // one request only unless promptLogin is set.
                        if(promptLogin || isLoginPending) {
                            setPrompt("login")
                            isLoginPending = false
                        }
                    }

                    val authRequest = authRequestBuilder.build()
                    val color = when(AiaSettings.vitaminTheme) {
                        VitaminTheme.LEGACY -> ContextCompat.getColor(context, R.color.vtmn_blue400)
                        else -> Color.parseColor("#3643ba")
                    }
                    // OR-ing with 0xff000000 sets the alpha byte to full, so the toolbar color is
                    // opaque whatever alpha the chosen color had.
                    val colorSchemeParams = CustomTabColorSchemeParams.Builder().setToolbarColor(0xff000000.toInt() or color).build()

                    val customTabsIntent = authService.createCustomTabsIntentBuilder(authRequest.toUri()).apply {
                        setDefaultColorSchemeParams(colorSchemeParams)
                    }.build()

                    customTabsIntent.intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
                    // A missing drawable makes the !! throw, and the generic catch below reports
                    // that as a wrapped error.
                    customTabsIntent.intent.putExtra("android.support.customtabs.extra.CLOSE_BUTTON_ICON", AppCompatResources.getDrawable(context, R.drawable.ic_vtmn_arrow_left)!!.toBitmap())

                    // The captcha bypass value comes from a Koin-held container. When present, it
                    // is sent as an extra browser header; otherwise only a debug line is logged.
                    val loginBypassCaptchaHeaderValue = QualifiedValueComponent(named("loginBypassCaptcha")).container.value as String?
                    loginBypassCaptchaHeaderValue?.let { headerValue ->
                        customTabsIntent.intent.putExtra("com.android.browser.headers", bundleOf("X-CAPTCHA-BYPASS" to headerValue))
                        Logger.setTag("BYPASS CAPTCHA")
                        Logger.verbose("Bypass token successfully added")
                    } ?: let {
                        Logger.setTag("BYPASS CAPTCHA")
                        Logger.debug("Bypass token not added, koin value container for token not found")
                    }

                    // currentIntent is set before the browser check, so it holds this intent even
                    // when the login then fails.
                    currentIntent.set(customTabsIntent)

                    // without a browser able to show custom tabs the login cannot start
                    if(authService.browserDescriptor == null) {
                        // Thrown rather than reported directly, so it reaches failWithError
                        // through the CoachException catch.
                        throw CustomTabsNotFoundError()
                    } else {
                        // The same ProcessAuthorizeActivity intent is given as both the completion
                        // and the cancel target.
                        authService.performAuthorizationRequest(
                            authRequest, createActivityIntent(
                                Intent(context, ProcessAuthorizeActivity::class.java)
                            ),
                            createActivityIntent(
                                Intent(
                                    context,
                                    ProcessAuthorizeActivity::class.java
                                )
                            ),
                            currentIntent.get()
                        )
                    }
                } catch (e: CoachException) {
                    // Catch order matters: CoachExceptions pass through unchanged, AppAuth errors
                    // are converted, and anything else is wrapped with its flag false.
                    failWithError(e)
                } catch (e: AuthorizationException) {
                    failWithError(e.toCoachException())
                } catch (e: Exception) {
                    failWithError(FlaggedWrappedError(e, false))
                }
            } else if (exception != null) {
                failWithError(exception.toCoachException())
            } else {
                // Reached when the fetch supplied neither a configuration nor an exception.
                failWithError(FlaggedWrappedError(Throwable("AuthorizationServiceConfiguration.fetchFromIssuer returned an unknown error"), false))
            }
        }
    }
}
