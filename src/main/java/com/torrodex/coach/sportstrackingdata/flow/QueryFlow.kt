package com.torrodex.coach.sportstrackingdata.flow

import com.torrodex.coach.sportstrackingdata.entities.user.StdProfile
import io.reactivex.rxjava3.internal.operators.single.SingleSubscribeOn

/**
 * The profile query, subscribed to on the given scheduler.
 */
typealias QueryFlow = SingleSubscribeOn<StdProfile>
