/*
 * A composable that ensures both fine and coarse location permissions are granted. On first
 * composition, and whenever requestKey changes, it calls onPermissionReady if both permissions are
 * already held. Otherwise it launches the system request and calls onPermissionReady only when
 * every requested permission comes back granted, and onPermissionDenied in any other case.
 */
@file:JvmName("LocationPermissionScreen")

package com.torrodex.coach.sportstrackingdata.locationpermission

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.ui.platform.LocalContext
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.core.content.ContextCompat

private val locationPermissions = arrayOf(
    Manifest.permission.ACCESS_FINE_LOCATION,
    Manifest.permission.ACCESS_COARSE_LOCATION
)

@Composable
fun requestLocationPermission(
    requestKey: Int = 0,
    onPermissionDenied: () -> Unit,
    onPermissionReady: () -> Unit
) {
    val context = LocalContext.current
    
    val permissionState = RequestMultiplePermissions()
    
    // The callback is remembered so it is rebuilt only when one of the two callbacks changes.
    val onPermissionResult = remember(onPermissionDenied, onPermissionReady) {
        { permissionsMap: Map<String, Boolean> ->
            if (permissionsMap.values.all { it }) {
                onPermissionReady()
            } else {
                onPermissionDenied()
            }
        }
    }

    val launcher = rememberLauncherForActivityResult(permissionState, onPermissionResult)

    // A new requestKey value re-runs the check, which lets the caller ask again after a denial.
    LaunchedEffect(requestKey) {
        val hasLocationPermission = locationPermissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
        
        if (hasLocationPermission) {
            onPermissionReady()
        } else {
            launcher.launch(locationPermissions)
        }
    }
}
