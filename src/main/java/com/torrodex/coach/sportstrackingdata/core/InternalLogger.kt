package com.torrodex.coach.sportstrackingdata.core

/**
 * Reports the SDK's own problems, such as an element that could not be serialized.
 */
interface InternalLogger : InternalLogger2 {
    /**
     * Every levelled report ends here; its level and target are dropped, leaving only message and
     * throwable.
     */
    fun log(message: String, throwable: Throwable?)

    /**
     * A levelled report goes to [log] with its message and throwable.
     */
    override fun log(
        level: InternalLogger2.LogLevel,
        target: InternalLogger2.LogTarget,
        message: String,
        throwable: Throwable?
    ) = log(message, throwable)
}
