package com.torrodex.coach.sportstrackingdata.lifecycle

/** ConsentUpdateAction's name for the screen lifecycle listener. */
typealias ActivityLifecycleListener = ScreenLifecycleListener
