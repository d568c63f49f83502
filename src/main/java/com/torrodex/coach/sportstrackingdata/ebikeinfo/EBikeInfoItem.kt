/*
 * Sealed base shared by every kind of e-bike info list item.
 */
package com.torrodex.coach.sportstrackingdata.ebikeinfo

sealed class EBikeInfoItem
