package com.torrodex.ride.inappreview

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.torrodex.coach.sportstrackingdata.base.BaseActivity
import com.torrodex.coach.sportstrackingdata.feedback2.FeedbackPage
import com.torrodex.coach.sportstrackingdata.theme.provideTheme

class SendCommentActivity : BaseActivity() {

    /**
     * Scoped to this activity and kept across configuration changes, so a comment sent just before
     * rotation still completes in the same viewModelScope.
     */
    private val viewModel: SendCommentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            provideTheme {
                FeedbackPage(
                    viewModel = viewModel,
                    onSendComment = { comment -> viewModel.sendComment(comment) },
                    onClose = { finish() }
                )
            }
        }
    }
}
