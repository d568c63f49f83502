/*
 * Two flat Cards with 4dp rounded corners and cyan backgrounds, each wrapping one of the
 * composable action lambdas defined in SwipeActions. The caller's modifier starts the chain and is
 * extended here, not replaced.
 */
package com.torrodex.coach.sportstrackingdata.swipeactions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.Card
import androidx.compose.ui.graphics.Color

/**
 * Background comes before padding, so the cyan also fills the 5dp start and 10dp end insets.
 */
@Composable
fun RenameButton(modifier: Modifier) = Card(
    modifier = modifier
        .background(Color.Cyan)
        .padding(
            start = 5.dp,
            end = 10.dp
        ),
    shape = RoundedCornerShape(4.dp),
    elevation = 0.dp,
    content = deleteAction
)

/**
 * Same as RenameButton with the insets swapped: 10dp at the start, 5dp at the end.
 */
@Composable
fun DeleteButton(modifier: Modifier) = Card(
    modifier = modifier
        .background(Color.Cyan)
        .padding(
            start = 10.dp,
            end = 5.dp
        ),
    shape = RoundedCornerShape(4.dp),
    elevation = 0.dp,
    content = renameAction
)
