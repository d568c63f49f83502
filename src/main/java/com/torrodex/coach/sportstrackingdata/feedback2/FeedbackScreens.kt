/*
 * Builds a Compose feedback screen: a scaffold with a top bar holds a form where the user types a
 * comment of up to 200 characters. FeedbackPage collects the view model's UI state and passes it
 * to FeedbackForm, which recomposes whenever that state changes. The comment text lives only
 * inside the form and leaves it only through the send callback when the button is pressed. Two
 * flags in the state decide what sits at the bottom of the form: the send button, a prompt, or an
 * error message.
 */
package com.torrodex.coach.sportstrackingdata.feedback2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torrodex.coach.sportstrackingdata.button2.SportsButton
import com.torrodex.coach.sportstrackingdata.button2.getSquaredCornerShape
import com.torrodex.coach.sportstrackingdata.textfield.TextInput
import com.torrodex.coach.sportstrackingdata.textfield.TextInputState
import com.torrodex.coach.sportstrackingdata.theme.ThemeProvider
import com.torrodex.ebike.R
import com.torrodex.ride.inappreview.SendCommentViewModel

@Composable
fun FeedbackForm(
    state: FeedbackUiState,
    onSendCommentClicked: (String) -> Unit,
) {
    // The comment is remembered across recompositions but not kept in the view model, so the
    // parent only sees the text when send is pressed.
    val commentState = remember { mutableStateOf(TextFieldValue()) }
    val comment = commentState.value

    // A Box is used so the bottom button or message can be aligned to the bottom edge while the
    // column stays anchored at the top.
    Box(modifier = Modifier
        .fillMaxSize()
        .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.align(Alignment.TopStart),
        ) {

            Text(
                text = stringResource(id = R.string.review_prompt_feedback_title),
                modifier = Modifier
                    .padding(start = 16.dp, top = 32.dp, end = 16.dp),
                textAlign = TextAlign.Start,
                style = ThemeProvider.typography.title
            )

            Text(
                text = stringResource(id = R.string.review_prompt_feedback_text),
                modifier = Modifier
                    .padding(16.dp),
                textAlign = TextAlign.Start,
                style = ThemeProvider.typography.body
            )

            Text(
                text = stringResource(id = R.string.review_prompt_feedback_textfield_comment_title),
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                textAlign = TextAlign.Center,
                style = ThemeProvider.typography.body
            )

            TextInput(
                value = comment,
                onValueChange = { newComment ->
                    // Comments are limited to 200 characters
                    if (newComment.text.length <= 200) {
                        // An edit that would pass 200 characters is dropped whole rather than cut
                        // down. For example, pasting 50 characters into a 180-character comment
                        // gives 230, so the field keeps its previous 180 characters.
                        commentState.value = newComment
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(240.dp),
                state = TextInputState.Normal,
                helperText = stringResource(id = R.string.review_prompt_feedback_textfield_comment_helper_text),
            ) {
                // The counter reads the live state, so it updates on each accepted edit. A
                // 37-character comment shows "37 / 200".
                val length = commentState.value.text.length
                Text(
                    text = "$length / 200",
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.End,
                    style = ThemeProvider.typography.caption
                )
            }
        }

        // isSendEnabled is checked first, and showCommentPrompt is only read when sending is
        // disabled. Enabled shows the button. Disabled with the prompt flag shows the prompt in
        // the primary colour. Disabled without it shows the error text.
        if (state.isSendEnabled) {
            // The click handler reads commentState.value at click time, so the latest accepted
            // text is sent.
            SportsButton(
                text = stringResource(id = R.string.review_prompt_feedback_button_send),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 32.dp)
                    .align(Alignment.BottomStart),
                onClick = {
                    onSendCommentClicked(commentState.value.text)
                },
                shape = getSquaredCornerShape(),
            )
        } else {
            if (state.showCommentPrompt) {
                Text(
                    text = stringResource(R.string.review_prompt_feedback_comment_),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 32.dp).align(Alignment.BottomCenter),
                    color = ThemeProvider.colors.primary,
                    textAlign = TextAlign.Center,
                    style = ThemeProvider.typography.body
                )
            } else {
                // This is the fallback case: sending is disabled and the prompt flag is false.
                Text(
                    text = stringResource(R.string.rating_feedback_error_sending_message),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 32.dp).align(Alignment.BottomCenter),
                    color = ThemeProvider.colors.error,
                    textAlign = TextAlign.Center,
                    style = ThemeProvider.typography.body
                )
            }
        }
    }
}

/**
 * The opt-in is needed because TopAppBarDefaults.pinnedScrollBehavior is marked experimental in
 * Material3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FeedbackPage(
    viewModel: SendCommentViewModel,
    onSendCommentClicked: (String) -> Unit,
    onBackClicked: () -> Unit,
) {
    // collectAsState subscribes to the view model's state flow, and each new FeedbackUiState
    // recomposes the page and the form below it.
    val uiState by viewModel.uiState.collectAsState()
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()

    // The scaffold's innerPadding is applied to the body so the form starts below the top bar.
    Scaffold(
        topBar = {
            FeedbackPageContent(
                style = scrollBehavior,
                title = stringResource(R.string.review_prompt_feedback_page_title),
                onBackClicked = onBackClicked,
            )
        },
    ) { innerPadding ->

        Box(
            modifier = Modifier
                .nestedScroll(rememberNestedScrollInteropConnection())
                .padding(innerPadding),
            contentAlignment = Alignment.TopStart
        ) {
            // The send callback is passed through unchanged, so the caller decides what sending a
            // comment does.
            FeedbackForm(
                state = uiState,
                onSendCommentClicked = onSendCommentClicked,
            )
        }
    }
}
