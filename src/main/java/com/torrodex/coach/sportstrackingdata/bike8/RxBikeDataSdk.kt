package com.torrodex.coach.sportstrackingdata.bike8

/**
 * The Rx bike-data API under the name the coroutine repository takes it by.
 */
typealias RxBikeDataSdk = BikeDataApi
