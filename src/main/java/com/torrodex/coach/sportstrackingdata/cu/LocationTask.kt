package com.torrodex.coach.sportstrackingdata.cu

/**
 * A Play services task, under the name this package's callers use.
 */
typealias LocationTask<T> = com.google.android.gms.tasks.Task<T>
