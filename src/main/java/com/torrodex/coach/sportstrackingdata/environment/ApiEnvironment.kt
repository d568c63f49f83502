/*
 * Lists backend environments, each with a base URL, an optional header value and an API key. TEST
 * and DEVELOPMENT share PREPROD's URL and key and differ from it only by their header.
 */
package com.torrodex.coach.sportstrackingdata.environment

enum class ApiEnvironment(internal val url: String, internal val header: String?, internal val apiKey: String) {
    PROD("https://api-global.example/connected_locker_bff", null, "YOUR_PROD_API_KEY"),
    PREPROD("https://api-global.preprod.example/connected_locker_bff", null, "YOUR_PREPROD_API_KEY"),
    TEST("https://api-global.preprod.example/connected_locker_bff", "test", "YOUR_PREPROD_API_KEY"),
    DEVELOPMENT("https://api-global.preprod.example/connected_locker_bff", "development", "YOUR_PREPROD_API_KEY"),
    MOCK("https://YOUR_MOCK_SERVER_ID.mock.pstmn.io/get", null, ""),
    UNDEFINED("UNDEFINED", header = "UNDEFINED", "UNDEFINED")
}
