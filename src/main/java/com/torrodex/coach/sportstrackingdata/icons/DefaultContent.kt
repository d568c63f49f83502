/*
 * Stores a composable lambda and, when invoked, hands it to iconContent instead of calling it
 * directly.
 */
package com.torrodex.coach.sportstrackingdata.icons

import androidx.compose.runtime.Composable

internal class DefaultContent(val content: @Composable () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        iconContent(content)
    }
}
