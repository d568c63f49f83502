/*
 * Marker interface with no members; KeystoreManager implements it.
 */
package com.torrodex.coach.sportstrackingdata.iotkeystore

interface KeystoreContract
