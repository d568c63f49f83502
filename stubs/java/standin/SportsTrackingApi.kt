/*
 * Stand-in for the sports-tracking API (StdServiceProvider's `<host>/sportstrackingdata/`), part of
 * ReplacementServer: per signed-in account, its profile (`v2/me`), its rides (`v2/activities`: listed, by
 * connector, sport and start date, newest or longest first,
 * and imported from the app, which keeps the ride with the distance and ascent of the points sent and
 * refuses one already imported; `v2/activities/{id}`: read, renamed with PUT, deleted), its equipment (`v2/user_equipments`: listed, created) and the monthly
 * sum-ups of distance, ascent and time computed from the rides it holds (`v2/user_sumups`), in the
 * hydra collection shape the client reads. Kept in memory.
 */
package standin

import okhttp3.HttpUrl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.zip.GZIPInputStream

class SportsTrackingApi(private val signIn: SignInProvider) {

    /** A ride as the API keeps it; [summaries] holds the other figures by datatype id (9: average speed in km/h). */
    class Ride(
        val id: String,
        var name: String,
        val start: OffsetDateTime,
        val seconds: Long,
        val metres: Double,
        val ascent: Double,
        val summaries: Map<Int, Double> = emptyMap(),
        val sport: Int = 381,
        val connector: Int = 907,
    )

    private val rides = mutableMapOf<String, MutableList<Ride>>()
    private val equipments = mutableMapOf<String, MutableList<JSONObject>>()
    private val exports = mutableMapOf<String, MutableList<JSONObject>>()

    /** The personal-data exports requested for the account of [email], in the format asked. */
    @Synchronized
    fun exports(email: String): List<JSONObject> = exports[email].orEmpty().toList()

    /** The rides the account of [email] holds. */
    @Synchronized
    fun rides(email: String): List<Ride> = rides[email].orEmpty().toList()

    /** Puts a ride in the account of [email], as one recorded elsewhere would be. */
    @Synchronized
    fun addRide(email: String, ride: Ride) {
        rides.getOrPut(email) { mutableListOf() } += ride
    }

    @Synchronized
    fun answer(host: String, request: RecordedRequest): MockResponse? {
        if (host !in HOSTS) return null
        val url = request.requestUrl ?: return null
        val account = signIn.accountOf(request.getHeader("Authorization")?.removePrefix("Bearer "))
            ?: return ReplacementServer.json(401, """{"code":401,"message":"invalid token"}""")
        val held = rides[account.email].orEmpty()
        held.find(url)?.let { ride ->
            return when (request.method) {
                "GET" -> ReplacementServer.json(200, snapshot(account.subject, ride).toString())
                "PUT" -> {
                    (body(request).opt("name") as? String)?.takeIf(String::isNotEmpty)?.let { ride.name = it }
                    ReplacementServer.json(200, snapshot(account.subject, ride).toString())
                }
                "DELETE" -> MockResponse().setResponseCode(204).also { rides.getValue(account.email).remove(ride) }
                else -> ReplacementServer.json(405, """{"code":405,"message":"method not allowed"}""")
            }
        }
        return when (request.method to url.encodedPath.removePrefix("/sportstrackingdata/")) {
            "GET" to "v2/me" -> ReplacementServer.json(200, JSONObject().put("id", account.subject).put("country", "FR")
                .put("createdAt", NOW).put("updatedAt", NOW).put("lastConnectedAt", NOW).toString())
            "GET" to "v2/activities" -> page(url, held
                .filter { ride -> url.queryParameterValues("connector[]").let { it.isEmpty() || ride.connector.toString() in it } }
                .filter { ride -> url.queryParameterValues("sport[]").let { it.isEmpty() || ride.sport.toString() in it } }
                .filter { ride -> url.queryParameter("startdate[strictly_after]").let { it == null || ride.start.isAfter(OffsetDateTime.parse(it)) } }
                .sortedByDescending { if (url.queryParameter("order[duration]").equals("desc", true)) it.seconds else it.start.toEpochSecond() }
                .map { snapshot(account.subject, it) })
            "GET" to "v2/user_sumups" -> page(url, sumups(account.subject, held, url))
            "POST" to "v2/activities" -> import(account, body(request))
            "GET" to "v2/user_equipments" -> page(url, equipments[account.email].orEmpty())
            "POST" to "v2/user_equipments" -> body(request).let { post ->
                val equipment = JSONObject().put("id", ++lastEquipment).put("name", post.getString("name"))
                    .put("brand", post.optString("brand")).put("category", post.optString("category", "other"))
                    .put("sportsAutoAssigned", JSONArray(post.optJSONArray("sportsAutoAssigned")?.let { sports ->
                        (0 until sports.length()).map { JSONObject().put("id", sports.getString(it).substringAfterLast('/').toInt()) }
                    }.orEmpty()))
                    .put("user", "/v2/users/${account.subject}").put("createdAt", NOW).put("updatedAt", NOW)
                equipments.getOrPut(account.email) { mutableListOf() } += equipment
                ReplacementServer.json(201, equipment.toString())
            }
            "POST" to "v2/users/${account.subject}/export_personal_data" -> {
                val format = body(request).optString("activities_format")
                if (format != "json") return ReplacementServer.json(400, """{"code":400,"message":"unknown activities_format"}""")
                exports.getOrPut(account.email) { mutableListOf() } += JSONObject().put("activities_format", format)
                    .put("user", JSONObject().put("id", account.subject).put("email", account.email).put("country", "FR"))
                    .put("activities", JSONArray(held.map { snapshot(account.subject, it) }))
                    .put("user_equipments", JSONArray(equipments[account.email].orEmpty()))
                ReplacementServer.json(202, "{}")
            }
            else -> ReplacementServer.json(404, """{"code":404,"message":"not found"}""")
        }
    }

    private var lastEquipment = 0

    /** The ride that the path `v2/activities/{id}` names, if the account holds it. */
    private fun List<Ride>.find(url: HttpUrl): Ride? = url.pathSegments.takeIf { it.size == 4 && it[2] == "activities" }?.let { path -> firstOrNull { it.id == path[3] } }

    /** The request's JSON body, which the app sends gzipped where its header says so. */
    private fun body(request: RecordedRequest): JSONObject {
        val bytes = request.body.readByteArray()
        val text = if (request.getHeader("Content-Encoding") == "gzip") GZIPInputStream(bytes.inputStream()).readBytes() else bytes
        return JSONObject(String(text))
    }

    /**
     * Keeps an imported ride: its distance and ascent come from its points (offset in seconds ->
     * latitude, longitude, elevation), its duration is the one sent. The same start, sport and
     * duration again is refused as the API does.
     */
    private fun import(account: SignInProvider.Account, post: JSONObject): MockResponse {
        val start = OffsetDateTime.parse(post.getString("startdate"))
        val sport = post.getString("sport").substringAfterLast('/').toInt()
        val seconds = post.getLong("duration")
        val held = rides.getOrPut(account.email) { mutableListOf() }
        if (held.any { it.start.isEqual(start) && it.sport == sport && it.seconds == seconds }) {
            return ReplacementServer.json(400, JSONObject().put("hydra:description", "Your activity has already been imported").toString())
        }
        val locations = post.optJSONObject("locations") ?: JSONObject()
        val points = locations.keys().asSequence().sortedBy { it.toDouble() }.map { locations.getJSONObject(it) }.toList()
        val metres = points.zipWithNext { a, b -> distance(a, b) }.sum()
        val ascent = points.zipWithNext { a, b -> (b.optDouble("elevation", 0.0) - a.optDouble("elevation", 0.0)).coerceAtLeast(0.0) }.sum()
        val sent = post.optJSONObject("dataSummaries") ?: JSONObject()
        val summaries = sent.keys().asSequence().filter { it != "5" && it != "18" }.associate { it.toInt() to sent.getDouble(it) }
        val ride = Ride(UUID.randomUUID().toString(), post.getString("name"), start, seconds, metres, ascent, summaries, sport,
            post.getString("connector").substringAfterLast('/').toInt())
        held += ride
        return ReplacementServer.json(201, snapshot(account.subject, ride).toString())
    }

    /** Great-circle distance in metres between two points. */
    private fun distance(a: JSONObject, b: JSONObject): Double {
        val (lat1, lat2) = Math.toRadians(a.getDouble("latitude")) to Math.toRadians(b.getDouble("latitude"))
        val dLon = Math.toRadians(b.getDouble("longitude") - a.getDouble("longitude"))
        val h = Math.sin((lat2 - lat1) / 2).let { it * it } + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2).let { it * it }
        return 2 * 6_371_000 * Math.asin(Math.sqrt(h))
    }

    private fun snapshot(user: String, ride: Ride): JSONObject {
        // The ride's time: 24 the time moving, 58 the whole time; a ride kept here moved throughout.
        val summaries = JSONObject().put("5", ride.metres).put("18", ride.ascent).put("24", ride.seconds).put("58", ride.seconds)
        ride.summaries.forEach { (datatype, value) -> summaries.put(datatype.toString(), value) }
        val start = ride.start.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        return JSONObject().put("id", ride.id).put("name", ride.name).put("duration", ride.seconds)
            .put("manual", false).put("correctedElevation", false).put("datastreamFlag", false).put("trackFlag", false)
            .put("images", JSONArray()).put("tags", JSONArray()).put("thumbnail", "")
            .put("createdAt", start).put("updatedAt", start).put("startdate", start)
            .put("availableDatatypes", JSONArray(summaries.keys().asSequence().map(String::toInt).toList()))
            .put("dataSummaries", summaries)
            .put("user", "/v2/users/$user").put("sport", "/v2/sports/${ride.sport}").put("connector", "/v2/connectors/${ride.connector}")
    }

    /** Monthly sum-ups, by month and datatype: 5 distance (m), 18 ascent (m), 58 time (s). */
    private fun sumups(user: String, held: List<Ride>, url: HttpUrl): List<JSONObject> {
        if (url.queryParameter("type").let { it != null && it != "MonthlySumup" }) return emptyList()
        val sports = url.queryParameterValues("sport[]")
        val datatypes = url.queryParameterValues("datatype[]").ifEmpty { listOf("5", "18", "58") }
        return held.filter { sports.isEmpty() || it.sport.toString() in sports }
            .groupBy { it.start.format(DateTimeFormatter.ofPattern("yyyyMM")) to it.sport }
            .flatMap { (key, month) ->
                datatypes.mapNotNull { datatype ->
                    val value = when (datatype) {
                        "5" -> month.sumOf { it.metres }
                        "18" -> month.sumOf { it.ascent }
                        "58" -> month.sumOf { it.seconds }.toDouble()
                        else -> return@mapNotNull null
                    }
                    JSONObject().put("id", "$user-${key.first}-${key.second}-$datatype").put("type", "MonthlySumup")
                        .put("value", Math.round(value).toInt()).put("period", key.first).put("createdAt", NOW).put("updatedAt", NOW)
                        .put("sport", "/v2/sports/${key.second}").put("datatype", "/v2/datatypes/$datatype").put("user", "/v2/users/$user")
                }
            }
    }

    /** One page holds the whole collection. */
    private fun page(url: HttpUrl, members: List<JSONObject>) = ReplacementServer.json(200, JSONObject()
        .put("hydra:member", JSONArray(members))
        .put("hydra:view", JSONObject().put("@id", "${url.encodedPath}?page=${url.queryParameter("page") ?: 1}"))
        .toString())

    companion object {
        /** The hosts of StdServiceProvider's base URLs. */
        val HOSTS = listOf("api.sportsdata.example", "api.preprod.sportsdata.example")
        private val NOW = OffsetDateTime.now().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    }
}
