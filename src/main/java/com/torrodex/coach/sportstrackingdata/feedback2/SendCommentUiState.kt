package com.torrodex.coach.sportstrackingdata.feedback2

/**
 * Both flags start false until explicitly set.
 */
data class SendCommentUiState(
    val initialized: Boolean = false,
    val hasSucces: Boolean = false
)
