package com.torrodex.coach.sportstrackingdata.cu

/** A Play services task, under the short name the code uses (l). */
typealias l<T> = LocationTask<T>
