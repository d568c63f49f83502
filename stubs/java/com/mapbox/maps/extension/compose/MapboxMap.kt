// Stand-in for the Mapbox Maps Compose extension v11 (com.mapbox.extension:maps-compose 11.x, not served by
// the Maven registry here). MapboxMap is a plain Box that owns one stand-in MapView (never drawn) and gives
// it to the MapEffect / DisposableMapEffect calls in its content.
package com.mapbox.maps.extension.compose

import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import com.mapbox.maps.MapView
import kotlinx.coroutines.CoroutineScope

private val LocalMapView = staticCompositionLocalOf<MapView?> { null }

@Composable
fun MapboxMap(
    modifier: Modifier = Modifier,
    content: (@Composable () -> Unit)? = null,
) {
    val context = LocalContext.current
    val mapView = remember { MapView(context) }
    // The map view is never attached; it is given the size of the Box so camera fitting has one.
    Box(modifier = modifier.onSizeChanged {
        mapView.measure(
            View.MeasureSpec.makeMeasureSpec(it.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(it.height, View.MeasureSpec.EXACTLY),
        )
        mapView.layout(0, 0, it.width, it.height)
    }) {
        CompositionLocalProvider(LocalMapView provides mapView) {
            content?.invoke()
        }
    }
}

/** Runs [block] with the map view once per value of [key1]. */
@Composable
fun MapEffect(key1: Any?, block: suspend CoroutineScope.(MapView) -> Unit) {
    val mapView = LocalMapView.current ?: error("MapEffect is only allowed inside MapboxMap")
    LaunchedEffect(key1) { block(mapView) }
}

/** Runs [block] with the map view per value of the keys and disposes what it returns when they change. */
@Composable
fun DisposableMapEffect(
    key1: Any?,
    key2: Any?,
    block: DisposableEffectScope.(MapView) -> DisposableEffectResult,
) {
    val mapView = LocalMapView.current ?: error("DisposableMapEffect is only allowed inside MapboxMap")
    DisposableEffect(key1, key2) { block(mapView) }
}
