package com.torrodex.coach.sportstrackingdata.storeimpl

import com.torrodex.coach.sportstrackingdata.store.Store

/**
 * The store an SDK state starts with until another one is set.
 */
class DefaultStore : Store
