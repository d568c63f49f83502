/*
 * Stand-in for every remote API the app calls (README "Stand-ins"): one HTTPS server that runs in
 * this process, on this machine, keeps what it is sent and answers from that. So far it holds the
 * sign-in provider (OIDC, SignInProvider), the member API (MemberApi), the sports-tracking API
 * (SportsTrackingApi) and Mapbox's forward geocoding (Geocoding); other APIs add their routes here.
 * start() is the one setting that points the code's base URLs at it: it makes the server the JVM's
 * proxy for every host outside this machine, so the URLs written in the code stay as they are and
 * no run reaches an outside host, and it trusts the root that issued the server's certificate for
 * those hosts.
 */
package standin

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import java.io.File
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection

object ReplacementServer {

    /** The hosts of the code's base URLs that it answers (login.Environment2's, StdServiceProvider's); its certificate is valid for each. */
    val hosts = listOf("api-global.vendor.example", "api-global.preprod.vendor.example") + SportsTrackingApi.HOSTS + Geocoding.HOST

    /** What the server holds; each start begins empty, as a new run from the start does. */
    var signIn = SignInProvider()
        private set
    var members = MemberApi(signIn)
        private set
    var sportsTracking = SportsTrackingApi(signIn)
        private set
    private val geocoding = Geocoding()

    /** Each route answers the requests it knows, or null to let the next one try. */
    private val routes: List<(host: String, request: RecordedRequest) -> MockResponse?>
        get() = listOf(signIn::answer, members::answer, sportsTracking::answer, geocoding::answer)

    private var server: MockWebServer? = null

    /** False while the phone is out of coverage: every connection is dropped before an answer. */
    @Volatile
    var reachable = true

    @Synchronized
    fun start() {
        reachable = true
        signIn = SignInProvider()
        members = MemberApi(signIn)
        sportsTracking = SportsTrackingApi(signIn)
        if (server != null) return
        val root = HeldCertificate.Builder().certificateAuthority(0).commonName("Replacement server root").build()
        val certificate = HeldCertificate.Builder().signedBy(root).commonName(hosts[0])
            .apply { hosts.forEach { addSubjectAlternativeName(it) } }.build()
        val serverCertificates = HandshakeCertificates.Builder().heldCertificate(certificate, root.certificate).build()
        trust(root)
        server = MockWebServer().apply {
            useHttps(serverCertificates.sslSocketFactory(), true)
            protocols = listOf(okhttp3.Protocol.HTTP_1_1)
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse = answer(request)

                // Every connection is a tunnel that a client opens with CONNECT, then TLS.
                override fun peek(): MockResponse = MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END)
            }
            start()
        }
        val address = InetSocketAddress("127.0.0.1", server!!.port)
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI): List<Proxy> =
                if (uri.host == "localhost" || uri.host == "127.0.0.1") listOf(Proxy.NO_PROXY)
                else listOf(Proxy(Proxy.Type.HTTP, address))

            override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: java.io.IOException?) {}
        })
    }

    /** The clients' trust store holds only the server's root: no outside host is trusted. */
    private fun trust(root: HeldCertificate) {
        val store = KeyStore.getInstance("PKCS12").apply { load(null, null); setCertificateEntry("root", root.certificate) }
        val file = File.createTempFile("replacement-server", ".p12").apply { deleteOnExit() }
        file.outputStream().use { store.store(it, "changeit".toCharArray()) }
        System.setProperty("javax.net.ssl.trustStore", file.absolutePath)
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        HttpsURLConnection.setDefaultSSLSocketFactory(
            HandshakeCertificates.Builder().addTrustedCertificate(root.certificate).build().sslSocketFactory()
        )
    }

    private fun answer(request: RecordedRequest): MockResponse {
        // Out of coverage the connection is still accepted, then dropped, where a phone with no
        // network fails its name lookup or connect.
        if (!reachable) return MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)
        if (request.method == "CONNECT") return MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END)
        val host = request.getHeader("Host").orEmpty().substringBefore(':')
        return try {
            // A request no route knows gets a 404 here, even for a path the real service answers.
            routes.firstNotNullOfOrNull { it(host, request) } ?: json(404, """{"error":"not_found"}""")
        } catch (e: Exception) {
            json(400, org.json.JSONObject().put("error", "invalid_request").put("error_description", e.toString()).toString())
        }
    }

    fun json(code: Int, body: String): MockResponse =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body)

    fun redirect(location: String): MockResponse = MockResponse().setResponseCode(302).setHeader("Location", location)
}
