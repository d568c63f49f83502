package com.torrodex.coach.sportstrackingdata.o30

import java.io.File

/**
 * The translations cached on the device: the directory holding one "<name>.xml" strings file per
 * translation, the parser for them, and the last translations read (name and content).
 */
class TranslationCache(
    val directory: File,
    val parser: XmlTranslationParser = XmlTranslationParser()
) {
    /**
     * Volatile, so a result set on one thread is seen by readers on other threads.
     */
    @Volatile
    var result: Pair<String, Translations>? = null
}
