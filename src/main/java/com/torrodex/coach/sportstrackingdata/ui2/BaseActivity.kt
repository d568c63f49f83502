package com.torrodex.coach.sportstrackingdata.ui2

/**
 * The Wi-Fi dialogs' name for the app's base activity: the same class as base.BaseActivity, which
 * the Wi-Fi screens extend (through BaseToolbarActivity or directly).
 */
typealias BaseActivity = com.torrodex.coach.sportstrackingdata.base.BaseActivity
