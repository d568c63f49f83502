/*
 * Stand-in for the sports-tracking API (StdServiceProvider's `<host>/sportstrackingdata/`), part of
 * ReplacementServer: per signed-in account, its profile (`v2/me`), its rides (`v2/activities`) and
 * the monthly sum-ups of distance, ascent and time computed from the rides it holds
 * (`v2/user_sumups`), in the hydra collection shape the client reads. Kept in memory.
 */
package standin

import okhttp3.HttpUrl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

class SportsTrackingApi(private val signIn: SignInProvider) {

    /** A ride as the API keeps it; [summaries] holds the other figures by datatype id (9: average speed in km/h). */
    class Ride(
        val id: String,
        val name: String,
        val start: OffsetDateTime,
        val seconds: Long,
        val metres: Double,
        val ascent: Double,
        val summaries: Map<Int, Double> = emptyMap(),
        val sport: Int = 381,
        val connector: Int = 907,
    )

    private val rides = mutableMapOf<String, MutableList<Ride>>()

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
        return when (request.method to url.encodedPath.removePrefix("/sportstrackingdata/")) {
            "GET" to "v2/me" -> ReplacementServer.json(200, JSONObject().put("id", account.subject).put("country", "FR")
                .put("createdAt", NOW).put("updatedAt", NOW).put("lastConnectedAt", NOW).toString())
            "GET" to "v2/activities" -> page(url, held
                .filter { ride -> url.queryParameterValues("connector[]").let { it.isEmpty() || ride.connector.toString() in it } }
                .filter { ride -> url.queryParameterValues("sport[]").let { it.isEmpty() || ride.sport.toString() in it } }
                .sortedByDescending { it.start }
                .map { snapshot(account.subject, it) })
            "GET" to "v2/user_sumups" -> page(url, sumups(account.subject, held, url))
            else -> ReplacementServer.json(404, """{"code":404,"message":"not found"}""")
        }
    }

    private fun snapshot(user: String, ride: Ride): JSONObject {
        val summaries = JSONObject().put("5", ride.metres).put("18", ride.ascent)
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
