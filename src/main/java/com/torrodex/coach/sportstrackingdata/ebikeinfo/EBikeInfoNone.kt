/*
 * A stateless e-bike info item that is the same instance everywhere.
 */
package com.torrodex.coach.sportstrackingdata.ebikeinfo

object EBikeInfoNone : EBikeInfoItem()
