package com.torrodex.coach.sportstrackingdata.f30

/**
 * A model as seen at one moment: its items and the version it had then.
 */
class ModelSnapshot(val items: List<Any?>, val version: Long)
