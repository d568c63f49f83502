package com.torrodex.coach.sportstrackingdata.feedback2

/**
 * Both flags start false until explicitly set.
 */
data class SendCommentUiState(
    val initialized: Boolean = false,
    val hasSucces: Boolean = false
) {
    /** The send button shows once the page is ready and until a comment has been sent. */
    val isSendEnabled: Boolean get() = initialized && !hasSucces

    /** After a successful send the comment message replaces the button. */
    val showCommentPrompt: Boolean get() = hasSucces
}

/** State the feedback form is drawn from. */
typealias FeedbackUiState = SendCommentUiState
