/*
 * Exposes Int elapsedTime and totalDuration; nested TimedHelper is empty.
 */
package com.torrodex.coach.sportstrackingdata.model2

interface Timed<out T : Any> {

    val elapsedTime: Int

    val totalDuration: Int

    class TimedHelper

}
