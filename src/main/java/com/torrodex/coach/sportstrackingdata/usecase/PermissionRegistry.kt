package com.torrodex.coach.sportstrackingdata.usecase

import com.torrodex.coach.sportstrackingdata.permission.PermissionChecker

/**
 * Holds the permission checker and declares no members of its own.
 */
class PermissionRegistry(private val permissionRepository: PermissionChecker)
