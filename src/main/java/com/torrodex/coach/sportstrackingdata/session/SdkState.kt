/*
 * Bundles an SdkCore with a replaceable store, which starts as a DefaultStore, and a ready flag.
 */
package com.torrodex.coach.sportstrackingdata.session

import com.torrodex.coach.sportstrackingdata.core.SdkCore
import com.torrodex.coach.sportstrackingdata.store.Store
import com.torrodex.coach.sportstrackingdata.storeimpl.DefaultStore
import java.util.concurrent.atomic.AtomicBoolean

class SdkState(val sdkCore: SdkCore) {
    var store: Store = DefaultStore()
    /**
     * Starts false and is atomic, so threads can read and set it without locking.
     */
    val ready = AtomicBoolean(false)
}
