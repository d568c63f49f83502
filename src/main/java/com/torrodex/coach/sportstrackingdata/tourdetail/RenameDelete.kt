/*
 * Draws a white, full-width bottom panel with a centred rename label, a thin grey divider and a
 * delete label in the theme's uiOne colour. Tapping either label calls the matching callback
 * passed in by the caller.
 */
package com.torrodex.coach.sportstrackingdata.tourdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.torrodex.coach.sportstrackingdata.theme.ThemeProvider as DecathlonTheme
import com.torrodex.ebike.R

/**
 * The panel keeps no state of its own, and both actions are left entirely to the two lambdas.
 */
@Composable
fun renameDeleteButtons(onRenameClicked: () -> Unit, onDeleteClicked: () -> Unit,) {
    Box(
        Modifier
            .background(Color.White)
            .navigationBarsPadding()
            .fillMaxWidth()) {

        Column(
            Modifier
                .background(Color.White)
                .navigationBarsPadding()
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally) {

            // This 16 dp gap sits above the rename label, which has no padding of its own.
            Spacer(Modifier.height(16.dp))

            Text(
                text = stringResource(id = R.string.common_rename),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onRenameClicked() },
                textAlign = TextAlign.Center,
                style = DecathlonTheme.typography.body
            )

            Spacer(Modifier.height(16.dp))

            // A 1 dp tall spacer with a light grey background serves as the divider line between
            // the two actions.
            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(Color.LightGray)
            )

            // Padding is applied before clickable here, so the 24 dp and 16 dp margins around the
            // delete label are not part of its tap target.
            Text(
                text = stringResource(id = R.string.common_delete),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 16.dp)
                    .clickable { onDeleteClicked() },
                color = DecathlonTheme.colors.uiOne,
                textAlign = TextAlign.Center,
                style = DecathlonTheme.typography.body
            )

        }

    }

}
