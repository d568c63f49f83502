package com.torrodex.coach.sportstrackingdata.analytics2;

/**
 * Rezultatul returnat la înregistrarea unui ascultător pentru o origine.
 */
public final class Registration {

}
