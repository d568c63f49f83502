/*
 * A process-wide slot for the Bootstrapper, which stays null until it is assigned.
 */
package com.torrodex.coach.sportstrackingdata.global

import com.torrodex.coach.sportstrackingdata.di2.Bootstrapper

object ContainerHolder {

    var bootstrapper: Bootstrapper? = null
}
