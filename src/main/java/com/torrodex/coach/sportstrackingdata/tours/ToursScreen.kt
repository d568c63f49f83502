/*
 * Draws the top app bar for the tours screen, where TourScaffold wraps SectionHeader in a shadowed
 * TopAppBar that follows the caller's scroll behavior. The header centers the title. When the tour
 * state holds at least one tour, it adds an import action at the end, and that action's click
 * handler is built from the passed coroutine scope and sheet state.
 */
package com.torrodex.coach.sportstrackingdata.tours

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torrodex.coach.sportstrackingdata.bottomsheet.SheetStateHolder
import com.torrodex.coach.sportstrackingdata.theme.appBarColors
import com.torrodex.coach.sportstrackingdata.typography.ThemeTypography
import androidx.compose.ui.graphics.Color
import com.torrodex.ebike.R
import kotlinx.coroutines.CoroutineScope

@ExperimentalMaterial3Api
@Composable
fun TourScaffold(
    title: String,
    scrollBehavior: TopAppBarScrollBehavior,
    scope: CoroutineScope,
    sheetState: SheetStateHolder,
    state: TourState
) {
    // The bar draws its shadow from an 8 dp elevation and gets its colors from appBarColors, given
    // white and cyan in that order.
    TopAppBar(
        title = { SectionHeader(title, scope, sheetState, state) },
        modifier = Modifier.shadow(8.dp),
        colors = appBarColors(
            Color.White, Color.Cyan
        ),
        scrollBehavior = scrollBehavior,
    )
}

@Composable
fun SectionHeader(
    title: String,
    scope: CoroutineScope,
    sheetState: SheetStateHolder,
    uiState: TourState
) {
    // The import action is only offered once there are tours to show
    val displayImportBtn = uiState.tours?.isNotEmpty() == true
    // Box children overlap, so the title stays centered across the full width whether or not the
    // import action fills the end slot.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            textAlign = TextAlign.Center,
            style = ThemeTypography.current().titleStyle
        )
        // A null tours list makes the check null == true, which is false, so the action is hidden
        // just as for an empty list.
        if (displayImportBtn) {
            // LaunchFlagLambda(scope, sheetState) is called on each recomposition of this text to
            // produce the onClick handler, not at the moment the text is tapped.
            Text(
                text = stringResource(id = R.string.tours_header_action_import),
                modifier = Modifier
                    .padding(end = 8.dp)
                    .align(Alignment.CenterEnd)
                    .clickable(onClick = LaunchFlagLambda(scope, sheetState)),
                textAlign = TextAlign.End,
                style = ThemeTypography.current().actionStyle
            )
        }
    }
}
