package com.torrodex.coach.sportstrackingdata.lx

/**
 * The details of one process of the app: its name, id, importance and whether it is the app's
 * main process; made through the builder that a() gives.
 */
class t private constructor(
    val processName: String,
    val pid: Int,
    val importance: Int,
    val defaultProcess: Boolean
) : f0.e.d.a.c() {

    override fun b(): Int = pid

    override fun toString() =
        "ProcessDetails(processName=$processName, pid=$pid, importance=$importance, defaultProcess=$defaultProcess)"

    /** Collects the fields: a the name, b the id, c the importance, d the main-process flag. */
    class Builder {
        /**
         * The only required field: a() throws IllegalStateException while it is null; b, c and d
         * keep 0, 0 and false when unset.
         */
        @JvmField var a: String? = null
        @JvmField var b: Int = 0
        @JvmField var c: Int = 0
        @JvmField var d: Boolean = false

        /** The details; the name must be set. */
        fun a(): t = t(a ?: throw IllegalStateException("Missing required properties: processName"), b, c, d)
    }

    companion object {
        /**
         * Static for Java callers; each call gives a fresh Builder.
         */
        @JvmStatic
        fun a(): Builder = Builder()
    }
}
