/*
 * Shows the feedback page in Compose over the whole content view, inside the app theme. The page
 * draws from the view model, hands the typed comment to its sendComment, and the back action
 * finishes the activity.
 */
package com.torrodex.ride.inappreview

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.torrodex.coach.sportstrackingdata.base.BaseContainerActivity
import com.torrodex.coach.sportstrackingdata.feedback2.FeedbackPage
import com.torrodex.coach.sportstrackingdata.theme.provideTheme

class SendCommentActivity : BaseContainerActivity() {

    /**
     * Created lazily on first access, which happens inside setContent.
     */
    private val viewModel: SendCommentViewModel by viewModels()

    /** The page is drawn with Compose over the whole content view. */
    override val containerId: Int = android.R.id.content

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            provideTheme {
                FeedbackPage(
                    viewModel = viewModel,
                    onSendCommentClicked = { comment -> viewModel.sendComment(comment) },
                    onBackClicked = { finish() }
                )
            }
        }
    }
}
