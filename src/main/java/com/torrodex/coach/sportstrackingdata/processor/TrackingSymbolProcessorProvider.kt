/*
 * Exposes a KSP SymbolProcessorProvider, whose create method KSP calls with the build environment
 * to obtain the processor that runs over source symbols.
 */
package com.torrodex.coach.sportstrackingdata.processor

import com.google.devtools.ksp.processing.SymbolProcessor
import com.google.devtools.ksp.processing.SymbolProcessorEnvironment
import com.google.devtools.ksp.processing.SymbolProcessorProvider

class TrackingSymbolProcessorProvider: SymbolProcessorProvider {

    override fun create(environment: SymbolProcessorEnvironment): SymbolProcessor = TODO()
}
