/*
 * Holds fragment UI helpers for opening the support page and showing a snackbar. openSupportPage
 * first asks the package manager whether any activity matches a custom-tab intent pinned to one
 * browser package; if one does, it opens the page through a new custom-tab intent, otherwise
 * through a plain ACTION_VIEW intent that any installed handler may take.
 */
package com.torrodex.coach.sportstrackingdata.uiutils

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.fragment.app.Fragment
import com.torrodex.coach.sportstrackingdata.bluetooth4.BluetoothFragment
import androidx.browser.customtabs.CustomTabsIntent
import com.google.android.material.snackbar.Snackbar

internal fun Fragment.openSupportPage() {
    val customTabsIntent = CustomTabsIntent.Builder().build()
    // This intent is used only for the package manager query.
    customTabsIntent.intent.apply {
        setPackage("com.android.chrome")
    }

    val packageManager: PackageManager = requireActivity().packageManager
    val activitiesList: List<ResolveInfo> = packageManager.queryIntentActivities(
        customTabsIntent.intent, PackageManager.MATCH_DEFAULT_ONLY
    )

    if (activitiesList.isNotEmpty()) {
        // Chrome is available: open the page in a fresh custom tab
        val launchIntent = CustomTabsIntent.Builder().build().intent
        launchIntent.data = Uri.parse("https://support.example")
        requireActivity().startActivity(launchIntent, null)
    } else {
        // Fallback when no activity matched the query; requires a started fragment.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://support.example")))
    }
}

/**
 * Shows the text for Snackbar.LENGTH_LONG, anchored on the activity's content view.
 */
internal fun BluetoothFragment<*>.showSnackbar(text: String) {
    Snackbar.make(requireActivity().findViewById(android.R.id.content), text, Snackbar.LENGTH_LONG).show()
}
