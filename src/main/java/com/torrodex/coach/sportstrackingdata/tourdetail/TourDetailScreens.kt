package com.torrodex.coach.sportstrackingdata.tourdetail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torrodex.coach.sportstrackingdata.alignment.Alignment
import com.torrodex.coach.sportstrackingdata.bottomsheet.SheetStateHolder
import com.torrodex.coach.sportstrackingdata.builders.launch
import com.torrodex.coach.sportstrackingdata.coroutines.CoroutineScope
import com.torrodex.coach.sportstrackingdata.draw.shadow
import com.torrodex.coach.sportstrackingdata.foundation.clickable
import com.torrodex.coach.sportstrackingdata.graphics.Color
import com.torrodex.coach.sportstrackingdata.icons.Icon
import com.torrodex.coach.sportstrackingdata.material.Text
import com.torrodex.coach.sportstrackingdata.material3.ExperimentalMaterial3Api
import com.torrodex.coach.sportstrackingdata.material3.TopAppBar
import com.torrodex.coach.sportstrackingdata.material3.TopAppBarScrollBehavior
import com.torrodex.coach.sportstrackingdata.runtime.Composable
import com.torrodex.coach.sportstrackingdata.textstyle.TextAlign
import com.torrodex.coach.sportstrackingdata.textstyle.TextOverflow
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
        // The top bar holds the whole header row, with back, title and menu, as its title slot.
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
     * The row has a back icon at the start, a centered title and a "..." menu button at the end,
     * overlaid in one Box.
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
                        // Closes the bottom sheet before leaving, so it isn't left open on
                        // navigation.
                        sheetState.showBottomSheet.value = false
                        onBackClicked()
                    },
                stringResource(id = R.string.button_back),
                R.drawable.ic_arrow_back,
                Color.Black
            )
            // A fixed 180 dp width and a single line keep long titles from overlapping the side
            // controls. The extra text is ellipsized.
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
                        // Opens the bottom sheet from within the given scope rather than straight
                        // from the click handler.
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
