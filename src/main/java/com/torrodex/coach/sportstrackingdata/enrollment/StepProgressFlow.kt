/*
 * Maps a provisioning step state flow to whole-number progress percentages. Each step the source
 * emits is converted before the downstream collector sees it. A state flow never completes, so
 * collection runs until it is cancelled or until an unknown step throws.
 */
package com.torrodex.coach.sportstrackingdata.enrollment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import com.torrodex.coach.sportstrackingdata.provisioning.ProvisioningStep

internal class StepProgressFlow(private val source: StateFlow<ProvisioningStep>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(ProgressCollector(collector))
    }

    private class ProgressCollector(private val collector: FlowCollector<Int>) : FlowCollector<ProvisioningStep> {
        override suspend fun emit(value: ProvisioningStep) {
            val steps = listOf(ProvisioningStep.Enrollment.DEFAULT, ProvisioningStep.Waiting, ProvisioningStep.Skipped,
                ProvisioningStep.Configuration.DEFAULT, ProvisioningStep.EnrollmentResult("COMPLETED"))
            // Steps match by class, so any Enrollment, Configuration or EnrollmentResult instance
            // takes that slot, whatever its fields hold.
            val index = steps.indexOfFirst { it::class == value::class }
            if (index < 0) throw IllegalArgumentException("Step $value not found in $steps, cannot compute progression")
            // For example, with totals 10, 20, 0, 30 and 40 and a Configuration step at 15
            // elapsed, this gives 30, so the result is round(45 / 100 * 100) = 45.
            val previousDurations = steps.subList(0, index).sumOf { it.totalDuration }
            // Percentage of the whole enrollment duration reached: finished steps plus time spent in the current one
            collector.emit(Math.round((previousDurations + value.elapsedTime).toFloat() / steps.sumOf { it.totalDuration } * 100))
        }
    }
}
