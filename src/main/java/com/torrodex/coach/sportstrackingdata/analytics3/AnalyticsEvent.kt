/*
 * Defines a closed set of analytics events that can each report a fixed event name and an
 * `immediate` flag chosen when the subtype is declared. Most events are singleton objects, so each
 * event is a shared instance with no per-use data, and every object returns a constant string with
 * a "dr_" prefix. The one class subtype, DebugStdActivityComputation, returns no name at all. It
 * holds six private values and overrides equals, hashCode and toString over all of them, the way a
 * data class would.
 */
package com.torrodex.coach.sportstrackingdata.analytics3

import kotlin.time.Duration

/**
 * `immediate` is set once for each subtype through this constructor. In this file only
 * OnboardingStart, OnboardingEnd, ActivityAnalysis and ActivityEnergy pass true, and every other
 * event passes false.
 */
sealed class AnalyticsEvent(
    val immediate: Boolean,
) {
    /**
     * The return type is nullable because DebugStdActivityComputation returns null, so anything
     * that reads event names must handle a missing name.
     */
    abstract fun getEventName(): String?

    object OnboardingStart : AnalyticsEvent(true) {
        override fun getEventName() = "dr_onboarding_start"
    }

    object OnboardingEnd : AnalyticsEvent(true) {
        override fun getEventName() = "dr_onboarding_end"
    }

    object ObjectiveChoice : AnalyticsEvent(false) {
        override fun getEventName() = "dr_objective_choice"
    }

    object DevicePairingStart : AnalyticsEvent(false) {
        override fun getEventName() = "dr_device_pairing_start"
    }

    object DeviceNotFound : AnalyticsEvent(false) {
        override fun getEventName() = "dr_device_not_found"
    }

    object PairingSuccess : AnalyticsEvent(false) {
        override fun getEventName() = "dr_pairing_success"
    }

    object UpdateDevice : AnalyticsEvent(false) {
        /**
         * Declaring `String` explicitly narrows the nullable abstract return type. The objects
         * that rely on inference also get a non-null String from their constant.
         */
        override fun getEventName(): String = "dr_update_device"
    }

    object ActivityList : AnalyticsEvent(false) {
        override fun getEventName() = "dr_activity_list"
    }

    object RegisterBikeDashboard : AnalyticsEvent(false) {
        override fun getEventName() = "dr_register_bike_dashboard"
    }

    object RegisterBikePairing : AnalyticsEvent(false) {
        override fun getEventName() = "dr_register_bike_pairing"
    }

    object RegisterBikeHelp : AnalyticsEvent(false) {
        override fun getEventName() = "dr_register_bike_help"
    }

    object RegisterBikeManual : AnalyticsEvent(false) {
        override fun getEventName() = "dr_register_bike_manual"
    }

    object RegisterBikeQrCode : AnalyticsEvent(false) {
        override fun getEventName() = "dr_register_bike_qrcode"
    }

    /**
     * ActivityAnalysis and ActivityEnergy pass true, unlike the nearby ActivityList and
     * ActivityMap, which pass false.
     */
    object ActivityAnalysis : AnalyticsEvent(true) {
        override fun getEventName() = "dr_activity_analysis"
    }

    object ActivityEnergy : AnalyticsEvent(true) {
        override fun getEventName() = "dr_activity_energy"
    }

    object ActivityMap : AnalyticsEvent(false) {
        override fun getEventName() = "dr_activity_map"
    }

    object RideStart : AnalyticsEvent(false) {
        override fun getEventName() = "dr_ride_start"
    }

    object RideStop : AnalyticsEvent(false) {
        override fun getEventName() = "dr_ride_stop"
    }

    object Logout : AnalyticsEvent(false) {
        override fun getEventName() = "dr_logout"
    }

    object ExportData : AnalyticsEvent(false) {
        override fun getEventName() = "dr_export_data"
    }

    object DeleteAccount : AnalyticsEvent(false) {
        override fun getEventName() = "dr_delete_account"
    }

    object IgnoreBatteryOptimizationScreen : AnalyticsEvent(false) {
        override fun getEventName(): String = "dr_ignore_battery_optimization_screen"
    }

    object IgnoreBatteryOptimizationAllow : AnalyticsEvent(false) {
        override fun getEventName(): String = "dr_ignore_battery_optimization_allow"
    }

    object IgnoreBatteryOptimizationDeny : AnalyticsEvent(false) {
        override fun getEventName(): String = "dr_ignore_battery_optimization_deny"
    }

    // Debug event without an event name; all of its values are zero
    class DebugStdActivityComputation protected constructor() : AnalyticsEvent(false) {
        /**
         * None of these values comes from a constructor parameter, so every instance holds the
         * same zero durations and a size of 0.
         */
        private val summaryComputationDuration: Duration = Duration.ZERO
        private val locationsComputationDuration: Duration = Duration.ZERO
        private val fullDataStreamComputationDuration: Duration = Duration.ZERO
        private val transmissionDuration: Duration = Duration.ZERO
        private val ventureDurationInMovement: Duration = Duration.ZERO
        private val sizeBytes: Int = 0

        override fun getEventName(): String? = null

        /**
         * Compares the six fields in declaration order and returns false at the first mismatch.
         * Every instance carries identical zero values, so any two instances compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DebugStdActivityComputation) return false

            if (summaryComputationDuration != other.summaryComputationDuration) return false
            if (locationsComputationDuration != other.locationsComputationDuration) return false
            if (fullDataStreamComputationDuration != other.fullDataStreamComputationDuration) return false
            if (transmissionDuration != other.transmissionDuration) return false
            if (ventureDurationInMovement != other.ventureDurationInMovement) return false
            if (sizeBytes != other.sizeBytes) return false

            return true
        }

        /**
         * Starts from the first field's hash, then for each later field multiplies the running
         * result by 31 and adds that field's hash. Identical field values give identical hashes,
         * which keeps hashCode consistent with equals.
         */
        override fun hashCode(): Int {
            var result = summaryComputationDuration.hashCode()
            result = 31 * result + locationsComputationDuration.hashCode()
            result = 31 * result + fullDataStreamComputationDuration.hashCode()
            result = 31 * result + transmissionDuration.hashCode()
            result = 31 * result + ventureDurationInMovement.hashCode()
            result = 31 * result + sizeBytes.hashCode()
            return result
        }

        /**
         * Prints every field by name. With zero values, each duration shows as Duration's zero
         * text ("0s") and the size shows as sizeBytes=0.
         */
        override fun toString(): String {
            return "DebugStdActivityComputation(summaryComputationDuration=$summaryComputationDuration, locationsComputationDuration=$locationsComputationDuration, fullDataStreamComputationDuration=$fullDataStreamComputationDuration, transmissionDuration=$transmissionDuration, ventureDurationInMovement=$ventureDurationInMovement, sizeBytes=$sizeBytes)"
        }
    }
}
