/*
 * Has the same shape as DefaultContent: the stored lambda goes to iconContent when invoked.
 */
package com.torrodex.coach.sportstrackingdata.icons

import androidx.compose.runtime.Composable

internal class PlainContent( val content: @Composable () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        iconContent(content)
    }
}
