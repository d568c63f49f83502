package com.torrodex.coach.sportstrackingdata.logging

class Logger private constructor() {
    // Forwards every call to all registered trees.
    companion object BroadcastTree : LogTree() {
        /**
         * Replaced as a whole array, never mutated in place; the volatile write makes a new set
         * visible to every thread, and loops iterate the snapshot they read.
         */
        @Volatile
        var trees = arrayOf<LogTree>()

        /** The broadcasting tree itself, for callers that log through Logger.instance. */
        @JvmStatic
        val instance: BroadcastTree get() = this

        /** Same as [setTag]: the tag of the next messages logged on this thread. */
        @JvmStatic
        fun tag(tag: String) = setTag(tag)

        @JvmStatic
        fun setTag(tag: String) {
            for (tree in trees) {
                tree.tag.set(tag)
            }
        }

        /**
         * With no trees registered, this and every other forwarding call does nothing.
         */
        @JvmStatic
        override fun trace(message: String?, vararg args: Any?) {
            for (tree in trees) {
                tree.trace(message, *args)
            }
        }

        @JvmStatic
        override fun verbose(message: String?, vararg args: Any?) {
            for (tree in trees) {
                tree.verbose(message, *args)
            }
        }

        @JvmStatic
        override fun debug(message: String?, vararg args: Any?) {
            for (tree in trees) {
                tree.debug(message, *args)
            }
        }

        @JvmStatic
        override fun info(message: String?, vararg args: Any?) {
            for (tree in trees) {
                tree.info(message, *args)
            }
        }

        @JvmStatic
        override fun warn(message: String?, vararg args: Any?) {
            for (tree in trees) {
                tree.warn(message, *args)
            }
        }

        @JvmStatic
        override fun error(throwable: Throwable?, message: String?, vararg args: Any?) {
            for (tree in trees) {
                tree.error(throwable, message, *args)
            }
        }

        @JvmStatic
        override fun wtf(exception: Exception?, vararg args: Any?) {
            for (tree in trees) {
                tree.wtf(exception, *args)
            }
        }

        @JvmStatic
        override fun exception(e: Exception?) {
            for (tree in trees) {
                tree.exception(e)
            }
        }

        /**
         * Same as exception: forwards a caught exception to every registered tree.
         */
        @JvmStatic
        fun logException(e: Exception?) = exception(e)

    }

    abstract class LogTree {

        /**
         * Per-thread tag, so concurrent callers never overwrite each other's tag.
         */
        internal val tag = ThreadLocal<String?>()

        abstract fun trace(message: String?, vararg args: Any?)

        abstract fun verbose(message: String?, vararg args: Any?)

        abstract fun debug(message: String?, vararg args: Any?)

        abstract fun info(message: String?, vararg args: Any?)

        abstract fun warn(message: String?, vararg args: Any?)

        abstract fun error(throwable: Throwable?, message: String?, vararg args: Any?)

        abstract fun exception(exception: Exception?)

        abstract fun wtf(exception: Exception?, vararg args: Any?)

        /** Debug-level message, for callers that log through Logger.instance.log. */
        fun log(message: String?) = debug(message)

        /** Info-level message (Logger.i). */
        fun i(message: String?) = info(message)

        /** Forwards a caught exception, like [exception]. */
        fun log(exception: Exception?) = exception(exception)

        /** Error-level message with no throwable. */
        fun error(message: String?) = error(null, message)

        /** Error-level message under a label, such as an error type name. */
        fun error(label: String, message: String?) = error(null, "%s: %s", label, message)

        /** Error with the throwable that caused it (Logger.instance.e). */
        fun e(throwable: Throwable?, message: String?) = error(throwable, message)

        /** Debug-level message followed by the throwable that caused it (Logger.instance.d). */
        fun d(message: String?, throwable: Throwable?) = debug("%s: %s", message, throwable)

        /** Debug-level message (Logger.d). */
        fun d(message: String?) = debug(message)
    }
}
