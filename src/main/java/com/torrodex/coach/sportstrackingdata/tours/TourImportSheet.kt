/*
 * Compose bottom-sheet content for importing a GPX track. A centered title and a body text sit
 * above a divider, followed by a single button. The sheet holds no state of its own. Its only
 * interaction is the button, which forwards the click to the caller's onImportGPXClicked. Colors
 * come from Color3, text styles from ThemeProvider typography, and strings from app resources.
 */
package com.torrodex.coach.sportstrackingdata.tours

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torrodex.coach.sportstrackingdata.button2.SportsButton
import com.torrodex.coach.sportstrackingdata.button2.getSquaredCornerShape
import com.torrodex.coach.sportstrackingdata.colors.Color3
import com.torrodex.coach.sportstrackingdata.theme.ThemeProvider
import com.torrodex.ebike.R

@Composable
fun ImportActionSheet(onImportGPXClicked: () -> Unit) {
    // The outer Box paints the action-sheet background edge to edge and keeps content above the
    // navigation bar; its content is anchored to the top start.
    Box(
        modifier = Modifier
            .background(Color3.actionSheetBackground)
            .navigationBarsPadding()
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // The Column stacks everything top-down and centers children horizontally, though most
        // children fill the width anyway.
        Column(
            modifier = Modifier
                .background(Color3.actionSheetBackground)
                .navigationBarsPadding()
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            // Title uses full width with centered alignment, so it stays centered regardless of
            // text length.
            Text(
                stringResource(id = R.string.tours_button_import_gpx),
                modifier = Modifier
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = ThemeProvider.typography().title
            )
            // Body text keeps the default start alignment and gets 24dp side and 16dp vertical
            // padding, so it reads as a paragraph under the centered title.
            Text(
                text = stringResource(id = R.string.tours_import_action_sheet_text),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 16.dp),
                style = ThemeProvider.typography().body
            )
            Spacer(modifier = Modifier.height(16.dp))
            // A 1dp full-width Spacer with a background serves as the divider, with 16dp gaps
            // above and below.
            Spacer(modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(Color3.divider))
            Spacer(modifier = Modifier.height(16.dp))
            // The only action. Clicking calls onImportGPXClicked and nothing else, so this
            // composable neither dismisses the sheet nor opens a file picker itself.
            SportsButton(
                text = stringResource(id = R.string.tours_import_action_sheet_from_files),
                modifier = Modifier.padding(4.dp),
                shape = getSquaredCornerShape(),
                onClick = {
                    onImportGPXClicked()
                }
            )
        }
    }
}
