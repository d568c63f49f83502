package com.torrodex.coach.sportstrackingdata.usecase

import com.torrodex.coach.sportstrackingdata.device3.DeviceRecord
import com.torrodex.coach.sportstrackingdata.permission.PermissionChecker

/**
 * Refreshes the permission checker's granted set, which the checker fills once at construction.
 */
class PermissionRegistry(private val permissionRepository: PermissionChecker) {

    /** Reads each permission again, so that grants and revocations made since reach the flows. */
    operator fun invoke() {
        permissionRepository.grantedPermissions.value = DeviceRecord.values().filter(permissionRepository::hasPermission)
    }
}
