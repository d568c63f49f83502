/*
 * A stateless e-bike info item, kept as one shared object instance.
 */
package com.torrodex.coach.sportstrackingdata.ebikeinfo

object EBikeInfoUnknown : EBikeInfoItem()
