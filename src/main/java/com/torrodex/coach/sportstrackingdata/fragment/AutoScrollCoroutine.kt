/*
 * Starts autoScroll over the pager items with a 5000 ms sleep time.
 */
package com.torrodex.coach.sportstrackingdata.fragment

suspend fun IntroFragment.AutoScrollCoroutine() {
    autoScroll(
        sleepTimeMillis = 5000L,
        viewPagerItems = viewPagerItems
    )
}
