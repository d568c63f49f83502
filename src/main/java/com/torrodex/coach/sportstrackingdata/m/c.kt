package com.torrodex.coach.sportstrackingdata.m

/**
 * The short name the Wi-Fi welcome and success screens extend: AndroidX's AppCompatActivity, the
 * plain activity base with no toolbar or fragment container of the app's own.
 */
typealias c = androidx.appcompat.app.AppCompatActivity
