/*
 * Wraps one LocalVentureDataDto, the shape that the DAO's whole-venture queries return.
 */
package com.torrodex.ride.data.venture.database

data class LocalVentureDto(
    val data: LocalVentureDataDto
)
