/*
 * Lists storage keys with numeric ids and turns an id back into its key.
 */
package com.torrodex.coach.sportstrackingdata.manager.param

enum class StorageKey(val id: Int?) {
    SESSION_SHOPPING_CART(1),
    SESSION_SHOPPING_CART_LAST(2),
    WITHINGS_OATH_KEY(3),
    BTWIN_OATH_KEY(4),
    TRACKER_100_LAST_UPDATE(5),
    DECATHLON_PROFILE(6),
    DECATHLON_COACH_PLANIFICATION(7),
    DECATHLON_COACH_CGU_ACCEPTED(8),
    DECATHLON_COACH_MODEL_ID(9),
    DECATHLON_COACH_FAV_SPORTS(10),
    UNKNOWN(null);

    companion object {
        /**
         * Scans every entry by id; an id that no entry has, such as 0, yields UNKNOWN rather than
         * null.
         */
        fun findById(id: Int) = values().find { it.id == id } ?: UNKNOWN
    }
}
