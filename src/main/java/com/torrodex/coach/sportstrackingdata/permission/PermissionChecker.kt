/*
 * Checks runtime permissions for DeviceRecord entries and exposes the granted ones as a state
 * flow.
 */
package com.torrodex.coach.sportstrackingdata.permission

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.torrodex.coach.sportstrackingdata.device3.DeviceRecord
import kotlinx.coroutines.flow.MutableStateFlow

class PermissionChecker(val application: Application) {
    /**
     * Filled once at construction by running every DeviceRecord value through hasPermission;
     * nothing in this class updates it after that.
     */
    val grantedPermissions =
        MutableStateFlow(DeviceRecord.values().filter(this::hasPermission))

    fun hasPermission(permissionEntity: DeviceRecord): Boolean =
        when (permissionEntity) {
            DeviceRecord.LOCATION -> ContextCompat.checkSelfPermission(
                application,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        }
}
