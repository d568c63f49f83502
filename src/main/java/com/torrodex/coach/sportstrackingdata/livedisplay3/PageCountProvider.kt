/*
 * Supplies a fixed page count of three as a reusable lambda.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay3

object PageCountProvider : () -> Int {

    override fun invoke(): Int = 3
}
