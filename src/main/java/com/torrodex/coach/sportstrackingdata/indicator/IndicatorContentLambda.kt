/*
 * A composable callable object that draws ArcIndicator with the state, colour and modifier
 * captured when it is built.
 */
package com.torrodex.coach.sportstrackingdata.indicator

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

private class IndicatorContentLambda(
    private val state: ProgressState,
    private val color: Color,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        ArcIndicator(state, color, modifier)
    }
}
