/*
 * Empty marker interface, implemented by BikeEnrollment and SessionProvider.
 */
package com.torrodex.coach.sportstrackingdata.bike2

interface BikeEnrollmentListener
