/*
 * Single access point that hands out the three stores for messages, devices and consent.
 */
package com.torrodex.coach.sportstrackingdata.db

interface Database {

    fun getMessageDao(): CachedMessageDao

    fun getEnrolledDeviceDao(): EnrolledDeviceDao

    fun getUserConsentDao(): UserConsentDao

    companion object

}
