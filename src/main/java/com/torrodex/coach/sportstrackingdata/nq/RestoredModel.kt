package com.torrodex.coach.sportstrackingdata.nq

import android.os.Bundle

/**
 * A model that is rebuilt from the Bundle it was saved to.
 */
interface RestoredModel {

    /** Rebuilds a model from its saved Bundle; null when the Bundle holds none. */
    fun interface Restorer {
        /**
         * Return null rather than throw when the Bundle lacks the model's data; the list reader
         * drops nulls.
         */
        fun restore(bundle: Bundle): RestoredModel?
    }
}
