/*
 * An empty class with no members; WebViewRumFeature takes an instance as its contextProvider
 * argument.
 */
package com.torrodex.coach.sportstrackingdata.webviewrum

class WebViewRumDefaults
