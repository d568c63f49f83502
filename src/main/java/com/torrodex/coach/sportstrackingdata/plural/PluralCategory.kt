package com.torrodex.coach.sportstrackingdata.plural

/**
 * The CLDR plural categories a quantity text can be given for.
 */
enum class PluralCategory {
    /**
     * The order follows CLDR; OTHER is the category every language defines.
     */
    ZERO,
    ONE,
    TWO,
    FEW,
    MANY,
    OTHER
}
