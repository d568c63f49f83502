/*
 * Maps the current token's text to a StdEquipmentCategory by exact comparison with the rawValue of
 * BIKE, SHOES, RACKET and OTHER.
 */
package com.torrodex.coach.sportstrackingdata.parser.transformers

import com.torrodex.coach.sportstrackingdata.entities.user.equipment.StdEquipmentCategory
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.deser.std.StdDeserializer

/**
 * Deserialize a [StdEquipmentCategory] from a [String] value
 */
class StdEquipmentCategoryDeserializer : StdDeserializer<StdEquipmentCategory>(StdEquipmentCategory::class.java) {

    override fun deserialize(p: JsonParser, ctxt: DeserializationContext?): StdEquipmentCategory {
        // OTHER is a matched category in its own right, and only text that matches none of the
        // four raw values becomes UNKNOWN, without raising an error.
        val value = p.text
        return when (value) {
            StdEquipmentCategory.BIKE.rawValue -> StdEquipmentCategory.BIKE
            StdEquipmentCategory.SHOES.rawValue -> StdEquipmentCategory.SHOES
            StdEquipmentCategory.RACKET.rawValue -> StdEquipmentCategory.RACKET
            StdEquipmentCategory.OTHER.rawValue -> StdEquipmentCategory.OTHER
            else -> StdEquipmentCategory.UNKNOWN
        }
    }
}
