/*
 * Renders three lists of labeled items as a swipeable three-page horizontal pager, with indicator
 * dots beneath it. showPagedItems owns the pager state and sizes the panel. It maps each page
 * index to one list and hands that list to showItems, which lays the items out in a single row of
 * equal-width cells. showItem then draws a label string resource above an icon, a value, or a
 * value with its unit, depending on the item's case. The page count comes from PageCountProvider,
 * so the dots and the page-to-list mapping must stay in step with it.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torrodex.coach.sportstrackingdata.theme.ThemeProvider
import androidx.compose.ui.graphics.Color
import com.torrodex.ebike.ui.liveDisplayv2.LabelItem

@Composable
fun showPagedItems(
    itemsPage1: List<LabelItem>,
    itemsPage2: List<LabelItem>,
    itemsPage3: List<LabelItem>,
) {
    // PageCountProvider returns 3, matching the three branches below; a larger count would add
    // pages that render an empty box, because the when has no case for them.
    val pagerState = rememberPagerState(pageCount = PageCountProvider)

    // The dots are overlaid at the bottom rather than stacked below the pager. A dot is 16dp plus
    // 2dp padding on each side, so it is 20dp tall, and it sits 12dp from the bottom: 180 − 12 −
    // 20 = 148dp. That keeps the dots clear of the pager's 140dp area.
    Box(
        modifier = Modifier
            .height(180.dp)
            .background(Color.White),
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .height(140.dp)
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            verticalAlignment = Alignment.Top,
        ) { page ->
            Box(
                modifier = Modifier.height(120.dp),
                contentAlignment = Alignment.Center,
            ) {
                // Indexes outside 0..2 draw nothing inside the box.
                when (page) {
                    0 -> showItems(itemsPage1)
                    1 -> showItems(itemsPage2)
                    2 -> showItems(itemsPage3)
                }
            }
        }

        // Page indicator dots
        Row(
            modifier = Modifier.wrapContentHeight()
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(bottom = 12.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Bottom,
        ) {
            // There is one dot per page. currentPage changes as the user swipes, which recomposes
            // the colours so only the shown page's dot is dark.
            repeat(pagerState.pageCount) { iteration ->
                val color = if (pagerState.currentPage == iteration) Color.DarkGray else Color.LightGray
                // Padding comes before clip and size, so the 2dp gap stays outside the 16dp
                // circle.
                Box(
                    modifier = Modifier
                        .padding(2.dp)
                        .clip(CircleShape)
                        .background(color)
                        .size(16.dp),
                )
            }
        }
    }
}

@Composable
fun showItems(items: List<LabelItem>) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth(),
        ) {
            // map is used only for its side effect of emitting children. With weight 1f each cell
            // gets an equal share of the width, for example a third each for three items. An empty
            // list gives an empty row.
            items.map { item ->
                showItem(
                    item = item,
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}

@Composable
fun showItem(
    item: LabelItem,
    modifier: Modifier
) {
    // The caller's modifier carries the row weight, so it must go on this outermost box.
    Box(modifier = modifier) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Every item shows its label first, always on one line, whatever its case.
            Text(
                text = stringResource(id = item.label),
                color = ThemeProvider.colors().label,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = ThemeProvider.typography().label,
            )

            // Any item that matches none of these three cases shows only its label.
            when (item) {
                is LabelItem.LabelImage -> {
                    // This spacer separates the label from the icon; the value cases rely on their
                    // own 4dp text padding instead.
                    Spacer(modifier = Modifier.height(8.dp))
                    Icon(
                        painter = painterResource(id = item.drawable),
                        contentDescription = "",
                        tint = Color.Cyan,
                    )
                }

                is LabelItem.LabelValue -> {
                    // The value is used as a ready string, whereas the label and unit are string
                    // resource ids.
                    Text(
                        text = item.value,
                        modifier = Modifier.padding(vertical = 4.dp),
                        color = ThemeProvider.colors().value,
                        textAlign = TextAlign.Center,
                        style = ThemeProvider.typography().value,
                    )
                }

                is LabelItem.LabelValueUnit -> {
                    Text(
                        text = item.value,
                        modifier = Modifier.padding(vertical = 4.dp),
                        color = ThemeProvider.colors().value,
                        textAlign = TextAlign.Center,
                        style = ThemeProvider.typography().value,
                    )

                    // The unit uses the value colour but the smaller label style, kept to one
                    // line.
                    Text(
                        text = stringResource(id = item.unit),
                        color = ThemeProvider.colors().value,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        style = ThemeProvider.typography().label,
                    )
                }

                else -> {}
            }
        }
    }
}
