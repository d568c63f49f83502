/*
 * Stand-in for Mapbox's forward geocoding (`api.mapbox.com/geocoding/v5/mapbox.places/{query}.json`,
 * which the served Mapbox Java SDK's MapboxGeocoding calls), part of ReplacementServer. It answers
 * from the places listed in places.tsv beside it: a place matches when every word of the query
 * begins a word of its name (with autocomplete) or is one; the nearest to `proximity` come first, at
 * most `limit` (5 by default), in the GeoJSON feature collection the SDK reads.
 */
package standin

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

class Geocoding {

    class Place(val name: String, val address: String, val latitude: Double, val longitude: Double)

    val places: List<Place> = File("stubs/java/standin/places.tsv").readLines()
        .filter { it.isNotBlank() && !it.startsWith("#") }
        .map { line -> line.split('\t').let { Place(it[0], it[1], it[2].toDouble(), it[3].toDouble()) } }

    fun answer(host: String, request: RecordedRequest): MockResponse? {
        val url = request.requestUrl ?: return null
        if (host != HOST || url.pathSize != 4 || url.pathSegments.take(3) != listOf("geocoding", "v5", "mapbox.places")) return null
        if (url.queryParameter("access_token").isNullOrEmpty()) return ReplacementServer.json(401, """{"message":"Not Authorized - No Token"}""")
        val query = url.pathSegments[3].removeSuffix(".json").lowercase()
        val words = query.split(' ', ',').filter { it.isNotEmpty() }
        val complete = url.queryParameter("autocomplete") != "false"
        val near = url.queryParameter("proximity")?.split(',')?.map { it.toDouble() }
        // Every match gets relevance 1.0 and is ordered by distance to proximity alone, while
        // Mapbox ranks by relevance and uses proximity only as a bias.
        val found = places.filter { place ->
            val nameWords = place.name.lowercase().split(' ')
            words.isNotEmpty() && words.all { word -> nameWords.any { if (complete) it.startsWith(word) else it == word } }
        }.sortedBy { place -> near?.let { (lon, lat) -> (place.longitude - lon) * (place.longitude - lon) + (place.latitude - lat) * (place.latitude - lat) } ?: 0.0 }
            .take(url.queryParameter("limit")?.toInt() ?: 5)
        val features = JSONArray()
        found.forEach { place ->
            val center = JSONArray().put(place.longitude).put(place.latitude)
            features.put(
                JSONObject().put("id", "poi.${places.indexOf(place)}").put("type", "Feature")
                    .put("place_type", JSONArray().put("poi")).put("relevance", 1.0).put("properties", JSONObject())
                    .put("text", place.name).put("place_name", place.address).put("center", center)
                    .put("geometry", JSONObject().put("type", "Point").put("coordinates", center))
            )
        }
        return ReplacementServer.json(
            200,
            JSONObject().put("type", "FeatureCollection").put("query", JSONArray(words)).put("features", features)
                .put("attribution", "Replacement server").toString()
        )
    }

    companion object {
        const val HOST = "api.mapbox.com"
    }
}
