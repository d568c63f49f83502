package com.torrodex.coach.sportstrackingdata.entities.activities.post.device

/**
 * The device an imported activity comes from: either one to create with the activity
 * ([StdActivityDeviceNew]) or one the user already has ([StdActivityDeviceExisting]).
 */
interface StdActivityDevice
