package com.torrodex.coach.sportstrackingdata.appbar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable

/**
 * [TopAppBar] under the argument names of the ride summary screens: the title text and the
 * back-arrow action.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBar(
    scrollBehavior: TopAppBarScrollBehavior,
    titleString: String,
    navigationIcon: () -> Unit,
) = TopAppBar(title = titleString, onIconClicked = navigationIcon, scrollBehavior = scrollBehavior)
