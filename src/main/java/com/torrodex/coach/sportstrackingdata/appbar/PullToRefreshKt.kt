// The state's setters and onPull/onRelease are internal to the library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com.torrodex.coach.sportstrackingdata.appbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.torrodex.coach.sportstrackingdata.theme.ThemeProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.material.pullrefresh.PullRefreshDefaults
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import kotlin.jvm.internal.Ref

/**
 * Shows a full-width column holding a pull-refresh indicator that is always in the refreshing
 * state, backed by a library state object built here directly and kept in step with the current
 * density.
 */
@Composable
fun PullToRefresh() {

    val refreshTriggerDistance = PullRefreshDefaults.RefreshThreshold
    val distanceToStayVisible = PullRefreshDefaults.RefreshingOffset
    // The threshold comes from a library default, so this check only guards that default; if it
    // fails, it throws IllegalArgumentException during composition.
    require(refreshTriggerDistance > 0.dp) { "The refresh trigger must be greater than zero!" }
    val scope = rememberCoroutineScope()
    // The refresh callback is an empty lambda, so a release past the threshold starts no work;
    // updated state lets the state object read the latest lambda.
    val updateOnRefresh = rememberUpdatedState(newValue = {})
    // Shared with the side effect below, which reads the latest pixel values
    val thresholdPx = Ref.FloatRef()
    val offsetPx = Ref.FloatRef()
    val density = LocalDensity.current
    // Both distances are converted to pixels on every composition, so a density change yields new
    // values; for example, at density 2 a 10.dp distance becomes 20 px.
    thresholdPx.element = with(density) { refreshTriggerDistance.toPx() }
    offsetPx.element = with(density) { distanceToStayVisible.toPx() }
    val state: PullRefreshState =
        remember(scope) {
            PullRefreshState(
                scope,
                updateOnRefresh,
                offsetPx.element,
                thresholdPx.element
            )
        }
    // Keyed on the pixel values, so a density change produces a new lambda that carries the new
    // threshold and offset.
    val applyState: () -> Unit = remember(state, thresholdPx.element, offsetPx.element) {
        { state.setRefreshing(true); state.setThreshold(thresholdPx.element); state.setRefreshingOffset(offsetPx.element) }
    }
    // SideEffect runs after each composition that commits, so the setters never touch the state
    // while a composition might still be discarded.
    SideEffect(applyState)
    val modifier: Modifier =
        Modifier
            .fillMaxWidth()
            // The library's public modifier builds its nested-scroll connection, a class private
            // to the library that no other package may reach at run time.
            .pullRefresh(
                    { state.onPull(it) },
                    { state.onRelease(it) },
                    true,
            )
    val verticalArrangement: Arrangement.Vertical = Arrangement.Top

    Column(
        modifier = modifier,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The first argument is the refreshing flag, set to true to match setRefreshing(true), so
        // the indicator stays in its spinning state.
        PullRefreshIndicator(
            true,
            state = state,
            backgroundColor = Color.White,
            contentColor = ThemeProvider.colors.primary,
        )
    }

}
