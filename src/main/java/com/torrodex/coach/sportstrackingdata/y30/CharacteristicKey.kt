package com.torrodex.coach.sportstrackingdata.y30

import java.util.UUID

/**
 * Names one GATT characteristic by its UUID.
 */
data class CharacteristicKey(val uuid: UUID)
