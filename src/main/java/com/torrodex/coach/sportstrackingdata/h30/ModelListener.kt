package com.torrodex.coach.sportstrackingdata.h30

import com.torrodex.coach.sportstrackingdata.f30.ModelSnapshot

/**
 * Tells whether a new snapshot of a model counts as a change from the previous one (null when
 * there was none).
 */
interface ModelListener {
    fun isChanged(newModel: ModelSnapshot, oldModel: ModelSnapshot?): Boolean
}
