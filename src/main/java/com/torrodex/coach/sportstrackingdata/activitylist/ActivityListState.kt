/*
 * States of the activity list: loading, success carrying the items to show, or error; the two
 * objects print as plain words.
 */
package com.torrodex.coach.sportstrackingdata.activitylist

internal sealed interface ActivityListState {
    data object LoadingState : ActivityListState {
        override fun toString(): String { return "Loading" }
    }

    data class SuccessState(val data: List<ActivityItem>) : ActivityListState
    data object ErrorState : ActivityListState {
        override fun toString(): String { return "Error" }
    }
}
