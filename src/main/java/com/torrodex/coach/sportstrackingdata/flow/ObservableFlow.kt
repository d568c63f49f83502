package com.torrodex.coach.sportstrackingdata.flow

import io.reactivex.rxjava3.internal.operators.single.SingleHide

/**
 * A single that re-emits its source's value, hiding the source's own type from subscribers.
 */
typealias ObservableFlow<T> = SingleHide<T>
