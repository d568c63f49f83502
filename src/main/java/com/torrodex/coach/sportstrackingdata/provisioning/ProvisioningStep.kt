/*
 * Models provisioning progress as a sealed set of Timed states. Waiting and Skipped are fixed
 * 5-unit steps that always report themselves as fully elapsed. Configuration and Enrollment take
 * their totals and elapsed times from the SegmentedTimed defaults, using every value of their
 * sub-step enum as segments and the completed sub-steps as elapsed segments. EnrollmentResult
 * carries the thing name and weighs 0.
 */
package com.torrodex.coach.sportstrackingdata.provisioning

import com.torrodex.coach.sportstrackingdata.model2.SegmentedTimed
import com.torrodex.coach.sportstrackingdata.model2.Timed

/**
 * Tracks progress of the provisioning of a device.
 */
sealed class ProvisioningStep: Timed<ProvisioningStep> {

    /**
     * By default a step reports all of its duration as elapsed; only Configuration and Enrollment
     * override this to show partial progress.
     */
    override val elapsedTime: Int get() = totalDuration

    object Waiting: ProvisioningStep() {
        override val totalDuration get() = DURATION

        /**
         * Waiting reports all 5 units as elapsed while it is still ongoing, because elapsedTime
         * returns totalDuration.
         */
        const val DURATION = 5
    }

    object Skipped: ProvisioningStep() {
        override val totalDuration get() = DURATION

        const val DURATION = 5
    }

    data class Configuration(
        val completedSubSteps: List<ConfigurationItem> = emptyList(),
        val incompleteSubStepElapsedTime: Int = 0,
    ): ProvisioningStep(), SegmentedTimed<ProvisioningStep, ConfigurationItem> {
        /**
         * Segments are always every ConfigurationItem, so the total does not depend on which
         * sub-steps are done.
         */
        override val durationSegments get() = DEFAULT_SUB_STEPS
        override val elapsedSegments get() = completedSubSteps

        // Time of the completed sub-steps plus the time already spent in the current one
        override val elapsedTime get() = super<SegmentedTimed>.elapsedTime + incompleteSubStepElapsedTime
        override val totalDuration get() = super<SegmentedTimed>.totalDuration

        companion object {
            val DEFAULT_SUB_STEPS = ConfigurationItem.all
            /**
             * DEFAULT lists every sub-step as completed, with no time spent in a current one.
             */
            val DEFAULT = Configuration(DEFAULT_SUB_STEPS)
        }
    }

    data class Enrollment(
        val completedSubSteps: List<EnrollmentStep> = emptyList()
    ): ProvisioningStep(), SegmentedTimed<ProvisioningStep, EnrollmentStep> {
        /**
         * Segments are always every EnrollmentStep, so the total stays fixed whatever has
         * completed.
         */
        override val durationSegments get() = ALL_STEPS
        override val elapsedSegments get() = completedSubSteps

        /**
         * Unlike Configuration, Enrollment adds no in-progress time, so its progress moves only
         * when a whole sub-step completes.
         */
        override val elapsedTime get() = super<SegmentedTimed>.elapsedTime
        override val totalDuration get() = super<SegmentedTimed>.totalDuration

        companion object {
            val ALL_STEPS = EnrollmentStep.all
            /**
             * DEFAULT lists every enrollment sub-step as completed.
             */
            val DEFAULT = Enrollment(ALL_STEPS)
        }
    }

    data class EnrollmentResult(val thingName: String): ProvisioningStep() {
        /**
         * Adds nothing to the overall total, and the inherited elapsedTime is therefore 0 as well.
         */
        override val totalDuration: Int get() = 0
    }

    companion object
}
