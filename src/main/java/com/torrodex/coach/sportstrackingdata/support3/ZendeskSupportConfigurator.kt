package com.torrodex.coach.sportstrackingdata.support3

import android.content.Context
import android.os.Build
import com.torrodex.coach.sportstrackingdata.ki.ZendeskConfig
import com.torrodex.coach.sportstrackingdata.support.SupportGateway
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.CustomField
import zendesk.support.Support

/**
 * Sets up the Zendesk support desk for the signed-in user and describes the ticket form a support
 * request is filed with: the app version, the Android version and the user's device.
 */
class ZendeskSupportConfigurator(private val context: Context) : SupportGateway {

    /**
     * Sets the identity and initializes support on every call, so a later call replaces the
     * previous name.
     */
    override fun createSupportTicket(name: String, deviceName: String?): ZendeskConfig? {
        // Requests are sent under the user's name; the support desk needs the identity first.
        AnonymousIdentity.Builder()
            .withNameIdentifier(name)
            .build()
            .let { Zendesk.INSTANCE.setIdentity(it) }
        Support.INSTANCE.init(Zendesk.INSTANCE)

        // versionName may be null, and the field is then sent as an empty string.
        val appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        // The Android version reads as android_14 for release 14; a missing device name is sent
        // empty.
        return ZendeskConfig(
            listOf(
                CustomField(APP_VERSION_FIELD, appVersion ?: ""),
                CustomField(ANDROID_VERSION_FIELD, "android_${Build.VERSION.RELEASE}"),
                CustomField(DEVICE_FIELD, deviceName ?: "")
            )
        )
    }

    private companion object {
        // Ids of the ticket form's custom fields, as the other support screens fill them.
        const val APP_VERSION_FIELD = 360000764377L
        const val ANDROID_VERSION_FIELD = 360000740698L
        const val DEVICE_FIELD = 11886717142801L
    }
}
