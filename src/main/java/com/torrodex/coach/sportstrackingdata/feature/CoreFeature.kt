package com.torrodex.coach.sportstrackingdata.feature

/**
 * The SDK's core state under the name the WebView code uses.
 */
typealias CoreFeature = com.torrodex.coach.sportstrackingdata.qa.CoreFeature
