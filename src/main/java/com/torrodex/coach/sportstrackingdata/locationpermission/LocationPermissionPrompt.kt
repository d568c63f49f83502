package com.torrodex.coach.sportstrackingdata.locationpermission

import androidx.compose.runtime.Composable

/**
 * Asks for the location permissions once per [permissionRequestCount] (see
 * requestLocationPermission): [onRequest] runs when they are refused, [onDismiss] once they are
 * granted.
 */
@Composable
fun LocationPermissionScreen(
    permissionRequestCount: Int,
    onRequest: () -> Unit,
    onDismiss: () -> Unit,
) = requestLocationPermission(
    requestKey = permissionRequestCount,
    onPermissionDenied = onRequest,
    onPermissionReady = onDismiss,
)
