package com.torrodex.coach.sportstrackingdata.livedisplay

/**
 * Represents the state of track recording.
 */
enum class RecordingState {
    /**
     * Track is still being recorded.
     */
    RUNNING,

    /**
     * Track recording has been paused.
     */
    PAUSED,


    /**
     *  Track recording has been automatically paused
     */
    AUTO_PAUSED,

    /**
     * Track recording has been disconnected
     */
    DISCONNECTED,

    /**
     * Track recording has been finished
     */
    FINISHED,
}
