// Stand-in for the Mapbox Maps SDK v11 FillLayer (com.mapbox.maps:android 11.x, not served by the Maven
// registry here): a style layer that fills polygons from a source.
package com.mapbox.maps.extension.style.layers.generated

class FillLayer(val layerId: String, val sourceId: String)
