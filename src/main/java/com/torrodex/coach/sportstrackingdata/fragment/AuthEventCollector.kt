/*
 * Suspends while collecting the auth navigation flow, passing each event to
 * NavigationEventCollector.
 */
package com.torrodex.coach.sportstrackingdata.fragment

suspend fun IntroFragment.AuthEventCollector() =
    authViewModel.navigationFlow.collect(NavigationEventCollector(this))
