/*
 * Sorts a FragmentActivity's runtime permissions into PermissionState values, one at a time or as
 * a list in argument order.
 */
package com.torrodex.coach.sportstrackingdata.permissions

import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import androidx.core.content.ContextCompat

internal fun FragmentActivity.getPermissionState(permission: String): PermissionState =
    when {
        ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED ->
            PermissionState.GRANTED
        // Reached only when the permission is not granted; with no rationale due, a never-asked
        // permission and a permanently denied one both become NEVER_ASKED.
        shouldShowRequestPermissionRationale(permission) ->
            PermissionState.DENIED
        else -> PermissionState.NEVER_ASKED
    }

internal fun FragmentActivity.getPermissionStates(vararg permissions: String): List<PermissionState> {
    // An empty call throws instead of returning an empty list.
    if (permissions.isEmpty()) throw IllegalArgumentException("Permissions parameter was empty")
    return permissions.map { getPermissionState(it) }
}

/**
 * The same states, for callers that pass the activity as the first argument.
 */
@JvmName("getPermissionStatesOf")
internal fun getPermissionStates(activity: FragmentActivity, vararg permissions: String): List<PermissionState> =
    activity.getPermissionStates(*permissions)
