/*
 * Equipment categories with their wire strings; UNKNOWN carries no raw value.
 */
package com.torrodex.coach.sportstrackingdata.entities.user.equipment

enum class StdEquipmentCategory(val rawValue: String?) {
    SHOES("shoes"),
    BIKE("bike"),
    RACKET("racket"),
    OTHER("other"),
    UNKNOWN(null)
}
