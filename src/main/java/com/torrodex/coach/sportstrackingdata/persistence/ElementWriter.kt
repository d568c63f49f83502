package com.torrodex.coach.sportstrackingdata.persistence

/**
 * The typed element writer under the name the persistence code uses.
 */
typealias ElementWriter<T> = com.torrodex.coach.sportstrackingdata.storage.ElementWriter<T>
