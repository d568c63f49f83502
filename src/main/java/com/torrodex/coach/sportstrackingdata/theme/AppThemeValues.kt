package com.torrodex.coach.sportstrackingdata.theme

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Plain colours of the app screens.
 */
class AppColors internal constructor(
    val divider: Color,
    val highlight: Color,
    val background: Color,
)

/**
 * Built once from ThemeProvider.colors, which holds light-scheme values, so it does not follow the
 * dark theme.
 */
private val appColorValues = AppColors(
    divider = ThemeProvider.colors.divider,
    highlight = ThemeProvider.colors.accentColor,
    background = ThemeProvider.colors.backgroundColor,
)

/**
 * Returns the same instance on every call.
 */
fun appColors(): AppColors = appColorValues

/** The theme's text styles (see [ThemeProvider.typography]). */
fun appTypography(): ThemeTypographyValues = ThemeProvider.typography

/**
 * Top app bar colours: containerColor while the content is at rest, scrolledContainerColor once
 * content scrolls under the bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun appBarColors(containerColor: Color, scrolledContainerColor: Color): TopAppBarColors =
    TopAppBarDefaults.topAppBarColors(
        containerColor = containerColor,
        scrolledContainerColor = scrolledContainerColor,
    )
