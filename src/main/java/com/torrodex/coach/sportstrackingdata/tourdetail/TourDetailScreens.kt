/*
 * Composables for the tour detail top bar. TourDetailScaffold puts TourDetailSheetContent into a
 * Material3 TopAppBar's title slot. That places the whole row in the bar under the given scroll
 * behavior: a back icon, a one-line title and a "..." label. The back icon and the "..." label
 * both write the shared SheetStateHolder flag showBottomSheet. The back icon clears it and the
 * label sets it.
 */
package com.torrodex.coach.sportstrackingdata.tourdetail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Alignment
import com.torrodex.coach.sportstrackingdata.bottomsheet.SheetStateHolder
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.draw.shadow
import androidx.compose.foundation.clickable
import androidx.compose.ui.graphics.Color
import com.torrodex.coach.sportstrackingdata.icons.Icon
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.torrodex.coach.sportstrackingdata.theme.appBarColors
import com.torrodex.coach.sportstrackingdata.typography.appTypography
import com.torrodex.ebike.R

object TourDetailScreens {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun TourDetailScaffold(
        title: String,
        scrollBehavior: TopAppBarScrollBehavior,
        scope: CoroutineScope,
        sheetState: SheetStateHolder,
        onBackClicked: () -> Unit
    ) {
        // The title slot holds the full row, not just text, so the Box's fillMaxSize spans the
        // bar's title area.
        TopAppBar(
            title = {
                TourDetailSheetContent(title, scope, sheetState, onBackClicked)
            },
            modifier = Modifier.shadow(8.dp),
            colors = appBarColors(Color.White, Color.Transparent),
            scrollBehavior = scrollBehavior
        )
    }

    /**
     * The children are placed with align inside a Box, not in a Row, so the centred title stays
     * centred whatever the width of the icon or the label.
     */
    @Composable
    fun TourDetailSheetContent(
        title: String,
        scope: CoroutineScope,
        sheetState: SheetStateHolder,
        onBackClicked: () -> Unit
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                Modifier
                    .align(Alignment.CenterStart)
                    .clickable {
                        // The flag is cleared before onBackClicked runs, so it is already false
                        // when the callback executes.
                        sheetState.showBottomSheet.value = false
                        onBackClicked()
                    },
                stringResource(id = R.string.button_back),
                R.drawable.ic_arrow_back,
                Color.Black
            )
            // A fixed 180 dp width, one line and an ellipsis keep long titles from running into
            // the back icon at the start or the "..." label at the end.
            Text(
                text = title,
                modifier = Modifier
                    .width(180.dp)
                    .align(Alignment.Center),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = appTypography().titleStyle
            )
            Text(
                text = "...",
                modifier = Modifier
                    .padding(end = 8.dp)
                    .align(Alignment.CenterEnd)
                    .clickable {
                        // The flag is set inside a coroutine launched in the passed scope, so the
                        // write happens when that coroutine runs, not directly in the click
                        // handler.
                        scope.launch {
                            sheetState.showBottomSheet.value = true
                        }
                    },
                textAlign = TextAlign.End,
                style = appTypography().titleStyle
            )
        }
    }
}
