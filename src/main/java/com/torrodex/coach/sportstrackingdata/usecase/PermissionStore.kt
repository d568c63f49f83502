package com.torrodex.coach.sportstrackingdata.usecase

import com.torrodex.coach.sportstrackingdata.permission.PermissionChecker
import com.torrodex.coach.sportstrackingdata.device3.DeviceRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Holds the permission checker and tells whether a permission is granted.
 */
class PermissionStore(private val permissionRepository: PermissionChecker) {

    /**
     * Whether [permission] is among the granted permissions, as the granted set changes.
     */
    fun isPermittedFlow(permission: DeviceRecord): Flow<Boolean> =
        permissionRepository.grantedPermissions.map { permission in it }
}
