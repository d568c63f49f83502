package com.torrodex.coach.sportstrackingdata.threading

/** Runs posted work on the thread of its looper (the main thread for the sign-in callbacks). */
typealias MainThreadPoster = android.os.Handler
