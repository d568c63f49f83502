package com.torrodex.coach.sportstrackingdata.o30

/**
 * Translations read from a cached strings file: plain strings, string arrays and plurals (quantity
 * to text), each by resource name.
 */
class Translations(
    val strings: Map<String, String>,
    val arrays: Map<String, List<String>>,
    val plurals: Map<String, Map<String, String>>
) {
    /** Collects entries while a file is read. */
    class Builder {
        val strings: MutableMap<String, String> = mutableMapOf()
        /**
         * The lists stay mutable so an array's items can be added one by one while the file is
         * read.
         */
        val arrays: MutableMap<String, MutableList<String>> = mutableMapOf()
        /**
         * A plurals map is stored whole, once its block has been read.
         */
        val plurals: MutableMap<String, Map<String, String>> = mutableMapOf()
    }
}
